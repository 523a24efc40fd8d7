/*
 * Bundles a client flow that starts at null by default, an email string and an enabled flag.
 */
package level.travel.presentation.components.features.auth.component

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import level.travel.model.dto.ClientDto

class AuthFormState(
    val clientFlow: StateFlow<ClientDto?> = MutableStateFlow(null),
    val email: String = "",
    val isEnabled: Boolean = false
)
