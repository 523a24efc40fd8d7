package level.travel.presentation.components.features.auth.password

/**
 * Events raised by the password form: email edits and submission.
 */
interface PasswordFormListener {
  fun onEmailChanged(email: String)
  fun onSubmit()
}
