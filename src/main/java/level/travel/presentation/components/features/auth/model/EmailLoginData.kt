/*
 * Narrows UserLoginData's email to a non-null, reassignable property, leaving phone null.
 */
package level.travel.presentation.components.features.auth.model

data class EmailLoginData(override var email: String) : UserLoginData()
