/*
 * Checkout cell showing the price gain from cashback bonuses, with a button that cancels their
 * use. Binding fills in the texts and keeps the binding. A tap hands control to onCancel while the
 * button is locked and a progress bar is shown. disableCancel and enableCancel use the stored
 * binding to toggle the button from outside.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import app.binding.LoadingBindingBase
import dateformat.DateFormats
import level.travel.R
import level.travel.presentation.setVisibilityWithAnimation

class CheckoutCashbackItem(
	private val bonusAmount: Int,
	private val price: Int,
	private val onCancel: () -> Unit,
): AbstractBindableItem<LoadingBindingBase>() {
	/**
	 * Kept so disableCancel and enableCancel can reach the button after bind. It is null until the
	 * first bind, and until then those calls do nothing.
	 */
	private var binding: LoadingBindingBase? = null


	override fun bindItem(viewHolder: BindingViewHolder<out LoadingBindingBase>, position: Int) {
		binding = viewHolder.binding
		viewHolder.binding.apply {
			val context = mPriceText.context
			mTitleText.text = context.getString(R.string.bonus_cashback_profit_text, bonusAmount)
			// The title shows the bonus, the big text shows the sum before bonuses, and the
			// subtitle shows the price to pay. For example, price 90000 and bonusAmount 5000 show
			// 95000 and 90000.
			mPriceText.text = DateFormats.numberFormat().format(price + bonusAmount)
			mSubtitleText.text = DateFormats.numberFormat().format(price)

			// Every bind starts from an enabled, visible button and a hidden progress bar.
			setCancelState(false)

			mButton.setOnClickListener {
				// The button is disabled before onCancel runs, so repeated taps during the cancel
				// cannot fire it again.
				setCancelState(loading = true)
				onCancel.invoke()
			}
		}
	}

	/**
	 * The button and the progress bar always take opposite visibility.
	 */
	private fun LoadingBindingBase.setCancelState(loading: Boolean) {
		if (loading) {
			disableCancel()
		} else {
			enableCancel()
		}

		setVisibilityWithAnimation(mButton, !loading)
		setVisibilityWithAnimation(mProgressBar, loading)
	}


	override fun getViewType(): Int {
		return R.layout.cell_booking_client_bonuses_cashback
	}

	override fun getItemSpanSize(position: Int): Int {
		return position
	}

	fun disableCancel() {
		binding?.mButton?.isEnabled = false
	}

	fun enableCancel() {
		binding?.mButton?.isEnabled = true
	}

}
