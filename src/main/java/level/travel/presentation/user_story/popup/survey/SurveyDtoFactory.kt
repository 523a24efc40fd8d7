/*
 * Builds the single survey shown by the popup: a fixed identifier paired with one question whose
 * title and options are read through the ResourceProvider each time createSurvey is called.
 */
package level.travel.presentation.user_story.popup.survey

import level.travel.R
import level.travel.model.dto.popup.SurveyDto
import level.travel.model.dto.popup.SurveyQuestionDto
import level.travel.presentation.ResourceProvider

object SurveyDtoFactory {

    fun createSurvey(resources: ResourceProvider) = SurveyDto(
        "my_travel_supplier_v2022-01-11",
        listOf(
            run {
                val key = R.array.popup_segmentation_options
                SurveyQuestionDto(
                    resources.getString(R.string.popup_segmentation_dialog_title),
                    resources.getStringArray(key)!!,
                )
            },
        )
    )
}
