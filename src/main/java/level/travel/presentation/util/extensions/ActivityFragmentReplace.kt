package level.travel.presentation.util.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Puts [fragment] into the activity's container [containerId] in place of whatever it holds:
 * opening one link screen removes the one shown before. The entry goes on the activity's back
 * stack under the fragment's tag, so the link screen closes itself by popping it (back, or a
 * link that resets navigation) instead of popping a tab's entry.
 */
fun AppCompatActivity.replaceActivityFragment(containerId: Int, fragment: Fragment) {
    supportFragmentManager
        .beginTransaction()
        .replace(containerId, fragment, fragment.fragmentTag())
        .addToBackStack(fragment.fragmentTag())
        .commit()
}
