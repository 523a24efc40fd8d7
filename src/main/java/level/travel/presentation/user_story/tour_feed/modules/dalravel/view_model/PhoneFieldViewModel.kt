/*
 * Holds one masked phone field and reports its validity through FieldsValidator.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model

import level.travel.R
import level.travel.presentation.components.view_model.Validatable
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.FieldsValidator
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.DalravelMaskedFieldViewModel

class PhoneFieldViewModel {

	private val headerRes = R.string.dalravel_address_match

	val phoneField = DalravelMaskedFieldViewModel(R.string.dalravel_phone_label, R.string.dalravel_phone_hint, "+[0] ([000]) [000]-[00]-[00]")

	fun isPhoneValid(): Boolean {
		return FieldsValidator.areAllValid(phoneField)
	}
}
