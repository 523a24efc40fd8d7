/*
 * Stores one composable that renders RoomDetails with a fake room description, built with the
 * argument false, and with no navigation defaults.
 */
package level.travel.presentation.components.features.hotel.offers

import androidx.compose.runtime.Composable
import level.travel.business_logic.factory.fake.FakeRoomDescription

object `ComposableSingletons$RoomDetailsComposeKt` {
    val `lambda-1`: @Composable () -> Unit = {
        RoomDetails(
            roomDescription = FakeRoomDescription.createRoomDescription(false),
            getNavigationDefaults = null,
        )
    }
}
