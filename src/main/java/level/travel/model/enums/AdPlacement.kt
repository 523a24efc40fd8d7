/*
 * Sealed ad slot with a nullable url and a fixed name, and BannerMelroNix always passes
 * banner_tour_feed.
 */
package level.travel.model.enums

sealed class AdPlacement(
    open val url: String?,
    val name: String
) {
    data class BannerMelroNix(
        override val url: String?,
        val toCountryIso: String?
    ) : AdPlacement(url, "banner_tour_feed")
}
