// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk:mapbox-android-sdk, which ships native code): no tiles are
// loaded and nothing is drawn; the map keeps the app's sources, layers and camera so the app's own logic runs.
package com.mapbox.mapboxsdk

import android.content.Context

class Mapbox private constructor(val accessToken: String?) {
    companion object {
        private var instance: Mapbox? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, accessToken: String?): Mapbox =
            instance ?: Mapbox(accessToken).also { instance = it }
    }
}
