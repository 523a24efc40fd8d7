// Stand-in for the Mapbox Maps SDK map view (see com/mapbox/mapboxsdk/Mapbox.kt): an empty frame that hands out
// its MapboxMap and turns a tap into the map's click callbacks.
package com.mapbox.mapboxsdk.maps

import android.content.Context
import android.graphics.PointF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

fun interface OnMapReadyCallback {
    fun onMapReady(mapboxMap: MapboxMap)
}

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    fun interface OnDidFinishRenderingFrameListener {
        fun onDidFinishRenderingFrame(fully: Boolean)
    }

    private val map = MapboxMap(this)
    private val frameListeners = mutableListOf<OnDidFinishRenderingFrameListener>()
    private var destroyed = false

    fun onCreate(savedInstanceState: Bundle?) {}
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onLowMemory() {}
    fun onSaveInstanceState(outState: Bundle) {}
    fun onDestroy() {
        destroyed = true
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { if (!destroyed) callback.onMapReady(map) }
    }

    fun addOnDidFinishRenderingFrameListener(listener: OnDidFinishRenderingFrameListener) {
        frameListeners += listener
    }

    fun removeOnDidFinishRenderingFrameListener(listener: OnDidFinishRenderingFrameListener) {
        frameListeners -= listener
    }

    internal fun frameRendered() {
        frameListeners.toList().forEach { it.onDidFinishRenderingFrame(true) }
    }

    /**
     * Every ACTION_UP counts as a click here, even at the end of a drag, while Mapbox's gesture
     * detector reports clicks only for taps.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            map.dispatchClick(PointF(event.x, event.y))
        }
        return true
    }
}
