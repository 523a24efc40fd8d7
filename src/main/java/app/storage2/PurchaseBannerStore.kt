package app.storage2

/** Persistent state for the tour purchase banner and its stories. */
interface PurchaseBannerStore {
    fun isBannerEnabled(): Boolean
    fun setBannerEnabled(enabled: Boolean)
    fun isBannerShown(): Boolean
    fun setBannerShown(shown: Boolean)
    /**
     * Only indices 0 to 4 are stored; other indices read false.
     */
    fun isStoryShown(index: Int): Boolean
    fun setStoryShown(index: Int, shown: Boolean)
    fun reset()
}
