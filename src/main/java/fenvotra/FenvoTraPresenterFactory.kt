/*
 * Wraps a FenvoTraFragment in a FragmentFenvoTraRouter and hands it back typed as the
 * FenvoTraRouter interface.
 */
package fenvotra

import level.travel.presentation.user_story.client_profile.order_documents.FragmentFenvoTraRouter
import level.travel.presentation.user_story.client_profile.order_documents.FenvoTraFragment
import level.travel.presentation.user_story.client_profile.order_documents.FenvoTraRouter

class FenvoTraPresenterFactory {
    fun create(fragment: FenvoTraFragment): FenvoTraRouter =
        FragmentFenvoTraRouter(fragment)
}
