/*
 * Bundles current-index and completion Compose states with a read-only list of survey questions.
 */
package level.travel.presentation.components.features.popup.survey

import androidx.compose.runtime.MutableState

internal class SurveyState(
    val currentIndex: MutableState<Int>,
    val isComplete: MutableState<Boolean>,
    val questions: List<SurveyQuestion>
)
