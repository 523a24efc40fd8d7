// Stand-in for the Mapbox Maps SDK style sources (see com/mapbox/mapboxsdk/Mapbox.kt): a GeoJSON source keeps
// the features the app sets; points are not clustered.
package com.mapbox.mapboxsdk.style.sources

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection

abstract class Source(val id: String)

class GeoJsonOptions {
    private val options = HashMap<String, Any>()

    fun withCluster(cluster: Boolean): GeoJsonOptions = apply { options["cluster"] = cluster }

    fun withClusterMaxZoom(maxZoom: Int): GeoJsonOptions = apply { options["clusterMaxZoom"] = maxZoom }

    fun withClusterRadius(radius: Int): GeoJsonOptions = apply { options["clusterRadius"] = radius }
}

class GeoJsonSource @JvmOverloads constructor(id: String, val options: GeoJsonOptions? = null) : Source(id) {
    private var collection: FeatureCollection = FeatureCollection.fromFeatures(emptyList<Feature>())

    constructor(id: String, features: FeatureCollection) : this(id) {
        collection = features
    }

    fun setGeoJson(features: FeatureCollection) {
        collection = features
    }

    fun features(): List<Feature> = collection.features() ?: emptyList()

    /** No point is clustered here, so a cluster has no leaves. */
    fun getClusterLeaves(cluster: Feature, limit: Long, offset: Long): FeatureCollection =
        FeatureCollection.fromFeatures(emptyList<Feature>())
}
