package story

/**
 * Tells whether the "how to buy a tour" story at this page has been viewed before.
 */
interface StoryShownChecker {
    fun isShown(id: Int): Boolean
}
