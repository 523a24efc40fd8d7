/*
 * Pairs an option's text with a Compose state holding its checked flag.
 */
package level.travel.presentation.components.features.popup.survey

import androidx.compose.runtime.MutableState

internal class SurveyChoice(
    val text: String,
    val checked: MutableState<Boolean>
)
