/*
 * Holds the buyer's four text fields and the expanded and completed flags as separate mutable
 * flows. Text starts empty and both flags start false.
 */
package level.travel.presentation.components.features.checkout.buyer

import kotlinx.coroutines.flow.MutableStateFlow

class BuyerState(
    val name: MutableStateFlow<String> = MutableStateFlow(""),
    val surname: MutableStateFlow<String> = MutableStateFlow(""),
    val email: MutableStateFlow<String> = MutableStateFlow(""),
    val phone: MutableStateFlow<String> = MutableStateFlow(""),

    val expanded: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val completed: MutableStateFlow<Boolean> = MutableStateFlow(false),
)
