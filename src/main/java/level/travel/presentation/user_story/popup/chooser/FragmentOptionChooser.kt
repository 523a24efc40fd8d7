/*
 * Shows a chooser popup from an activity and passes the index of the tapped option to a callback.
 */
package level.travel.presentation.user_story.popup.chooser

import androidx.fragment.app.FragmentActivity
import level.travel.presentation.util.extensions.showPopupFromActivity

class FragmentOptionChooser(
    private val activity: FragmentActivity
) : OptionChooser {

    override fun show(options: Array<String>, callback: (Int) -> Unit) {
        // This is registered before the popup is shown, and a later call replaces it because each
        // key holds only one listener.
        activity.supportFragmentManager.setFragmentResultListener(
            "RESULT",
            activity
        ) { _, bundle ->
            callback(bundle.getInt("RESULT"))
        }

        activity.showPopupFromActivity(OptionChooserPopupFragment.newInstance(options))
    }
}
