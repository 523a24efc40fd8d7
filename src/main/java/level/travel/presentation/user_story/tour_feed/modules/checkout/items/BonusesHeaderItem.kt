/*
 * Checkout list cell that shows how many cashback bonuses the client will get, and which kind.
 * bindBonuses writes the amount, text and icon into the shared CashbackTooltipState, and bindItem
 * hands that same object to the layout binding. The view therefore shows whatever values the state
 * holds when it is bound.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import app.binding.CashbackBinding
import level.travel.R
import level.travel.model.dto.booking.BonusesDto
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CashbackTooltipState

class BonusesHeaderItem(
	private val viewModel: CashbackTooltipState
): AbstractBindableItem<CashbackBinding>() {
	override fun bindItem(viewHolder: BindingViewHolder<out CashbackBinding>, position: Int) {
		viewHolder.binding.setModel(viewModel)
	}

	fun bindBonuses(bonuses: BonusesDto) {
		// The absolute bonus wins over the total, and 0 is the last fallback. For example,
		// bonusAbsolut null and bonusTotal 500 gives a count of 500; both null gives 0.
		val bonus = bonuses.bonusAbsolut ?: bonuses.bonusTotal ?: 0

		viewModel.count = bonus

		// The description and icon are always set as a pair, so the text and the picture never
		// disagree about super versus standard cashback.
		if (bonuses.isSuperCashback) {
			viewModel.description = R.string.bonus_will_receive_super_cashback_text
			viewModel.icon = R.drawable.ic_super_cashback
		} else {
			viewModel.description = R.string.bonus_will_receive_cashback_text
			viewModel.icon = R.drawable.ic_standard_cashback
		}
	}

	override fun getViewType(): Int {
		return R.layout.cell_booking_client_bonuses_header
	}

	override fun getItemSpanSize(position: Int): Int {
		return position
	}

}
