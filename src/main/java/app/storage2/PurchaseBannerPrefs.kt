/*
 * Keeps purchase banner state in shared preferences: an enabled flag, a shown flag and a shown
 * flag for each of five stories. Story indexes 0 to 4 map to fixed keys, and any other index is
 * ignored. reset() writes every flag back to its default, using the same setters that callers use.
 */
package app.storage2

import android.content.Context
import android.content.SharedPreferences
import level.travel.presentation.util.extensions.getAppSharedPreferences
import level.travel.presentation.util.extensions.putPreference

class PurchaseBannerPrefs(context: Context) : PurchaseBannerStore {
    private val prefs: SharedPreferences = context.getAppSharedPreferences()

    /**
     * Enabled defaults to true, so the banner is enabled before anything is saved.
     */
    override fun isBannerEnabled(): Boolean = prefs.getBoolean(KEY_BANNER_ENABLED, true)
    override fun setBannerEnabled(enabled: Boolean) {
        prefs.putPreference(KEY_BANNER_ENABLED, enabled)
    }

    override fun isBannerShown(): Boolean = prefs.getBoolean(KEY_BANNER_SHOWN, false)

    override fun setBannerShown(shown: Boolean) {
        prefs.putPreference(KEY_BANNER_SHOWN, shown)
    }

    override fun isStoryShown(index: Int): Boolean {
        // An index with no key, such as 5 or -1, reads as not shown.
        val key = storyPreferenceKeys[index] ?: return false
        return prefs.getBoolean(key, false)
    }

    override fun setStoryShown(index: Int, shown: Boolean) {
        // An index with no key is silently dropped, and nothing is written.
        val key = storyPreferenceKeys[index] ?: return
        prefs.putPreference(key, shown)
    }

    override fun reset() {
        setBannerEnabled(true)
        setBannerShown(false)
        // Walks the map's keys, so exactly the five known stories are cleared.
        storyPreferenceKeys.keys.forEach { index -> setStoryShown(index, false) }
    }

    companion object {
        private const val KEY_BANNER_ENABLED = "tour_buy_banner_enabled"
        private const val KEY_BANNER_SHOWN = "tour_buy_banner_shown"
        private val storyPreferenceKeys = mapOf(
            0 to "tour_buy_story_first_shown",
            1 to "tour_buy_story_second_shown",
            2 to "tour_buy_story_third_shown",
            3 to "tour_buy_story_fourth_shown",
            4 to "tour_buy_story_fifth_shown",
        )
    }
}
