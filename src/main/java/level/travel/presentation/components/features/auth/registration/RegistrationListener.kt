package level.travel.presentation.components.features.auth.registration

interface RegistrationListener {
  /**
   * Fields are identified by index, not by name or state object.
   */
  fun onFieldValueChanged(index: Int)
  fun onFieldFocusChanged(index: Int)
  fun onSubmit()
}
