/*
 * Runs the optional action with the received data, skipping it when the action is null. Then it
 * asks the presenter's view, if one is attached, to reset its filters.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

private class SubscribeWithActionCallback(
    private val action: ((Any?) -> Unit)?,
    private val presenter: MelroNixPresenter,
) : (Any?) -> Unit {
    override operator fun invoke(data: Any?) {
        action?.invoke(data)
        presenter.view?.resetFilters()
    }
}
