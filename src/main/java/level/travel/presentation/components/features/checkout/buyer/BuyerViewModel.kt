/*
 * Connects the buyer form to a client record. bindClient stores the client and copies its fields
 * into the shared BuyerState, the form edits those flows, and onClick passes a copy carrying the
 * edited values to onClickSave. The owner sets the expanded and completed flags and must assign
 * both lateinit callbacks first.
 */
package level.travel.presentation.components.features.checkout.buyer

import kotlinx.coroutines.flow.MutableStateFlow
import level.travel.model.dto.ClientDto

class BuyerViewModel(

) {
    private var client: ClientDto? = null
    /**
     * Overrides the default so the form starts expanded.
     */
    val state = BuyerState(
        expanded = MutableStateFlow(true)
    )

    lateinit var onClickSave: (ClientDto) -> Unit
    lateinit var onClickExpand: () -> Unit

    fun setCompleted(isCompleted: Boolean) {
        state.completed.value = isCompleted
    }

    fun setExpanded(isExpanded: Boolean) {
        state.expanded.value = isExpanded
    }

    fun onClick() {
        // Does nothing until bindClient has run, and other client properties pass through
        // unchanged.
        client?.let {
            client -> onClickSave(
                client.copy(
                    name = state.name.value,
                    surname = state.surname.value,
                    email = state.email.value,
                    phone = state.phone.value,
                )
            )
        }
    }

    fun bindClient(
        client: ClientDto,
    ) {
        this.client = client
        state.name.value = client.name ?: ""
        state.surname.value = client.surname ?: ""
        // A null phone falls back to unconfirmedPhone, and to empty text when both are null.
        state.phone.value = client.phone ?: client.unconfirmedPhone ?: ""
        state.email.value = client.email ?: ""
    }
}
