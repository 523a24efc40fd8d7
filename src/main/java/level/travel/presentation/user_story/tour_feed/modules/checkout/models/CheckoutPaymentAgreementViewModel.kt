/*
 * Holds the checkout payment agreement block's state for data binding. Each setter stores its
 * value and notifies the binding ids of the values shown. Derived getters turn paymentType,
 * searchType and agreementId into button text, agreement text and flags. The isChecked observer
 * calls onChangeAgreement, so that callback must be assigned before isChecked changes.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import level.travel.R
import level.travel.business_logic.factory.UriFactory
import level.travel.model.enums.PaymentType
import level.travel.model.enums.SearchType
import level.travel.presentation.ResourceProvider
import level.travel.presentation.util.delegate.observe
import app.ui.items.TextListBase

// Raw numbers passed to notifyPropertyChanged and observe are data binding field ids
class CheckoutPaymentAgreementViewModel(
    private val resources: ResourceProvider
) : BaseObservable() {

    /**
     * These callbacks are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onProceedClicked: () -> Unit
    lateinit var onLinkClicked: (String) -> Unit
    lateinit var onChangeAgreement: (Boolean) -> Unit
    lateinit var onClickOnboardingTourBuy: () -> Unit

    /**
     * Setting expandable to false is final, because updateExpandable only ever lowers it.
     */
    val onShowMore: () -> Unit = {
        expandable.set(false)
    }

    var agreementShown = false
        set(value) {
            field = value
            notifyPropertyChanged(76)
        }

    var paymentType: PaymentType? = null
        set(value) {
            field = value
            // One change notifies two ids, since two @Bindable getters below read paymentType.
            notifyPropertyChanged(186)
            notifyPropertyChanged(241)
        }

    var agreementId: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(9)
        }

    var searchType: SearchType = SearchType.PACKAGE
        set(value) {
            field = value
            notifyPropertyChanged(245)
        }

    var isLoading: Boolean by observe(false, 159)
        private set
    var isChecked: Boolean by observe(false, 39) { value ->
        onChangeAgreement(value)
        notifyPropertyChanged(76)
    }
    var expandable: ObservableBoolean = ObservableBoolean(true)
        private set

    val isAgreementRequired get() = agreementShown && isChecked

    val proceedButtonTextRes: Int
        /**
         * CASH and CERTIFICATE share one text. A null paymentType or any other type falls to the
         * generic payment action.
         */
        @Bindable get() = when (paymentType) {
            PaymentType.CASH,
            PaymentType.CERTIFICATE -> R.string.additional_services_proceed_to_cash_payment_action
            PaymentType.PAY_LATER -> R.string.additional_services_book_tour_action
            else -> R.string.additional_services_proceed_to_payment_action
        }

    val isPackageSearch: Boolean
        @Bindable get() = searchType == SearchType.PACKAGE

    val hasPaymentType: Boolean
        /**
         * If paymentType is null, the safe call yields null and null == false is false. So a
         * missing type always reads as no payment type.
         */
        @Bindable get() = paymentType?.none() == false

    /**
     * searchType, isChecked and expandable keep their values. Each assignment here still fires its
     * notifications.
     */
    fun reset() {
        agreementShown = false
        paymentType = null
        agreementId = null
    }

    val agreementText: String
        @Bindable get() =
            resources.getString(
                R.string.agreement,
                UriFactory.agreementUri(agreementId),
                "https://tours.example/articles/license_agreement",
                "https://tours.example/articles/order_information",
                "https://tours.example/articles/order_information"
            )

    /**
     * This only lowers the flag. For example, 5 lines leave it true, then 3 lines set it false,
     * and a later 6 lines cannot restore it.
     */
    fun updateExpandable(lines: TextListBase) {
        if (expandable.get()) {
            expandable.set(lines.size > 4)
        }
    }
}
