/*
 * Holds the order-wishes page state: a Compose snapshot map from each simple wish to whether it is
 * checked, the join-tour and additional wishes, and whether the save button shows. The companion
 * builds the starting state, with every simple wish unchecked and the button hidden.
 */
package level.travel.presentation.components.features.checkout.order_wish

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import level.travel.business_logic.factory.OrderWishFactory
import level.travel.model.dto.booking.OrderWish

/**
 * Copying this data class keeps the same simpleWishes map, so checking a wish through a copy also
 * changes it in the original.
 */
data class OrderWishesPageState(
  val simpleWishes: SnapshotStateMap<OrderWish.SimpleWish, Boolean>,
  val joinTourWish: OrderWish.JoinTourWish,
  val additionalWish: OrderWish.AdditionalWish,
  val isSaveButtonVisible: Boolean
) {

  companion object {

    fun createInitialState(): OrderWishesPageState {
      return OrderWishesPageState(
        simpleWishes = mutableStateMapOf(
          OrderWishFactory.createCribWish() to false,
          OrderWishFactory.createLargeBedWish() to false,
          OrderWishFactory.createSeparateBedsWish() to false,
          OrderWishFactory.createNiceViewWish() to false,
          OrderWishFactory.createBalconyWish() to false,
          OrderWishFactory.createQuietRoomWish() to false,
          OrderWishFactory.createBirthdayWish() to false,
          OrderWishFactory.createHoneymoonWish() to false,
        ),
        joinTourWish = OrderWishFactory.createJoinTourWish(),
        additionalWish = OrderWishFactory.createAdditionalWish(),
        isSaveButtonVisible = false,
      )
    }
  }
}
