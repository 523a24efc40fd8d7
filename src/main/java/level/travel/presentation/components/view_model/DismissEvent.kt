/*
 * Singleton ViewModelEvent that signals a dismiss and carries no data.
 */
package level.travel.presentation.components.view_model

object DismissEvent : ViewModelEvent()
