/*
 * Builds a fragment-bound UrlOpener; JvmStatic lets Java call create without going through
 * INSTANCE.
 */
package app.navigation3

import androidx.fragment.app.Fragment

object UrlOpenerProvider {
    @JvmStatic
    fun create(fragment: Fragment): UrlOpener {
        return FragmentUrlOpener(fragment)
    }
}
