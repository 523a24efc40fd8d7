/*
 * Links each value of a feature's marker_type property to a fill colour, a stroke colour and an
 * altitude. From those pairs it builds Mapbox match expressions, so a layer can colour each point
 * by its type. A missing or unlisted type falls back to the stroke colour in both expressions. The
 * stops are written out by hand, so a new constant also needs a stop in each expression.
 */
package level.travel.presentation.user_story.tour_feed.modules.map.map

import com.mapbox.mapboxsdk.style.expressions.Expression
import hotelmap.MapColors

internal enum class HotelMarker(
    val propertyValue: String,
    val colorSolid: Expression,
    val colorStroke: Expression,
    val altitude: Double
) {
    ACTIVE(
        propertyValue = "active",
        colorSolid = MapColors.primary(),
        colorStroke = MapColors.strokeColor(),
        altitude = 1000.0
    ),
    FILTERED(
        propertyValue = "filtered",
        colorSolid = MapColors.filtered(),
        colorStroke = MapColors.primary(),
        altitude = 100.0
    ),
    DISABLED(
        propertyValue = "disabled",
        colorSolid = MapColors.disabled(),
        colorStroke = MapColors.strokeColor(),
        altitude = 0.0
    ),
    VIEWED(
        propertyValue = "viewed",
        colorSolid = MapColors.viewed(),
        colorStroke = MapColors.strokeColor(),
        altitude = 10.0
    );

    companion object {
        /**
         * The feature property read by these expressions and by the opacity matches in
         * HotelMapController.
         */
        const val propertyKey = "marker_type"

        /**
         * Used as the pulse ring's colour, so the ring takes the fill colour of the selected
         * marker's type.
         */
        fun solidColorExpression(): Expression = Expression.match(
            Expression.get(propertyKey),
            MapColors.strokeColor(),
            Expression.stop(
                ACTIVE.propertyValue, ACTIVE.colorSolid
            ),
            Expression.stop(
                FILTERED.propertyValue, FILTERED.colorSolid
            ),
            Expression.stop(
                DISABLED.propertyValue, DISABLED.colorSolid
            ),
            Expression.stop(
                VIEWED.propertyValue, VIEWED.colorSolid
            ),
        )

        /**
         * Among the four types, FILTERED is the only one whose stroke differs from the fallback
         * colour.
         */
        fun strokeColorExpression(): Expression = Expression.match(
            Expression.get(propertyKey),
            MapColors.strokeColor(),
            Expression.stop(
                ACTIVE.propertyValue, ACTIVE.colorStroke
            ),
            Expression.stop(
                FILTERED.propertyValue, FILTERED.colorStroke
            ),
            Expression.stop(
                DISABLED.propertyValue, DISABLED.colorStroke
            ),
            Expression.stop(
                VIEWED.propertyValue, VIEWED.colorStroke
            ),
        )
    }
}
