/*
 * Binds a checkout list cell that shows up to nine payment-method rows as one radio group and
 * records the chosen PaymentType in a shared PaymentMethodsState. On each bind, the item first
 * settles the selected type. It then builds one CheckoutRadioOptionViews per type and sets each
 * row's visibility and enabled state. It wraps all rows in a RadioController that writes the
 * checked type back to the state and forwards it to paymentTypeListener. Extra click and link
 * listeners only forward to the optional constructor callbacks, and unbind releases the controller
 * so the next bind builds a fresh one.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import android.view.View
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import app.binding.CheckoutBinding2
import level.travel.R
import level.travel.model.enums.PaymentType
import level.travel.presentation.components.RadioController
import level.travel.presentation.custom_views.RichTextView
import level.travel.presentation.toVisibility
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.PaymentMethodsState
import level.travel.presentation.util.extensions.setVisible

class BookingPaymentItem(
    private val paymentViewModel: PaymentMethodsState,
    private val paymentTypeListener: ((PaymentType) -> Unit)? = null,
    private val cashClickListener: (() -> Unit)? = null,
    private val linkClickListener: ((String) -> Unit)? = null,
    private val dalraVelClickListener: (() -> Unit)? = null
) : AbstractBindableItem<CheckoutBinding2>(), PaymentTypeItem {

    /**
     * Kept across binds. Each bind overwrites the same keys, so the map never holds more than the
     * nine types set in setupPaymentMethods.
     */
    private val paymentMethodViews: MutableMap<PaymentType, CheckoutRadioOptionViews<*>> =
        HashMap<PaymentType, CheckoutRadioOptionViews<*>>()
    /**
     * Assigned only at the end of setupPaymentMethods and cleared in unbind, so it is non-null
     * only while a view is bound.
     */
    private var radioController: RadioController? = null

    override fun bindItem(viewHolder: BindingViewHolder<out CheckoutBinding2>, position: Int) {
        val binding = viewHolder.binding
        // Must run before setupPaymentMethods, because the preselection there reads selectedType
        // to choose which radio button to check.
        paymentViewModel.selectedType = paymentViewModel.resolveSelectedType(paymentViewModel.selectedType)
        setupPaymentMethods(binding)

        binding.checkoutPayment.cashCard.setOnClickListener {
            onCashTypeClicked(it)
        }

        // Both DALRAVEL rows forward to the same dalraVelClickListener, so the callback cannot
        // tell 30 from 120 apart.
        binding.dalravelCheckout.includedDalravel.root.setOnClickListener {
            onDalravel30TypeClicked(it)
        }

        binding.checkoutForm.includedLayout.root.setOnClickListener {
            onDalravel120TypeClicked(it)
        }

        binding.checkoutItem2.mDescriptionView.run {
            // Uses the state's description when present; otherwise it formats a string resource
            // with two fixed arguments. Taps on links inside the text go to linkClickListener.
            this.text = paymentViewModel.getDescription(PaymentType.MIR_CASHBACK)
                ?: resources.getString(
                    R.string.mir_cashback_info,
                    "https://promo.booking-app.example/cashback20?utm_source=internal&utm_medium=specs&utm_campaign=cashback20&utm_content=site",
                    "https://media.booking-app.example/cashback20?utm_source=internal&utm_medium=specs&utm_campaign=cashback20&utm_content=site&utm_term=lm"
                )

            setOnLinkClicked(object : RichTextView.OnLinkClickListener {
                override fun onLinkClicked(link: String) {
                    linkClickListener?.invoke(link)
                }
            })
        }

        paymentViewModel.getMethod(PaymentType.PAY_LATER)?.let { method ->
            binding.paymentOption.mIconImage.setVisible(!method.enableForToggle)
            if (method.enableForToggle) {
                binding.paymentOption.mSubtitleText.text = method.description
            } else {
                // Reads the nested map additionalData["info"]["disabled_toggle_description"],
                // prefixes it with two tabs, and falls back to an empty string if either level is
                // missing.
                binding.paymentOption.mSubtitleText.text =
                    "\t\t" + (method.additionalData?.get("info")?.get("disabled_toggle_description") ?: "")
            }
        }

        paymentViewModel.getMethod(PaymentType.PREPAYMENT)?.let { method ->
            binding.prepayment.root.visibility = if (!method.enable) View.GONE else View.VISIBLE
            binding.prepayment.prepaymentGroup.visibility = method.enable.toVisibility()
            binding.prepayment.prepaymentAmount.text = method.description
        }

        // Assigned last, so the radio callback's write through binding.checkoutModel reaches
        // paymentViewModel only once this assignment has happened.
        binding.checkoutModel = paymentViewModel
    }

    /**
     * Returns a Pair of the selected type and its amount, both read from the state at call time
     * rather than cached at bind.
     */
    fun getSelectedPaymentWithIndex() = paymentViewModel.selectedType to
            paymentViewModel.getAmount(paymentViewModel.selectedType)

    override fun unbind(holder: BindingViewHolder<out CheckoutBinding2>) {
        // Releases the controller built for this view so a recycled holder does not keep it. The
        // next bindItem creates a new one.
        radioController?.release()
        radioController = null
        super.unbind(holder)
    }

    override fun getViewType() = R.layout.cell_booking_payment

    override fun getItemSpanSize(position: Int) = position

    private fun setupPaymentMethods(binding: CheckoutBinding2) {
        paymentMethodViews[PaymentType.PAY_LATER] = CheckoutRadioOptionViews(
            paymentViewModel.getMethod(PaymentType.PAY_LATER)?.enable ?: false,
            binding.paymentOption,
            { it.mRadioButton },
            { arrayOf(it.mTitleText) }
        )
        paymentMethodViews[PaymentType.MIR_CASHBACK] = CheckoutRadioOptionViews(
            paymentViewModel.getMethod(PaymentType.MIR_CASHBACK)?.enable ?: false,
            binding.checkoutItem2,
            { it.mRadioButton },
            { arrayOf(it.mTitleView) }
        )

        // GOOGLE_PAY needs both the state-wide isEnabled flag and its own method flag. If either
        // is false, or the method is absent, it is false.
        paymentMethodViews[PaymentType.GOOGLE_PAY] = CheckoutRadioOptionViews(
            if (paymentViewModel.isEnabled)
                paymentViewModel.getMethod(PaymentType.GOOGLE_PAY)?.enable ?: false
            else false,
            binding.checkoutOption,
            { it.mOptionRadio },
            { arrayOf(it.mFirstText) }
        )

        paymentMethodViews[PaymentType.CARD] = CheckoutRadioOptionViews(
            paymentViewModel.getMethod(PaymentType.CARD)?.enable ?: false,
            binding.checkoutItem,
            { it.radioButton },
            { arrayOf(it.titleText, it.subtitleText) },
            { it.priceText }
        )
        paymentMethodViews[PaymentType.PREPAYMENT] = CheckoutRadioOptionViews(
            paymentViewModel.getMethod(PaymentType.PREPAYMENT)?.enable ?: false,
            binding.prepayment,
            { it.prepaymentRadio },
            { arrayOf(it.prepaymentTitle, it.prepaymentInfoText) },
            { it.prepaymentAmount }
        )

        paymentMethodViews[PaymentType.CUSTOM_PREPAYMENT] = CheckoutRadioOptionViews(
            paymentViewModel.getMethod(PaymentType.CUSTOM_PREPAYMENT)?.enable ?: false,
            binding.checkoutRadio,
            { it.radioButton },
            { arrayOf(it.titleView) }
        )

        paymentMethodViews[PaymentType.DALRAVEL_30] = CheckoutRadioOptionViews(
            paymentViewModel.getMethod(PaymentType.DALRAVEL_30)?.enable ?: false,
            binding.dalravelCheckout,
            { it.dalravelRadioButton },
            { arrayOf(it.dalravelAmountText) }
        )

        paymentMethodViews[PaymentType.DALRAVEL_120] = CheckoutRadioOptionViews(
            paymentViewModel.getMethod(PaymentType.DALRAVEL_120)?.enable ?: false,
            binding.checkoutForm,
            { it.selectButton },
            { arrayOf(it.titleText) }
        )

        paymentMethodViews[PaymentType.CASH] = CheckoutRadioOptionViews(
            paymentViewModel.getMethod(PaymentType.CASH)?.enable ?: false,
            binding.checkoutPayment,
            { it.cashRadio },
            { arrayOf(it.titleText) },
            { it.infoText }
        )

        // Each row is shown only when the first constructor argument was true.
        paymentMethodViews.forEach { (type, subItem) ->
            subItem.root.setVisible(subItem.selected)
            subItem.root.setOnClickListener { selectSubItem(subItem, it) }
            // Interactivity comes from isToggleEnabled, separate from the visibility flag. A row
            // can therefore be visible yet greyed out, with its root, radio and titles all
            // disabled together.
            val enable = paymentViewModel.isToggleEnabled(type)
            subItem.root.isEnabled = enable
            subItem.radioButton.isEnabled = enable
            subItem.titles.forEach {
                it.isEnabled = enable
            }
            // The safe call skips rows that have no subtitle view.
            subItem.subtitle?.text = paymentViewModel.getDescription(type)
        }

        // Each radio button is paired with its title views so the controller can style the titles
        // as the selection changes.
        val controller = RadioController(mapOf(*paymentMethodViews.values.map {
            it.radioButton to it.titles
        }.toTypedArray()), {
            // Maps the checked radio button id back to its payment type
            val changedType = when (it) {
                // Example: checking radio_button_cash yields CASH. Any id not listed here,
                // including the card row's button, falls through to CARD.
                R.id.radio_button_later -> PaymentType.PAY_LATER
                R.id.radio_button_mir_cashback -> PaymentType.MIR_CASHBACK
                R.id.radio_button_google -> PaymentType.GOOGLE_PAY
                R.id.radio_button_prepayment -> PaymentType.PREPAYMENT
                R.id.radio_button_cash -> PaymentType.CASH
                R.id.radio_button_custom_payment -> PaymentType.CUSTOM_PREPAYMENT
                R.id.radio_button_dalravel_30 -> PaymentType.DALRAVEL_30
                R.id.radio_button_dalravel_120 -> PaymentType.DALRAVEL_120
                else -> PaymentType.CARD

            }
            // Goes through the binding's model via a safe call, so nothing is written while
            // checkoutModel is still unset.
            binding.checkoutModel?.selectedType = changedType
            paymentTypeListener?.invoke(changedType)
        }, RadioController.defaultTitleStyle())

        // Preselect the current type, falling back to card payment
        (paymentMethodViews[paymentViewModel.selectedType]
            ?: paymentMethodViews[PaymentType.CARD])?.let {
            controller.check(it.radioButton.id)
        }
        radioController = controller

    }

    /**
     * Checking the row's radio button is enough. The RadioController then reports the change
     * through its callback.
     */
    private fun selectSubItem(selected: CheckoutRadioOptionViews<*>, view: View) {
        selected.radioButton.isChecked = true
    }

    private fun onCashTypeClicked(view: View) {
        cashClickListener?.invoke()
    }

    private fun onDalravel30TypeClicked(view: View) {
        dalraVelClickListener?.invoke()
    }
    private fun onDalravel120TypeClicked(view: View) {
        dalraVelClickListener?.invoke()
    }
}
