/*
 * Contract for building a shareable deep-link Uri with social preview text; the traffic parameters
 * default to share, undefined, android and app-share unless passed.
 */
package level.travel.business_logic.use_case.common

import android.net.Uri

interface DeepLinkBuilder {

    suspend fun buildDeepLink(
        link: String,
        socialTitle: String,
        socialDescription: String,
        socialImageUrl: String? = null,
        trafficMedium: String = "share",
        trafficSource: String = "undefined",
        trafficCampaign: String = "android",
        trafficContent: String = "app-share",
    ): Uri

}
