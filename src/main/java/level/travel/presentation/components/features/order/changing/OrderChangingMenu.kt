/*
 * Renders the order-changing screen as a white Scaffold, with a top bar holding a title and a
 * navigate-up action above a column of action rows. The column has one row, the order-cancellation
 * action: its subtitle comes from the cancellation view state, and a tap goes to
 * onClickCancellation. OrderEditingItem lays out each row with ConstraintLayout, and the preview
 * renders the menu inside LevelTravelTheme with sample state.
 */
package level.travel.presentation.components.features.order.changing

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import level.travel.R
import level.travel.presentation.components.features.core.app_bar.FragmentTopAppBar
import level.travel.presentation.components.features.order.changing.cancellation.OrderCancellationViewState
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun OrderChangingMenu(
  state: OrderCancellationViewState,
  navController: NavController,
  onClickNavigateUp: () -> Unit,
  onClickCancellation: () -> Unit,
) {
  Scaffold(
    topBar = {
      FragmentTopAppBar(stringResource(R.string.order_details_edit_choose_action_text), onClickNavigateUp)
    },
    backgroundColor = colorResource(R.color.color_white)
  ) {
    Column {
      // Only the description field of the state is read on this screen.
      OrderEditingItem(R.string.order_details_cancel_order_action, state.description, onClickCancellation)
    }
  }
}


@Preview
@Composable
fun OrderChangingMenuPreview() = LevelTravelTheme { OrderChangingMenu(
  navController = rememberNavController(),
  onClickCancellation = { TODO() },
  onClickNavigateUp = { TODO() },
  state = OrderCancellationViewState(
    description = "...",
    reason = "",
    reasonWeight = FontWeight.Normal,
    reasonColor = R.color.color_text_hint,
    confirmation = null,
    files = null,
    loading = false,
  )
)
}

@Composable
private fun OrderEditingItem(@StringRes titleRes: Int, description: String, onClick: () -> Unit) {
  // The click modifier is on the row container, so the title, description and arrow all share one
  // tap target.
  ConstraintLayout(
    modifier = Modifier
      .fillMaxWidth()
      .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 16.dp)
      .noRippleClickable(onClick)
  ) {
    val (
      title,
      descriptionRef,
      image ) = createRefs()

    Text(
      text = stringResource(titleRes),
      fontSize = 20.sp,
      fontWeight = FontWeight.Bold,
      modifier = Modifier.constrainAs(title) {
        // The title anchors the top-start corner, and the description is positioned relative to
        // it.
        top.linkTo(parent.top)
        start.linkTo(parent.start)
      }
    )

    Text(
      text = description,
      fontSize = 14.sp,
      lineHeight = 16.sp,
      modifier = Modifier.constrainAs(descriptionRef) {
        top.linkTo(title.bottom, 8.dp)
        start.linkTo(parent.start)
        // The description spans from the parent start to 20dp before the arrow, and
        // fillToConstraints sets its width to exactly that span, so long text wraps instead of
        // running under the arrow.
        end.linkTo(image.start, 20.dp)

        width = Dimension.fillToConstraints
      }
    )

    Image(
      painter = painterResource(R.drawable.ic_arrow_continue),
      contentDescription = null,
      modifier = Modifier.constrainAs(image) {
        // Linking both top and bottom to the parent centres the arrow vertically over the row's
        // full height.
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        end.linkTo(parent.end)
      }
    )
  }
}
