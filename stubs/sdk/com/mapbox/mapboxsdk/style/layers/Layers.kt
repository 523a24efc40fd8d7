// Stand-in for the Mapbox Maps SDK style layers (see com/mapbox/mapboxsdk/Mapbox.kt): a layer keeps its source,
// filter and properties; nothing is drawn.
package com.mapbox.mapboxsdk.style.layers

import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.style.expressions.Expression

class PropertyValue<out T>(@JvmField val name: String, @JvmField val value: T)

class TransitionOptions(val duration: Long, val delay: Long) {
    companion object {
        @JvmStatic fun fromTransitionOptions(duration: Long, delay: Long) = TransitionOptions(duration, delay)
    }
}

abstract class Layer(val id: String, val sourceId: String) {
    private val properties = HashMap<String, PropertyValue<*>>()
    /**
     * Transitions are only stored here and nothing reads them back, while Mapbox uses them to
     * animate property changes and returns them from getters such as getCircleRadiusTransition.
     */
    protected val transitions = HashMap<String, TransitionOptions>()
    var filter: Expression? = null
        private set

    fun setProperties(vararg values: PropertyValue<*>) {
        values.forEach { properties[it.name] = it }
    }

    fun getProperty(name: String): PropertyValue<*>? = properties[name]

    fun setFilter(filter: Expression) {
        this.filter = filter
    }

    internal fun accepts(feature: Feature) = filter?.accepts(feature) ?: true
}

class CircleLayer(id: String, sourceId: String) : Layer(id, sourceId) {
    fun withProperties(vararg values: PropertyValue<*>): CircleLayer = apply { setProperties(*values) }

    fun setCircleRadiusTransition(options: TransitionOptions) {
        transitions["circle-radius"] = options
    }

    fun setCircleColorTransition(options: TransitionOptions) {
        transitions["circle-color"] = options
    }
}

class SymbolLayer(id: String, sourceId: String) : Layer(id, sourceId) {
    fun withProperties(vararg values: PropertyValue<*>): SymbolLayer = apply { setProperties(*values) }
}

object PropertyFactory {
    @JvmStatic fun visibility(value: String) = PropertyValue("visibility", value)
    @JvmStatic fun circleRadius(value: Float) = PropertyValue("circle-radius", value)
    @JvmStatic fun circleRadius(expression: Expression) = PropertyValue("circle-radius", expression)
    @JvmStatic fun circleColor(value: Int) = PropertyValue("circle-color", value)
    @JvmStatic fun circleColor(expression: Expression) = PropertyValue("circle-color", expression)
    @JvmStatic fun circleOpacity(value: Float) = PropertyValue("circle-opacity", value)
    @JvmStatic fun circleOpacity(expression: Expression) = PropertyValue("circle-opacity", expression)
    @JvmStatic fun circleStrokeWidth(value: Float) = PropertyValue("circle-stroke-width", value)
    @JvmStatic fun circleStrokeWidth(expression: Expression) = PropertyValue("circle-stroke-width", expression)
    @JvmStatic fun circleStrokeColor(value: Int) = PropertyValue("circle-stroke-color", value)
    @JvmStatic fun circleStrokeColor(expression: Expression) = PropertyValue("circle-stroke-color", expression)
    @JvmStatic fun circleStrokeOpacity(expression: Expression) = PropertyValue("circle-stroke-opacity", expression)
    @JvmStatic fun textField(expression: Expression) = PropertyValue("text-field", expression)
    @JvmStatic fun textSize(value: Float) = PropertyValue("text-size", value)
    @JvmStatic fun textColor(value: Int) = PropertyValue("text-color", value)
    @JvmStatic fun textAllowOverlap(value: Boolean) = PropertyValue("text-allow-overlap", value)
    @JvmStatic fun textIgnorePlacement(value: Boolean) = PropertyValue("text-ignore-placement", value)
    @JvmStatic fun iconImage(value: String) = PropertyValue("icon-image", value)
    @JvmStatic fun iconSize(value: Float) = PropertyValue("icon-size", value)
    @JvmStatic fun iconSize(expression: Expression) = PropertyValue("icon-size", expression)
}
