/*
 * Bindable state for a favorite button: it keeps a wish-list flag and a FavoriteState, tells data
 * binding to refresh derived getters when either changes, and sends clicks to the add or remove
 * callback.
 */
package app.favorite

import androidx.databinding.BaseObservable
import level.travel.R
import level.travel.presentation.components.favorite.FavoriteState
import level.travel.presentation.util.delegate.observe

// The integer arguments are data binding field ids.
class FavoriteButtonViewModel : BaseObservable() {
    private var isInWishList: Boolean = false

    var drawableRes: Int by observe(R.drawable.bg_wish_list_others, 67)

    var isHidden: Boolean by observe(false, 110, 244)

    private var state: FavoriteState = FavoriteState.NONE
    /**
     * Both callbacks must be assigned before a click in RESULT state, since reading an unset
     * lateinit property throws.
     */
    lateinit var onClickAdd: () -> Unit
    lateinit var onClickRemote: () -> Unit

    fun setInWishList(inWishList: Boolean) {
        this.isInWishList = inWishList
        notifyPropertyChanged(203)
        notifyPropertyChanged(77)
    }

    fun setState(state: FavoriteState) {
        this.state = state
        notifyPropertyChanged(203)
        notifyPropertyChanged(77)
        notifyPropertyChanged(244)
    }

    /**
     * True for NONE and RESULT; false only while LOADING.
     */
    fun getLoading(): Boolean = state != FavoriteState.LOADING

    /**
     * False while hidden or while the state is still NONE.
     */
    fun getActionEnabled(): Boolean = !isHidden && state != FavoriteState.NONE

    /**
     * In the wish list with RESULT gives true, and out of it while LOADING gives true; every other
     * pair gives false.
     */
    fun getShowStatus(): Boolean {
        return (isInWishList && state == FavoriteState.RESULT)
                || (!isInWishList && state == FavoriteState.LOADING)
    }

    fun onButtonClick() {
        // Clicks during NONE or LOADING are ignored, so no callback runs twice while a request is
        // pending.
        if (state != FavoriteState.RESULT) return
        when {
            isInWishList -> onClickRemote.invoke()
            else -> onClickAdd.invoke()
        }
    }
}
