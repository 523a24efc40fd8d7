package level.travel.presentation.components.features.auth.registration

interface RegistrationListener {
  /**
   * The index is the character offset tapped in the consent text.
   */
  fun onClickPromotions(index: Int)
  fun onClickAgreement(index: Int)
  fun onSubmit()
}
