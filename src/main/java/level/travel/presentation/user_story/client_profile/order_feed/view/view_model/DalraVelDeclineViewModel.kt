package level.travel.presentation.user_story.client_profile.order_feed.view.view_model

/**
 * Card of a credit application that was declined, closed or needs more data: the action either
 * opens the application again or starts a new one.
 */
class DalraVelDeclineViewModel(
    val title: String,
    val reasonText: String?,
    val isDeclinedOrClosed: Boolean,
    val actionText: String,
    val actionCallback: () -> Unit,
    val recreateCallback: () -> Unit,
)
