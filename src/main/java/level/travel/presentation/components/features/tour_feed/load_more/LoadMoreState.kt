/*
 * Holds a Compose-observable loading flag, seeded from the constructor argument, whose changes
 * recompose its readers.
 */
package level.travel.presentation.components.features.tour_feed.load_more

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class LoadMoreState(loading: Boolean) {
  val loading: MutableState<Boolean> = mutableStateOf<Boolean>(loading)
}
