package level.travel.business_logic.facade.help

import level.travel.model.plain_object.FaqLink
import io.reactivex.Single

/**
 * Source of FAQ links, implemented by HelpFacade over ReferencesApi.
 */
interface FaqLinkSource {
    fun getFaqLinks(): Single<List<FaqLink>>
}
