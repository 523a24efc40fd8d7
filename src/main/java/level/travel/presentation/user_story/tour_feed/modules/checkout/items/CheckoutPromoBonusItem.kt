/*
 * Checkout cell for an applied certificate or coupon. It shows the original and reduced price, a
 * cancel action, and, when a certificate covers the whole price, the payment agreement instead of
 * the pay block. The cancel text works like CheckoutCashbackItem's button: a tap locks it and
 * shows progress, then calls onCancel. disableCancel and enableCancel reach it through the binding
 * stored on bind.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import android.view.View
import app.binding.CheckoutPaymentAgreementBinding3
import dateformat.DateFormats
import level.travel.R
import level.travel.model.enums.DiscountType
import level.travel.presentation.setVisibilityWithAnimation
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutPaymentAgreementViewModel

class CheckoutPromoBonusItem(
	private val agreementViewModel: CheckoutPaymentAgreementViewModel,
	private val bonusAmount: Int?,
	private val price: Int,
	private val discountType: DiscountType?,
	private val onCancel: () -> Unit,
): AbstractBindableItem<CheckoutPaymentAgreementBinding3>() {
	/**
	 * Set on each bind. Before the first bind it is null and the enable/disable calls are no-ops.
	 */
	private var binding: CheckoutPaymentAgreementBinding3? = null

	override fun bindItem(viewHolder: BindingViewHolder<out CheckoutPaymentAgreementBinding3>, position: Int) {
		viewHolder.binding.apply {
			this@CheckoutPromoBonusItem.binding = this
			val context = viewHolder.itemView.context

			// A null bonusAmount counts as 0. For example, price 40000 and bonus 10000 show 50000
			// and 40000, while a null bonus shows 40000 twice.
			payButtonText.text = DateFormats.numberFormat().format(price + (bonusAmount ?: 0))
			dateText.text = DateFormats.numberFormat().format(price)

			// This local shadows the price property and holds the formatted bonus amount, so the
			// property is reached below through the this@CheckoutPromoBonusItem label.
			val price = DateFormats.numberFormat().format(bonusAmount ?: 0)

			// For other discount types or null, the title and amount keep whatever text they
			// already had.
			when (discountType) {
				DiscountType.CERTIFICATE -> {
					titleText.text = context.getString(R.string.bonus_cancel_certificate_action)
					amountText.text = context.getString(R.string.bonus_certificate_used_dialog_title, price)
				}
				DiscountType.COUPON -> {
					titleText.text = context.getString(R.string.bonus_cancel_coupon_action)
					amountText.text = context.getString(R.string.bonus_coupon_used_dialog_title, price)
				}
				else -> {}
			}

			// A certificate covering the whole price leaves only the payment agreement to show
			if (this@CheckoutPromoBonusItem.price == 0 && discountType == DiscountType.CERTIFICATE) {
				// The agreement model is bound only in this branch, where the whole price is
				// covered.
				container.visibility = View.VISIBLE
				setModel(agreementViewModel)
				noteText.text = context.getString(R.string.bonus_enough_to_book_text)
				buttonLayout.visibility = View.GONE

			} else {
				// Any other case hides the agreement, says the price went down, and keeps the pay
				// buttons.
				container.visibility = View.GONE
				noteText.text = context.getString(R.string.bonus_price_decreased_text)
				buttonLayout.visibility = View.VISIBLE
			}

			setCancelState(false)

			// The title text acts as the cancel control.
			titleText.setOnClickListener {
				setCancelState(true)
				onCancel.invoke()
			}
		}
	}

	/**
	 * The title and the progress bar always take opposite visibility, and the title's enabled
	 * state follows the same flag.
	 */
	private fun CheckoutPaymentAgreementBinding3.setCancelState(loading: Boolean) {
		if (loading) {
			disableCancel()
		} else {
			enableCancel()
		}

		setVisibilityWithAnimation(titleText, !loading)
		setVisibilityWithAnimation(progressBar, loading)
	}

	override fun getViewType(): Int {
		return R.layout.cell_booking_client_bonuses_promo
	}

	override fun getItemSpanSize(position: Int): Int {
		return position
	}

	fun disableCancel() {
		binding?.titleText?.isEnabled = false
	}

	fun enableCancel() {
		binding?.titleText?.isEnabled = true
	}

}
