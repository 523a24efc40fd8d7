/*
 * Answers goBack by triggering the host activity's back press; does nothing when the fragment has
 * no activity.
 */
package app.backnav

import androidx.fragment.app.Fragment

class FragmentBackNavigator(private val fragment: Fragment) : TestimonialsPresenter {

    override fun goBack() {
        fragment.activity?.onBackPressed()
    }
}
