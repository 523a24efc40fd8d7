package level.travel.presentation.components.features.auth.password

/**
 * Events raised by the password form: the reset link and submission of the typed password.
 */
interface PasswordFormListener {
  fun onClickReset()
  fun onClickSubmit(password: String)
}
