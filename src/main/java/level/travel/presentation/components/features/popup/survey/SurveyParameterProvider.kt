/*
 * Supplies two SurveyDto samples for Compose previews, so each preview using it renders once per
 * survey. The first has one question with three answers, and the second has two questions with two
 * answers each.
 */
package level.travel.presentation.components.features.popup.survey

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import level.travel.model.dto.popup.SurveyDto
import level.travel.model.dto.popup.SurveyQuestionDto

/**
 * Preview surveys: one question, and two questions.
 */
class SurveyParameterProvider : PreviewParameterProvider<SurveyDto> {
    /**
     * Both samples use the same "preview" first argument and differ only in their question lists.
     * The answers keep the order given in each array.
     */
    override val values = sequenceOf(
        SurveyDto(
            "preview",
            listOf(SurveyQuestionDto("Где вы обычно покупаете туры?", arrayOf("Онлайн", "В турагентстве", "У туроператора")))
        ),
        SurveyDto(
            "preview",
            listOf(
                SurveyQuestionDto("Где вы обычно покупаете туры?", arrayOf("Онлайн", "В турагентстве")),
                SurveyQuestionDto("Как часто вы путешествуете?", arrayOf("Раз в год", "Чаще"))
            )
        )
    )
}
