/*
 * Holds the seven address inputs of one form section, labelled by the header resource passed in.
 * Region, city and street are plain fields with validator lists, while index, building, housing
 * and apartment are masked fields built from a mask string. isAddressValid runs every field
 * through FieldsValidator. toDto does not validate, so it copies whatever each field holds into a
 * DalravelAddressDto.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model

import androidx.annotation.StringRes
import level.travel.R
import level.travel.model.dto.dalravel.DalravelAddressDto
import level.travel.presentation.components.view_model.Validatable
import level.travel.presentation.components.view_model.asValidator
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.Validators
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.FieldsValidator
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.DalravelFieldViewModel
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.DalravelMaskedFieldViewModel

class AddressViewModel(@StringRes val headerRes: Int) {

	/**
	 * One list instance from a single defaultList() call goes to region, city and street, so all
	 * three validate by the same rules.
	 */
	private val validators = Validators.defaultList()

	val indexField = DalravelMaskedFieldViewModel(R.string.dalravel_registration_index_label, R.string.dalravel_registration_index_hint, "[000000]")
	val regionField = DalravelFieldViewModel(R.string.dalravel_registration_region_label, R.string.dalravel_registration_region_hint, validators)
	val cityField = DalravelFieldViewModel(R.string.dalravel_registration_city_label, R.string.dalravel_registration_city_hint, validators)
	val streetField = DalravelFieldViewModel(R.string.dalravel_registration_street_label, R.string.dalravel_registration_street_hint, validators, maxLength = 100)
	val buildingField = DalravelMaskedFieldViewModel(R.string.dalravel_registration_building_label, R.string.dalravel_registration_building_hint, "[099a]")
	val housingField = DalravelMaskedFieldViewModel(R.string.dalravel_registration_housing_label, R.string.dalravel_registration_housing_hint, "[099a]")
	val apartmentField = DalravelMaskedFieldViewModel(R.string.dalravel_registration_apartment_label, R.string.dalravel_registration_apartment_hint, "[099]")

	fun toDto() = DalravelAddressDto(
			index = indexField.value,
			region = regionField.value,
			city = cityField.value,
			street = streetField.value,
			building = buildingField.value,
			housing = housingField.value,
			apartment = apartmentField.value
	)

	/**
	 * Housing and apartment pass through asValidator(), and the other five fields are passed as
	 * they are. The result is FieldsValidator.areAllValid over all seven.
	 */
	fun isAddressValid(): Boolean {
		return FieldsValidator.areAllValid(
				indexField,
				regionField,
				cityField,
				streetField,
				buildingField,
				housingField.asValidator(),
				apartmentField.asValidator()
		)
	}
}
