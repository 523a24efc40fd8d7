package level.travel.presentation.user_story.auth

/**
 * Stateless singleton that takes a token string and does nothing with it.
 */
internal object OkTokenCallbackListener : (String) -> Unit {
    override fun invoke(value: String) {
        // The received value is ignored.
    }
}
