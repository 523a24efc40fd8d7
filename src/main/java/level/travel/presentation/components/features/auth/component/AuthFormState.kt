package level.travel.presentation.components.features.auth.component

import kotlinx.coroutines.flow.MutableStateFlow

import level.travel.model.dto.ClientDto

/**
 * Default state has no client, an empty email and a disabled form.
 */
internal class AuthFormState(
    val clientFlow: MutableStateFlow<ClientDto?> = MutableStateFlow(null),
    val email: String = "",
    val isEnabled: Boolean = false
)
