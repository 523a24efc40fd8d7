/*
 * Single render callback through which the presenter pushes its progress model.
 */
package level.travel.presentation.user_story.deeplink.view

import app.progress.ProgressObservable

interface DeepLinkView {

    fun render(viewModel: ProgressObservable)
}
