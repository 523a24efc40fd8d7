package level.travel.presentation.components

import androidx.recyclerview.widget.LinearSnapHelper

/**
 * Settles the kid-age list with one age in the middle.
 */
class KidAgeSnapHelper : LinearSnapHelper()
