// Stand-in for the Mapbox Maps SDK map controller (see com/mapbox/mapboxsdk/Mapbox.kt): camera, style, click
// listeners and feature queries over the GeoJSON the app gave its sources. A flat 256 px-tile projection stands
// in for the renderer.
package com.mapbox.mapboxsdk.maps

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.RectF
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.geometry.VisibleRegion
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import kotlin.math.pow

class MapboxMap internal constructor(private val mapView: MapView) {

    fun interface OnMapClickListener {
        fun onMapClick(point: LatLng): Boolean
    }

    fun interface SnapshotReadyCallback {
        fun onSnapshotReady(snapshot: Bitmap)
    }

    val uiSettings = UiSettings()
    val projection = Projection(this)
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 1.0)
        private set
    var style: Style? = null
        private set
    private val clickListeners = mutableListOf<OnMapClickListener>()

    /** Size of the view, or a phone-sized default before layout. */
    val width: Float get() = if (mapView.width > 0) mapView.width.toFloat() else 1080f
    val height: Float get() = if (mapView.height > 0) mapView.height.toFloat() else 1920f

    /**
     * The style is built and onStyleLoaded runs before this returns, whereas Mapbox loads the
     * style asynchronously.
     */
    @JvmOverloads
    fun setStyle(builder: Style.Builder, onStyleLoaded: Style.OnStyleLoaded? = null) {
        val loaded = Style(builder.uri)
        style = loaded
        onStyleLoaded?.onStyleLoaded(loaded)
        mapView.frameRendered()
    }

    /**
     * Before setStyle the callback is dropped without being called, while Mapbox keeps it and
     * calls it once the style has loaded.
     */
    fun getStyle(onStyleLoaded: Style.OnStyleLoaded) {
        style?.let { onStyleLoaded.onStyleLoaded(it) }
    }

    fun addOnMapClickListener(listener: OnMapClickListener) {
        clickListeners += listener
    }

    fun removeOnMapClickListener(listener: OnMapClickListener) {
        clickListeners -= listener
    }

    internal fun dispatchClick(screenPoint: PointF) {
        val point = projection.fromScreenLocation(screenPoint)
        clickListeners.toList().any { it.onMapClick(point) }
    }

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.getCameraPosition(this)
        mapView.frameRendered()
    }

    /**
     * This and animateCamera ignore durationMs and jump the camera at once, where Mapbox animates
     * over that time.
     */
    fun easeCamera(update: CameraUpdate, durationMs: Int) = moveCamera(update)

    @JvmOverloads
    fun animateCamera(update: CameraUpdate, durationMs: Int = 300) = moveCamera(update)

    fun queryRenderedFeatures(coordinates: PointF, vararg layerIds: String): List<Feature> =
        queryRenderedFeatures(RectF(coordinates.x, coordinates.y, coordinates.x, coordinates.y), *layerIds)

    /** Point features of the given layers' GeoJSON sources that fall inside the rectangle and pass the layer filter. */
    fun queryRenderedFeatures(coordinates: RectF, vararg layerIds: String): List<Feature> {
        val style = style ?: return emptyList()
        return layerIds.mapNotNull { style.getLayer(it) }.flatMap { layer ->
            val source = style.getSource(layer.sourceId) as? GeoJsonSource ?: return@flatMap emptyList()
            source.features().filter { feature ->
                val point = feature.geometry() as? Point ?: return@filter false
                val screen = projection.toScreenLocation(LatLng(point.latitude(), point.longitude()))
                coordinates.contains(screen.x, screen.y) && layer.accepts(feature)
            }
        }
    }

    /**
     * The snapshot is a blank bitmap of the view size, not a render of the map.
     */
    fun snapshot(callback: SnapshotReadyCallback) {
        callback.onSnapshotReady(Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888))
    }

    internal fun pixelsPerDegree() = 256 * 2.0.pow(cameraPosition.zoom) / 360
}

class UiSettings {
    var isRotateGesturesEnabled = true
    var isTiltGesturesEnabled = true
    var isAttributionEnabled = true
    var isLogoEnabled = true
    var isCompassEnabled = true
}

class Projection internal constructor(private val map: MapboxMap) {
    /**
     * Latitude maps linearly to pixels here, at the same scale as longitude, unlike Mapbox's Web
     * Mercator projection.
     */
    fun toScreenLocation(location: LatLng): PointF {
        val scale = map.pixelsPerDegree()
        val target = map.cameraPosition.target
        return PointF(
            (map.width / 2 + (location.longitude - target.longitude) * scale).toFloat(),
            (map.height / 2 - (location.latitude - target.latitude) * scale).toFloat()
        )
    }

    fun fromScreenLocation(point: PointF): LatLng {
        val scale = map.pixelsPerDegree()
        val target = map.cameraPosition.target
        return LatLng(target.latitude - (point.y - map.height / 2) / scale, target.longitude + (point.x - map.width / 2) / scale)
    }

    val visibleRegion: VisibleRegion
        get() {
            val farLeft = fromScreenLocation(PointF(0f, 0f))
            val farRight = fromScreenLocation(PointF(map.width, 0f))
            val nearLeft = fromScreenLocation(PointF(0f, map.height))
            val nearRight = fromScreenLocation(PointF(map.width, map.height))
            return VisibleRegion(farLeft, farRight, nearLeft, nearRight, LatLngBounds.from(farRight.latitude, farRight.longitude, nearLeft.latitude, nearLeft.longitude))
        }
}
