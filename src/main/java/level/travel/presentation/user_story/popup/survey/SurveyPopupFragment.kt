/*
 * Shows a survey popup built from a SurveyDto held in the fragment arguments and turns user
 * actions into view model events. newInstance stores the survey, onCreate reports it as Shown, the
 * composable content reports each submission, and real dismissals send Dismiss. The view model's
 * Dismiss effect closes the dialog.
 */
package level.travel.presentation.user_story.popup.survey

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.model.dto.popup.SurveyDto
import level.travel.presentation.components.features.popup.survey.PopupSurvey
import level.travel.presentation.user_story.popup.BasePopupFragment

class SurveyPopupFragment : BasePopupFragment() {

    private val viewModel by viewModels<SurveyPopupViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored fragment gets a non-null bundle, so Shown is sent once per fresh creation and
        // not again after recreation.
        if (savedInstanceState == null) {
            viewModel.setEvent(
                SurveyPopupEvent.Shown(
                    requireArguments().getParcelable<SurveyDto>(ARG_SURVEY)!!
                )
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sent on every dismissal except the teardown caused by a configuration change.
        if (activity?.isChangingConfigurations != true) {
            viewModel.setEvent(SurveyPopupEvent.Dismiss)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is suspended while the view lifecycle is below STARTED, so dismiss() runs
        // only when the view is started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            observeEffects(this)
        }
    }

    private fun observeEffects(scope: CoroutineScope) {
        viewModel.effectFlow
            .onEach {
                when (it) {
                    is SurveyPopupEffect.Dismiss -> dismiss()
                }
            }
            .launchIn(scope)
    }

    @Composable
    override fun PopupContent() {
        // The survey is read again from arguments; without ARG_SURVEY the !! throws.
        val survey = requireArguments().getParcelable<SurveyDto>(ARG_SURVEY)!!
        PopupSurvey(survey) {
            viewModel.setEvent(SurveyPopupEvent.Submitted(it))
        }
    }

    companion object {
        private const val ARG_SURVEY = "ARG_SURVEY"

        /**
         * Sets the argument that onCreate and PopupContent both require.
         */
        fun newInstance(survey: SurveyDto) = SurveyPopupFragment().apply {
            arguments = bundleOf(ARG_SURVEY to survey)
        }
    }
}
