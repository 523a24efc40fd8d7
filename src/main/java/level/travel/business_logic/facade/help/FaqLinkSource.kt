package level.travel.business_logic.facade.help

import level.travel.model.plain_object.FaqLink
import tb.v_2

/**
 * Source of FAQ links, implemented by HelpFacade over FaqService.
 */
interface FaqLinkSource {
    fun getFaqLinks(): v_2<List<FaqLink>>
}
