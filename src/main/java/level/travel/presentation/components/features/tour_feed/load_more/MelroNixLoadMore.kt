/*
 * Renders the tour feed's load-more footer. It shows a centered spinner while the shared
 * LoadMoreState reports loading, and otherwise a full-width outlined button that calls
 * onClickLoadMore. The flag is read through MutableState during composition, so changing it
 * elsewhere recomposes this footer and swaps the two views. The preview stacks both states.
 */
package level.travel.presentation.components.features.tour_feed.load_more

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.presentation.components.features.core.button.OutlinedButton
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.deepTeal

@Composable
fun MelroNixLoadMore(
  state: LoadMoreState,
  onClickLoadMore: () -> Unit,
  modifier: Modifier = Modifier
) {
  // animateContentSize animates the height change when the 24dp spinner and the padded button
  // replace each other, instead of letting the footer jump.
  Box(
      modifier = modifier.fillMaxWidth().animateContentSize()
  ) {
    // Reading value here subscribes this composable to the flag. While loading, the button is not
    // composed, so this footer cannot call onClickLoadMore again until the flag returns to false.
    if (state.loading.value) {
      CircularProgressIndicator(
          modifier = Modifier.size(24.dp).align(Alignment.Center),
          color = colorResource(id = R.color.color_blue),
          strokeWidth = 2.dp
      )
    } else {
      // The button colour and label colour are both deepTeal, so the border and the text match.
      OutlinedButton(
          color = deepTeal,
          onClick = onClickLoadMore,
          modifier = Modifier.fillMaxWidth(),
          contentPadding = PaddingValues(horizontal = 20.dp,vertical = 10.dp),
          content = {
            Text(
                text = stringResource(R.string.tour_feed_load_more_tours_action),
                color = deepTeal,
                style = LevelTravelTheme.typography.body1
            )
          }
      )
    }
  }
}

@Preview
@Composable
private fun MelroNixLoadMorePreview() {
  LevelTravelTheme {
    Column(modifier = Modifier.padding(16.dp)) {
      MelroNixLoadMore(state = LoadMoreState(false),onClickLoadMore = {},)
      MelroNixLoadMore(state = LoadMoreState(true),onClickLoadMore = {},modifier = Modifier.padding(top = 16.dp))
    }
  }
}
