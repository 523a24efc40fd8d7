/*
 * Shows the auth suggestion tooltip as popup content and reports to AuthAnalyticsViewModel:
 * logRetry when the content first composes, onCloseClicked from the tooltip's close action, and
 * logScreenOpened after the popup is dismissed.
 */
package level.travel.presentation.user_story.auth.view

import android.content.DialogInterface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import level.travel.presentation.components.features.auth.component.AuthSuggestionTooltip
import level.travel.presentation.user_story.auth.view_model.AuthAnalyticsViewModel
import level.travel.presentation.user_story.popup.BasePopupFragment

class AuthSuggestionPopupFragment : BasePopupFragment() {
    private val viewModel: AuthAnalyticsViewModel by viewModels()

    @Composable
    override fun PopupContent() {
        LaunchedEffect(Unit) {
            viewModel.logRetry()
        }
        AuthSuggestionTooltip(
            Modifier,
            viewModel::onCloseClicked,
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dismissals caused by a configuration change such as rotation are skipped, so they do not
        // log; a null activity still logs, because null is not true.
        if (activity?.isChangingConfigurations != true) {
            viewModel.logScreenOpened()
        }
    }
}
