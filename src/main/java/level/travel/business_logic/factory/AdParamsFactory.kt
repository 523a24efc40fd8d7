/*
 * Builds the string map of ad request parameters for an ad placement. Most keys are fixed values;
 * only the page URL and country code come from the placement.
 */
package level.travel.business_logic.factory

import level.travel.model.enums.AdPlacement

object AdParamsFactory {

    // Ad request parameters; the last two carry the target page and the requested country
    private fun buildAdParams(url: String?, countryIso: String?): Map<String, String> {
        return mapOf(
                "adf_ownerid" to "262376",
                "adf_p1" to "cstbr",
                "adf_p2" to "fksh",
                "adf_pt" to "b",
                "adf_pd" to "",
                "adf_pw" to "",
                "adf_pv" to "",
                "adf_prr" to "",
                "adf_pdw" to "",
                "adf_pdh" to "",
                "adf_dl" to (url.orEmpty()),
                "adf_puid1" to countryIso.orEmpty()
        )
    }

    /**
     * The when is the return expression, so it must cover every AdPlacement subtype, and a new
     * subtype needs a branch here. A null url or country is sent as an empty string.
     */
    fun adParamsFor(placement: AdPlacement) = when (placement) {
        is AdPlacement.BannerMelroNix -> buildAdParams(placement.url, placement.toCountryIso)
    }
}
