/*
 * Configures a FieldViewModel for dalravel form inputs. The hint resource is used as both the
 * initial and the default error text whenever initialErrorLocal is null. The validator is built
 * from the field name and the validator list.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.util

import androidx.annotation.StringRes
import level.travel.R
import level.travel.presentation.components.view_model.FieldViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.Validators
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.createValidator

/**
 * inputType defaults from minLength, so minLength 2 gives multi-line text input and the default of
 * 1 gives single-line input.
 */
class DalravelFieldViewModel(
		@StringRes fieldName: Int,
		@StringRes hint: Int,
		validators: List<Validators> = listOf(Validators.RU_TEXT),
		value: String? = null,
		val minLength: Int = 1,
		val maxLength: Int = 1,
		val inputType: Int = getInputType(minLength),
		initialErrorLocal: Int? = null,
		isHighlight: Boolean = false
) : FieldViewModel(
		fieldName,
		value = value,
		normalTextColor = R.color.color_gray_dark,
		initialErrorLocal = initialErrorLocal ?: hint,
		defaultErrorLocal = initialErrorLocal ?: hint,
		validator = createValidator(fieldName, validators = validators)) {
	/**
	 * highlight is not passed to the FieldViewModel constructor, so it is assigned here after that
	 * constructor has run.
	 */
	init {
		highlight = isHighlight
	}
}
