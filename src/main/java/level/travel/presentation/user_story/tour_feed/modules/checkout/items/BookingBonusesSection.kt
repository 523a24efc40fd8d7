/*
 * Builds the checkout section that shows the order's bonus or discount state as exactly one list
 * item and an optional header. bindOrder reads the order's bonuses and keeps their validity for
 * getFillState. It then picks the item to show: the bonus-entry item when there are errors or no
 * discount, and otherwise a coupon or cashback item. Callbacks from the items go to the listeners
 * set through onApplied and onBonusTypeSelected.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import app.ui.list.ContentState
import level.travel.model.dto.booking.BonusDiscount
import level.travel.model.dto.booking.BonusesDto
import level.travel.model.dto.booking.CouponDiscount
import level.travel.model.dto.booking.NoneDiscount
import level.travel.model.dto.order.OrderDto
import level.travel.model.enums.BonusType
import level.travel.model.enums.DiscountType
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.Validatable
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CashbackTooltipState
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutPaymentAgreementViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.ClientBonusesItemViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.validator.BookingFillState

class BookingBonusesSection(resources: ResourceProvider, private val agreementViewModel: CheckoutPaymentAgreementViewModel) : ContentState(), Validatable<BookingFillState> {

  private val bonusesForm = CashbackTooltipState()
  private val bonusesItemViewModel = ClientBonusesItemViewModel(resources)
  /**
   * The header gets the same tooltip state that configure hands to callers, so changes made there
   * reach the header.
   */
  private val bonusesPresenter = BonusesHeaderItem(bonusesForm)
  var bonusTypeListener: ((BonusType) -> Unit)? = null
    private set
  var onApplied: (() -> Unit)? = null
    private set
  /**
   * Stays false until bindOrder runs, so the section reports NOT_FILLED before any order is bound.
   */
  private var valid: Boolean = false

  private fun showCashbackItem(discount: BonusDiscount, total: Int) {
    update(listOf(
        CheckoutCashbackItem(discount.bonusesUsed, total) {
          // The listener is looked up when the callback fires, so a listener registered after
          // binding still gets the call.
          onApplied?.invoke()
        }
    ))
  }

  private fun showCouponItem(coupon: BonusesDto, total: Int, type: DiscountType) {
    update(listOf(
        CheckoutPromoBonusItem(agreementViewModel, coupon.discount.discountPrice, total, type) {
          onApplied?.invoke()
        }
    ))
  }

  private fun showBonusesItem(bonuses: BonusesDto) {
    bonusesItemViewModel.updateData(bonuses)
    update(listOf(
        BookingClientBonusesApplyItem(bonusesItemViewModel) {
          bonusTypeListener?.invoke(it)
        }
    ))
  }

  fun bindOrder(order: OrderDto) {
    val bonuses = order.bonuses
    valid = bonuses.isValid
    bonusesPresenter.bindBonuses(bonuses)

    // Any coupon or bonus error sends the section to the bonus-entry item, whatever the discount
    // is. That path leaves the header as it was.
    val showBonusForm = (bonuses.couponError != null || bonuses.bonusesError.isNotEmpty())

    if (showBonusForm.not()) {
      val discount = bonuses.discount
      when (discount) {
        is NoneDiscount -> showBonusesItem(bonuses)
        is CouponDiscount -> showCouponItem(bonuses, order.total.totalPrice, order.discountType ?: DiscountType.COUPON)
        is BonusDiscount -> showCashbackItem(discount, order.total.totalPrice)
      }

      // A fully covered order, for example totalPrice 0, shows no header. Any other total shows
      // the bonuses header.
      if (order.total.totalPrice == 0) {
        setHeader(null)
      } else {
        setHeader(bonusesPresenter)
      }
      return
    }
    showBonusesItem(bonuses)
  }

  /** Filled once the order's bonuses are valid. */
  override fun getFillState(): BookingFillState = if (valid) BookingFillState.FILLED else BookingFillState.NOT_FILLED

  fun configure(init: (CashbackTooltipState) -> Unit) {
    // The init block runs at once on the shared tooltip state. It is not stored, so it does not
    // run again on later binds.
    init.invoke(bonusesForm)
  }

  fun onBonusTypeSelected(l: (BonusType) -> Unit) {
    bonusTypeListener = l
  }

  fun onApplied(m: () -> Unit) {
    onApplied = m
  }
}
