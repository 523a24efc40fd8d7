/*
 * Bindable visibility flag plus the close callback of a dismissible banner; setVisible only writes
 * the observed visibility property.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import level.travel.BR
import level.travel.presentation.util.delegate.observe

class ClosableBanner : BaseObservable() {

    var visibility: Boolean by observe(false, BR.visibility)
        @Bindable get

    /**
     * This is lateinit, so invoking it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClickClose: () -> Unit

    fun setVisible(visible: Boolean) {
        visibility = visible
    }
}
