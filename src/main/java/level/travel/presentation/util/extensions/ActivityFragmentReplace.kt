package level.travel.presentation.util.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Puts [fragment] into the activity's container [containerId] in place of whatever it holds,
 * without a back-stack entry: opening one link screen removes the one shown before.
 */
fun AppCompatActivity.replaceActivityFragment(containerId: Int, fragment: Fragment) {
    supportFragmentManager
        .beginTransaction()
        .replace(containerId, fragment, fragment.fragmentTag())
        .commit()
}
