/*
 * Checkout cell holding a nested list of extra services offered with a package: a header, a
 * transfers section and an others section. bindUpsales fills that list the first time it has data,
 * then only shows, hides or refills the two sections. It clears everything when no upsales remain.
 * The two UpsalesState objects live as long as the item; configureTransfers and configureOthers
 * let the caller set them up, and each section item is built around them.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import app.ui.list.CardItems
import app.ui.list.ContentState
import app.ui.list.Item
import app.binding.ListDecorationBinding
import level.travel.R
import level.travel.model.dto.booking.BookingDto
import level.travel.model.dto.package_upsale.PackageUpsalesDto
import level.travel.model.enums.SearchType
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.SpacingItemDecoration
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.UpsalesState

class CheckoutUpsalesItem(
	private val resources: ResourceProvider,
): AbstractBindableItem<ListDecorationBinding>() {
	/**
	 * These states outlive every bind, so setup done through the configure methods carries over
	 * when upsales change.
	 */
	private val transferOptions = UpsalesState()
	private val otherOptions = UpsalesState()

	private val headerItem = CheckoutHeaderItem(
		title = resources.getString(R.string.upsales_title_text),
	)

	/**
	 * Both sections start shown and are hidden later only by bindUpsales.
	 */
	private val transfersSection = ContentState().also {
		it.show()
	}

	private val othersSection = ContentState().also {
		it.show()
	}

	private val adapter = CardItems(1)

	private val spacingDecoration = SpacingItemDecoration(
		resources.getInteger(R.dimen.half_margin),
		includeStart = false,
		includeEnd = false,
	)

	/**
	 * The binding gets this item's own adapter and decoration, so the nested list survives rebinds
	 * of the outer cell.
	 */
	override fun bindItem(viewHolder: BindingViewHolder<out ListDecorationBinding>, position: Int) {
		viewHolder.binding.apply {
			setModel(adapter)
			setDecoration(spacingDecoration)
		}
	}

	override fun getViewType(): Int {
		return R.layout.item_checkout_upsales
	}

	override fun getItemSpanSize(position: Int): Int {
		return position
	}

	/**
	 * Emptying the adapter makes the next non-empty bindUpsales add the header and both sections
	 * again.
	 */
	fun clearUpsales() {
		adapter.clear()
	}

	/**
	 * The callback runs at once on the live state and is not stored for later binds.
	 */
	fun configureOthers(init: (UpsalesState) -> Unit) {
		init.invoke(otherOptions)
	}

	fun configureTransfers(init: (UpsalesState) -> Unit) {
		init.invoke(transferOptions)
	}

	fun bindUpsales(
		booking: BookingDto,
		upsales: PackageUpsalesDto,
		searchType: SearchType,
	) {
		// With no upsales at all, the header also goes, leaving an empty nested list.
		if (upsales.isEmpty()) {
			clearUpsales()
			return
		}

		// The three items are added only once, in this fixed order. Later binds work on the same
		// section objects.
		if (adapter.itemCount == 0) {
			adapter.addAll(
				listOf<Item>(
					headerItem,
					transfersSection,
					othersSection,
				)
			)
		}

		// Transfers are never offered for hotel-only searches, even when the server sends some.
		if (upsales.transfers.isNotEmpty() && searchType != SearchType.HOTEL) {
			// Extras of the booking that match one of the offered transfer options
			val selected = booking.extras.filter { hash ->
				upsales.transfers.any { it.options.any { o -> o.hashsum == hash } }
			}.toSet()

			transferOptions.updateUpsales(selected, upsales.transfers)
			// A section hidden by an earlier bind is shown again before its item is placed.
			transfersSection.show()
			if (transfersSection.isVisible) {
				transfersSection.setContent(UpsalesTransferItem(transferOptions))
			}
		} else {
			// Hiding keeps the section in the adapter, so a later bind can show it again.
			transfersSection.hide()
		}

		// Unlike transfers, the other options are shown for any search type.
		if (upsales.others.isEmpty()) {
			othersSection.hide()
		} else {
			// Extras of the booking that match one of the other offered options
			val selected = booking.extras.filter { hash ->
				upsales.others.any { it.options.any { o -> o.hashsum == hash } }
			}.toSet()

			otherOptions.updateUpsales(selected, upsales.others)
			othersSection.show()
			if (othersSection.isVisible) {
				// A new item is built on each bind, but it wraps the same long-lived otherOptions
				// state.
				othersSection.setContent(UpsalesOtherItem(otherOptions))
			}
		}
	}


}
