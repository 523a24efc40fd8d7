package factory

import level.travel.JsonConverter
import level.travel.business_logic.service.CacheService
import level.travel.model.dto.AffiliateMarkerDto

/**
 * Keeps the one affiliate marker from the last affiliate link in the cache as JSON; a new marker
 * replaces the old one.
 */
class AffiliateMarkerService(
    private val cacheService: CacheService,
    private val gsonProvider: JsonConverter,
) {

    fun save(marker: AffiliateMarkerDto) {
        cacheService.put(AFFILIATE_MARKER_KEY, gsonProvider.toJson(marker))
    }

    fun get(): AffiliateMarkerDto? =
        cacheService.getString(AFFILIATE_MARKER_KEY, null)
            ?.let { gsonProvider.gson.fromJson(it, AffiliateMarkerDto::class.java) }

    private companion object {
        const val AFFILIATE_MARKER_KEY = "AFFILIATE_MARKER"
    }
}
