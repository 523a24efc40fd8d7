package app.gateway

import android.net.Uri
import level.travel.model.dto.DeepLinkSocialMetadataDto
import level.travel.model.dto.DeepLinkTrafficSourceDto
import tb.v_2

interface DeepLinkSource {
    fun resolveFastLink(fastLink: String): v_2<String>

    /**
     * Any argument may be null, and a null Uri result is allowed.
     */
    suspend fun resolveDeepLink(
        link: String?,
        socialMetadata: DeepLinkSocialMetadataDto?,
        trafficSource: DeepLinkTrafficSourceDto?
    ): Uri?
}
