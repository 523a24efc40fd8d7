package level.travel.presentation.user_story.price_alert.modules.frame

/**
 * Where the price alert frame sends the user.
 */
interface PriceAlertRouter {
    fun goBack()

    /**
     * Opens a link that the subscription page followed.
     */
    fun openUrl(link: String)
}
