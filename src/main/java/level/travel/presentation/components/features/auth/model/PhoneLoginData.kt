/*
 * Narrows UserLoginData's phone to a non-null, reassignable property, leaving email null.
 */
package level.travel.presentation.components.features.auth.model

data class PhoneLoginData(override var phone: String) : UserLoginData()
