/*
 * Sealed root of view model events such as DismissEvent and SelectPositionEvent.
 */
package level.travel.presentation.components.view_model

sealed class ViewModelEvent
