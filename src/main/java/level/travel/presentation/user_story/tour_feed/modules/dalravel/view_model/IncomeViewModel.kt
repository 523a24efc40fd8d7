/*
 * Wraps a single income field that is held to digits in two ways: the DIGITS validator and a
 * numeric keyboard input type. Validity is FieldsValidator's verdict on that one field. toDto
 * copies the value into a DalravelIncomeDto without checking it.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model

import android.text.InputType
import level.travel.R
import level.travel.model.dto.dalravel.DalravelIncomeDto
import level.travel.presentation.components.view_model.Validatable
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.Validators
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.FieldsValidator
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.DalravelFieldViewModel

class IncomeViewModel {

	val incomeField = DalravelFieldViewModel(
			R.string.dalravel_employment_income_label, R.string.dalravel_employment_income_hint, listOf(Validators.DIGITS),
			inputType = InputType.TYPE_CLASS_NUMBER
	)

	fun toDto() = DalravelIncomeDto(incomeField.value)

	fun isIncomeValid(): Boolean {
		return FieldsValidator.areAllValid(incomeField)
	}
}
