/*
 * Collects the passport section: the masked serialField, numberField, dateField and codeField,
 * plus a free-text issuer with default validators and a 100-character limit. isPassportValid
 * requires all five fields to pass, and toDto maps them into a DalravelPassportDto.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model

import level.travel.R
import level.travel.model.dto.dalravel.DalravelPassportDto
import level.travel.presentation.components.view_model.Validatable
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.Validators
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.FieldsValidator
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.DalravelFieldViewModel
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.DalravelMaskedFieldViewModel

class PassportViewModel {

	val headerRes = R.string.dalravel_passport_header

	val serialField = DalravelMaskedFieldViewModel(R.string.dalravel_passport_serial_label, R.string.dalravel_passport_serial_hint, "[00] [00]")
	val numberField = DalravelMaskedFieldViewModel(R.string.dalravel_passport_number_label, R.string.dalravel_passport_number_hint, "[000000]")
	val dateField = DalravelMaskedFieldViewModel(R.string.dalravel_passport_date_label, R.string.dalravel_passport_date_hint, "[00]{.}[00]{.}[0000]")
	val codeField = DalravelMaskedFieldViewModel(R.string.dalravel_passport_code_label, R.string.dalravel_passport_code_hint, "[000]-[000]")
	val issuerField = DalravelFieldViewModel(R.string.dalravel_passport_issuer_label, R.string.dalravel_passport_issuer_hint, Validators.defaultList(), maxLength = 100)

	/**
	 * The code comes from formattedValue and not from value, unlike every other field here, so the
	 * DTO gets it in the form the field formats it.
	 */
	fun toDto() = DalravelPassportDto(
			serial = serialField.value,
			number = numberField.value,
			date = dateField.value,
			code = codeField.formattedValue,
			issuer = issuerField.value
	)

	/**
	 * All five fields go to FieldsValidator as they are, and none is wrapped in asValidator().
	 */
	fun isPassportValid(): Boolean {
		return FieldsValidator.areAllValid(
				serialField,
				numberField,
				dateField,
				codeField,
				issuerField
		)
	}
}
