/*
 * SMS form snapshot: phone, loading flag, code fields, nullable error flow.
 */
package app.forms

import kotlinx.coroutines.flow.StateFlow

data class SmsFormState(
    val phone: String,
    val isLoading: Boolean,
    val fields: List<SmsFormFieldState>,
    val error: StateFlow<String?>
)
