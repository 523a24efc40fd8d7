/*
 * Renders a hotel location into a map bitmap. snapshot first asks the MapView for its map, and
 * setupMap then hides logo and attribution, loads a custom style and moves the camera to the point
 * at zoom 9. The style callback adds the marker image, a one-point GeoJSON source and a symbol
 * layer. Meanwhile a frame listener counts finished renders; at the 25th it fetches the map again,
 * snapshots it and removes itself, passing the bitmap on.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas

import androidx.core.content.ContextCompat

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

import level.travel.R

// Returns a bitmap twice as tall as the drawable, with the drawable in its upper half.
fun Context.createMarkerBitmap(resId: Int): Bitmap {
    val drawable = ContextCompat.getDrawable(applicationContext, resId)!!
    val resized = Bitmap.createBitmap(
        drawable.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    Canvas(resized).apply {
        drawable.setBounds(0, 0, width, height)
        drawable.draw(this)
    }
    // A new ARGB_8888 bitmap starts fully transparent, so the lower half stays empty; for example,
    // a 24×32 drawable yields a 24×64 bitmap.
    val copied = Bitmap.createBitmap(resized.width, resized.height * 2, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(copied)
    canvas.drawBitmap(resized.copy(Bitmap.Config.ARGB_8888, false), 0f, 0f, null)
    return copied
}

fun MapView.snapshot(
    lat: Double,
    lng: Double,
    zoom: Double,
    callback: ((Bitmap) -> Unit)?
) {
    // With a null callback the snapshot is still taken, but its bitmap is dropped.
    val onSnapshotReady: (Bitmap) -> Unit = { snapshot ->
        callback?.let { it(snapshot) }
    }

    fun takeSnapshotOnReady(mapboxMap: MapboxMap) {
        mapboxMap.snapshot(onSnapshotReady)
    }

    getMapAsync { mapboxMap ->
        setupMap(lat, lng, this, mapboxMap)
    }

    // The snapshot is taken once the listener has reported 25 finished renders.
    addOnDidFinishRenderingFrameListener(object : MapView.OnDidFinishRenderingFrameListener {
        private var frameCount = 0
        override fun onDidFinishRenderingFrame(finished: Boolean) {
            // Only frames reported as finished are counted. Removing the listener at 25 means the
            // snapshot is requested once.
            if (finished) frameCount++
            if (frameCount == 25) {
                this@snapshot.getMapAsync { mapboxMap ->
                    takeSnapshotOnReady(mapboxMap)
                }
                this@snapshot.removeOnDidFinishRenderingFrameListener(this)
            }
        }
    })


}

private fun setupMap(lat: Double, lng: Double, snapshotView: MapView, mapboxMap: MapboxMap) {
    mapboxMap.uiSettings.apply {
        isLogoEnabled = false
        isAttributionEnabled = false
    }
    // The marker is added in the style-loaded callback because images, sources and layers can only
    // be added to a loaded style.
    mapboxMap.setStyle(
        Style.Builder()
            .fromUri("https://tiles.example/custom/style-new.json")
    ) { style ->
        addMarkerLayer(snapshotView, lng, lat, style)
    }
    mapboxMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 9.0))
}

private fun addMarkerLayer(
    snapshotView: MapView,
    lng: Double,
    lat: Double,
    style: Style
) {
    // With no context, nothing is added and the map has no marker.
    val context = snapshotView.context ?: return
    // The ids "icon_location" and "source_id_main" link this image and source to the layer below,
    // so renaming one means renaming its match.
    style.addImage("icon_location", context.createMarkerBitmap(R.drawable.ic_map_marker))
    style.addSource(
        GeoJsonSource(
            "source_id_main",
            FeatureCollection.fromFeatures(
                listOf(
                    Feature.fromGeometry(
                        Point.fromLngLat(
                            lng,
                            lat
                        )
                    )
                )
            )
        )
    )
    style.addLayer(
        SymbolLayer(
            "layer_id_main",
            "source_id_main"
        ).withProperties(
            PropertyFactory.iconImage("icon_location"),
            PropertyFactory.iconSize(
                Expression.product(
                    Expression.get("mag"),
                    Expression.literal(
                        4.0f
                    )
                )
            )
        )
    )
}
