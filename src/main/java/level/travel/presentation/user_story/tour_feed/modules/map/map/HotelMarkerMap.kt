/*
 * Moves the camera to a selected hotel feature, finds rendered features around a tapped position
 * and styles the hotel circle layer. The public extensions only forward to the private or internal
 * functions below.
 */
package level.travel.presentation.user_story.tour_feed.modules.map.map

import android.graphics.RectF
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.layers.CircleLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.expressions.Expression

fun MapboxMap.selectFeature(feature: Feature) = moveCameraIfOutside(this, feature)

fun MapboxMap.queryFeaturesAt(position: LatLng, scaleFactor: Float, layer: String) =
    queryHotelFeatures(this, position, scaleFactor, layer)

fun CircleLayer.setupLayer() = applyMarkerStyle()

private fun moveCameraIfOutside(map: MapboxMap, feature: Feature) {
    val point = feature.geometry() as? Point ?: return

    val visibleBounds = map.projection.visibleRegion
    // farRight and nearRight are the top and bottom right corners, so their latitude difference is
    // the visible height in degrees.
    val high = visibleBounds.farRight
    val low = visibleBounds.nearRight

    val position = point.toLatLng()

    val visibleRange = high.latitude - low.latitude

    // Features in the upper half of the visible region are left as they are,
    // others are moved to a quarter of the visible range above the center
    val isInUpperHalf = position.latitude > high.latitude - visibleRange / 2
    if (isInUpperHalf) return

    // Example: top 10 and bottom 6 give a range of 4 and a midline of 8. A feature at 7 puts the
    // camera centre at 6, so the feature sits 1 degree (a quarter of the range) above centre.
    val newPosition = LatLng(position.latitude - visibleRange / 4, position.longitude)
    map.animateCamera(CameraUpdateFactory.newLatLng(newPosition))
}

internal fun queryHotelFeatures(map: MapboxMap, position: LatLng, scaleFactor: Float, layer: String): List<Feature> {
    val centerPoint = map.projection.toScreenLocation(position)
    // The rectangle reaches scaleFactor times the map size on each side of the tap. A 1000 px wide
    // map with 0.05 gives a 100 px wide box.
    val halfWidth = map.width * scaleFactor
    val halfHeight = map.height * scaleFactor
    val clickRect = RectF(
        centerPoint.x - halfWidth,
        centerPoint.y - halfHeight,
        centerPoint.x + halfWidth,
        centerPoint.y + halfHeight
    )
    return map.queryRenderedFeatures(clickRect, layer)
}

private fun Point.toLatLng(): LatLng {
    val coordinates = coordinates()
    // GeoJSON stores longitude first, so the order is swapped for LatLng.
    return LatLng(coordinates[1], coordinates[0])
}

private fun CircleLayer.applyMarkerStyle() =
    withProperties(
        PropertyFactory.circleRadius(
            Expression.interpolate(
                Expression.exponential(1.75f),
                Expression.zoom(),
                Expression.stop(12, 4f),
                Expression.stop(22, 180f)
            )
        ),
        PropertyFactory.circleStrokeWidth(
            Expression.interpolate(
                Expression.exponential(1f),
                Expression.zoom(),
                Expression.stop(12, 0.5f),
                Expression.stop(22, 5f)
            )
        ),
        PropertyFactory.circleColor(HotelMarker.solidColorExpression()),
        PropertyFactory.circleStrokeColor(HotelMarker.strokeColorExpression())
    )
