/*
 * Groups the employment section's inputs: type, company, period, position and a masked phone. Each
 * plain field gets its own validator list. Type and period use the DROPDOWN check, and company and
 * position use RU_TEXT plus SPACES. isEmploymentValid is the only derived result, and it needs all
 * five fields to pass.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model

import level.travel.R
import level.travel.presentation.components.view_model.Validatable
import level.travel.presentation.components.view_model.asValidator
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.Validators
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.FieldsValidator
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.DalravelFieldViewModel
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.DalravelMaskedFieldViewModel

class EmploymentViewModel {

	val headerRes = R.string.dalravel_employment_type_header

	val employmentTypeField = DalravelFieldViewModel(R.string.dalravel_employment_type_label, R.string.dalravel_employment_type_hint, listOf(Validators.DROPDOWN), maxLength = 2)
	val companyField = DalravelFieldViewModel(R.string.dalravel_employment_company_label, R.string.dalravel_employment_company_hint, listOf(Validators.RU_TEXT, Validators.SPACES), maxLength = 2)
	val periodField = DalravelFieldViewModel(R.string.dalravel_employment_period_label, R.string.dalravel_employment_period_hint, listOf(Validators.DROPDOWN))
	val positionField = DalravelFieldViewModel(R.string.dalravel_employment_position_label, R.string.dalravel_employment_position_hint, listOf(Validators.RU_TEXT, Validators.SPACES))
	val phoneField = DalravelMaskedFieldViewModel(R.string.dalravel_employment_phone_label, R.string.dalravel_employment_phone_hint, "+[0] ([000]) [000]-[00]-[00]")

	/**
	 * Company and position go through asValidator(), while type, period and phone are passed to
	 * FieldsValidator as they are.
	 */
	fun isEmploymentValid(): Boolean {
		return FieldsValidator.areAllValid(
				employmentTypeField,
				companyField.asValidator(),
				periodField,
				positionField.asValidator(),
				phoneField
		)
	}
}
