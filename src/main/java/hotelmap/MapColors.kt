/*
 * Each function builds a new constant colour expression for map style properties, from a fixed hex
 * value or white.
 */
package hotelmap

import android.graphics.Color
import com.mapbox.mapboxsdk.style.expressions.Expression

/**
 * Marker colours of the hotel map, as style expressions.
 */
object MapColors {
    /**
     * parseColor reads a #RRGGBB string as a fully opaque colour.
     */
    fun primary(): Expression = Expression.color(Color.parseColor("#1E88E5"))

    fun strokeColor(): Expression = Expression.color(Color.WHITE)

    fun filtered(): Expression = Expression.color(Color.parseColor("#90CAF9"))

    fun disabled(): Expression = Expression.color(Color.parseColor("#B0BEC5"))

    fun viewed(): Expression = Expression.color(Color.parseColor("#7E57C2"))
}
