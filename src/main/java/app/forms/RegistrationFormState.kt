/*
 * Groups a registration form's field states, a mutable loading flow, and lambdas that read the
 * agreement and promotions choices each time they are called.
 */
package app.forms

import kotlinx.coroutines.flow.MutableStateFlow
import level.travel.presentation.components.features.core.field.FieldState

class RegistrationFormState(
    val agreementProvider: () -> Boolean,
    val promotionsProvider: () -> Boolean,
    val email: FieldState,
    val phone: FieldState,
    val name: FieldState,
    val surname: FieldState,
    val loading: MutableStateFlow<Boolean>
)
