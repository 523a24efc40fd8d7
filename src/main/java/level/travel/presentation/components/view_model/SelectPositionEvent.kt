/*
 * ViewModelEvent whose only data is a step position.
 */
package level.travel.presentation.components.view_model

class SelectPositionEvent(val position: Int) : ViewModelEvent()
