package level.travel.presentation.user_story.tour_feed.modules.dalravel.util

import level.travel.presentation.components.view_model.Validatable

internal object FieldsValidator {

	/**
	 * With no fields passed this returns true.
	 */
	fun areAllValid(vararg fields: Validatable): Boolean {
		var valid = true
		// every field is checked, without stopping at the first invalid one
		for (field in fields) {
			// `and` does not short-circuit, so isValid() runs on every field.
			valid = valid and field.isValid()
		}
		return valid
	}
}
