package story

/**
 * Remembers that the "how to buy a tour" story at this page has been viewed.
 */
interface StoryShownSetter {
    fun markShown(id: Int)
}
