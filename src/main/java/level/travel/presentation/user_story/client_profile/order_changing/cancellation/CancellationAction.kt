/*
 * A closed set of navigation actions for the cancellation flow; some carry data, such as the
 * order, an enabled flag, an option name or index, a file or an error message, while the rest are
 * singletons.
 */
package level.travel.presentation.user_story.client_profile.order_changing.cancellation

import java.io.File
import level.travel.model.dto.client.ClientOrderDto
import level.travel.presentation.components.view_model.NavigationAction

sealed class CancellationAction: NavigationAction {
   object Dismiss: CancellationAction()
   class SetEnabled(val enabled: Boolean): CancellationAction()
   class CancelOrder(val order: ClientOrderDto): CancellationAction()
   object Retry: CancellationAction()
   object Close: CancellationAction()
   class SelectOption(val name: String): CancellationAction()
   object Submit: CancellationAction()
   /**
    * Selects by numeric position, while SelectOption selects by name.
    */
   class SelectIndex(val position: Int): CancellationAction()
   class ExportFile(val file: File): CancellationAction()
   /**
    * message is public, so the screen handling this action can read it.
    */
   class ShowError(val message: String): CancellationAction()
}
