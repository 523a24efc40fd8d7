package level.travel.presentation.util.extensions

import android.content.res.Resources

// A zero quantity uses the plain string when one is given.
fun Resources.getQuantityWithDefault(pluralId: Int, stringId: Int, quantity: Int, vararg args: Any?): String {
    // With stringId 0, a zero quantity still uses the plural.
    return if (stringId != 0 && quantity == 0) {
        getString(stringId, *args)
    } else {
        getQuantityString(pluralId, quantity, *args)
    }
}
