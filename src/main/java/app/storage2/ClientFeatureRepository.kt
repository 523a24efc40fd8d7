package app.storage2

import level.travel.model.plain_object.ClientFeature

/** Persistent storage for client features. */
interface ClientFeatureRepository {
    fun saveClientFeatures(features: List<ClientFeature>)
    /**
     * Null means nothing was saved, which differs from an empty list.
     */
    fun loadClientFeatures(): List<ClientFeature>?
}
