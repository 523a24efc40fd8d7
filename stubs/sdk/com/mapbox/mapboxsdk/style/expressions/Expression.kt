// Stand-in for the Mapbox Maps SDK style expressions (see com/mapbox/mapboxsdk/Mapbox.kt): an operator with its
// arguments. Only "has" and "all" are evaluated, for layer filters in feature queries.
package com.mapbox.mapboxsdk.style.expressions

import android.graphics.Color
import com.mapbox.geojson.Feature

open class Expression(val operator: String, vararg val arguments: Any?) {

    open class ExpressionLiteral(val literal: Any) : Expression("literal", literal)

    class Stop(val input: Any, val output: Any)

    class Interpolator(operator: String, vararg arguments: Any?) : Expression(operator, *arguments)

    /**
     * Any other operator, such as ">" or "match", lets every feature through, where Mapbox would
     * test the feature against it.
     */
    fun accepts(feature: Feature): Boolean = when (operator) {
        "has" -> feature.hasProperty(arguments[0] as String)
        "all" -> arguments.all { (it as Expression).accepts(feature) }
        else -> true
    }

    companion object {
        @JvmStatic fun literal(value: Any): Expression = ExpressionLiteral(value)
        @JvmStatic fun color(color: Int): Expression = Expression("rgba", Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255f)
        @JvmStatic fun rgb(red: Number, green: Number, blue: Number): Expression = Expression("rgb", red, green, blue)
        @JvmStatic fun get(key: String): Expression = Expression("get", key)
        @JvmStatic fun has(key: String): Expression = Expression("has", key)
        @JvmStatic fun all(vararg input: Expression): Expression = Expression("all", *input)
        @JvmStatic fun gt(left: Expression, right: Expression): Expression = Expression(">", left, right)
        @JvmStatic fun gte(left: Expression, right: Expression): Expression = Expression(">=", left, right)
        @JvmStatic fun lt(left: Expression, right: Expression): Expression = Expression("<", left, right)
        @JvmStatic fun product(vararg input: Expression): Expression = Expression("*", *input)
        @JvmStatic fun toNumber(input: Expression): Expression = Expression("to-number", input)
        @JvmStatic fun toString(input: Expression): Expression = Expression("to-string", input)
        @JvmStatic fun zoom(): Expression = Expression("zoom")
        @JvmStatic fun stop(input: Any, output: Any) = Stop(input, output)
        @JvmStatic fun exponential(base: Number) = Interpolator("exponential", base)
        @JvmStatic fun match(input: Expression, defaultOutput: Expression, vararg stops: Stop): Expression = Expression("match", input, defaultOutput, *stops)
        @JvmStatic fun interpolate(interpolation: Interpolator, number: Expression, vararg stops: Stop): Expression = Expression("interpolate", interpolation, number, *stops)
    }
}
