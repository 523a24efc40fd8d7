/*
 * Data-binding holder for the dialog's state. Prices and show change only through the update and
 * reset methods, and each of them calls notifyChange so that bound expressions are read again.
 * Setting a click callback sends no notification.
 */
package level.travel.presentation.components.features.checkout.price_changed

import androidx.databinding.BaseObservable

class PriceChangedObservable : BaseObservable() {

    var oldPrice: Int? = null
        private set

    var finalPrice: Int? = null
        private set

    var show = false
        private set

    /**
     * Compares the prices as stored, so two nulls give false, while 100 against null gives true.
     */
    val isPriceDifferent: Boolean
        get() = oldPrice != finalPrice

    var onClickBuy: (() -> Unit)? = null
    var onClickClose: (() -> Unit)? = null
    var onClickDismiss: (() -> Unit)? = null

    fun reset() {
        oldPrice = null
        finalPrice = null
        show = false
        notifyChange()
    }

    fun updateOldPrice(price: Int) {
        oldPrice = price
        notifyChange()
    }

    fun updateShow(show: Boolean) {
        this.show = show
        notifyChange()
    }

    fun updateFinalPrice(price: Int) {
        finalPrice = price
        notifyChange()
    }
}
