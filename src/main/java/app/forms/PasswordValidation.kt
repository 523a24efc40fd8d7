/*
 * Result of one password rule: whether it passes, plus its display text.
 */
package app.forms

data class PasswordValidation(
    val valid: Boolean,
    val text: String
)
