/*
 * Embeds the buyer form, written in Compose, in an ordinary Android view. The view model is held
 * in Compose state, so assigning it makes Content recompose. While it is null, only the app theme
 * is drawn and the form is not. Once set, the form receives its BuyerState, its expand callback
 * and its onClick method.
 */
package level.travel.presentation.components.features.checkout.buyer

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import level.travel.presentation.util.theme.LevelTravelTheme

class BuyerDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    var viewModel by mutableStateOf<BuyerViewModel?>(null)

    @Composable
    override fun Content() {
        LevelTravelTheme {
            // A local copy lets the compiler smart-cast the delegated property after the null
            // check.
            val viewModel = viewModel
            if (viewModel != null) {
                // Reading onClickExpand throws if that lateinit callback was never assigned, so it
                // must be set before the view model is assigned.
                BuyerData(
                    state = viewModel.state,
                    onClickExpand = viewModel.onClickExpand,
                    onClickSubmit = viewModel::onClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                        .padding(top = 2.dp, bottom = 8.dp),
                )
            }
        }
    }

}
