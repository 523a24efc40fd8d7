/*
 * Screen states for the contacts FAQ list: loading, the loaded links, or a failure with its cause.
 */
package level.travel.presentation.user_story.contacts.modules.contacts_faq.view_model

import level.travel.model.plain_object.FaqLink

sealed class FaqState {
    object Loading : FaqState()
    data class Content(val faqs: List<FaqLink>) : FaqState()
    data class Error(val error: Throwable) : FaqState()
}
