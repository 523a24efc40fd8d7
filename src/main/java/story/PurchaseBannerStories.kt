package story

import app.storage2.PurchaseBannerStore

/**
 * Keeps the viewed stories with the purchase banner's state.
 */
class PurchaseBannerStories(private val store: PurchaseBannerStore) : StoryShownSetter, StoryShownChecker {
    override fun markShown(id: Int) {
        store.setStoryShown(id, true)
    }

    override fun isShown(id: Int): Boolean = store.isStoryShown(id)
}
