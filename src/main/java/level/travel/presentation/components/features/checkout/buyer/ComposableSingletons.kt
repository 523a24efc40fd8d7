/*
 * Supplies a composable lambda that renders buyerData with fixed sample buyer values. The
 * BuyerState sits inside remembered Compose state, so the same instance and its flows survive
 * recomposition. Both callbacks write only to that instance's expanded flow, and the sample leaves
 * completed at its default of false.
 */
package level.travel.presentation.components.features.checkout.buyer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.MutableStateFlow

internal object ComposableSingletons {

    internal object BuyerDataKt {

        // Sample buyer; expanding and saving only toggle the expanded flag.
        @JvmField
        val content: @Composable () -> Unit = {
            val state = remember {
                mutableStateOf(
                    BuyerState(
                        name = MutableStateFlow("Иван"),
                        surname = MutableStateFlow("Петров"),
                        email = MutableStateFlow("buyer@mail.example"),
                        phone = MutableStateFlow("+70000000000")
                    )
                )
            }
            buyerData(
                state = state.value,
                onClickExpand = { state.value.expanded.value = true },
                onClickSave = { state.value.expanded.value = false }
            )
        }

    }
}
