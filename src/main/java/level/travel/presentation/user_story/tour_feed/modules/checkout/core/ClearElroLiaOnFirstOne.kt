/*
 * Takes a Disposable, which it ignores, and clears model.elroLiaModel's saved state only if built
 * with isFirst true; otherwise each call does nothing.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import io.reactivex.disposables.Disposable

internal class ClearElroLiaOnFirstOne(
    private val isFirst: Boolean,
    private val model: CheckoutViewModel
) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        if (isFirst) {
            model.elroLiaModel.clearSavedState()
        }
    }
}
