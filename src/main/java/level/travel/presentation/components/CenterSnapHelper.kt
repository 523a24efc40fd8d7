package level.travel.presentation.components

import androidx.recyclerview.widget.LinearSnapHelper

/**
 * Settles a horizontal picker list with one item in the middle.
 */
class CenterSnapHelper : LinearSnapHelper()
