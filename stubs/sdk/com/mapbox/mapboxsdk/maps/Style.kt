// Stand-in for the Mapbox Maps SDK style (see com/mapbox/mapboxsdk/Mapbox.kt): holds the sources, layers and
// images the app adds; no style JSON is fetched.
package com.mapbox.mapboxsdk.maps

import android.graphics.Bitmap
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.sources.Source

class Style internal constructor(val uri: String?) {

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }

    class Builder {
        internal var uri: String? = null

        fun fromUri(url: String): Builder = apply { uri = url }

        fun fromUrl(url: String): Builder = fromUri(url)
    }

    private val sources = LinkedHashMap<String, Source>()
    private val layers = mutableListOf<Layer>()
    private val images = HashMap<String, Bitmap>()

    /**
     * A second source with the same id replaces the first here, while Mapbox throws
     * CannotAddSourceException.
     */
    fun addSource(source: Source) {
        sources[source.id] = source
    }

    fun getSource(id: String): Source? = sources[id]

    fun addLayer(layer: Layer) {
        layers += layer
    }

    fun addLayerBelow(layer: Layer, below: String) {
        val index = layers.indexOfFirst { it.id == below }
        if (index < 0) layers += layer else layers.add(index, layer)
    }

    fun getLayer(id: String): Layer? = layers.firstOrNull { it.id == id }

    fun addImage(name: String, image: Bitmap) {
        images[name] = image
    }
}
