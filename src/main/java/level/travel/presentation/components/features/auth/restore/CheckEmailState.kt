/*
 * Holds the shown address and whether the open-mail button appears.
 */
package level.travel.presentation.components.features.auth.restore

class CheckEmailState(
  val email: String = "",
  val emailButtonVisible: Boolean = false
)
