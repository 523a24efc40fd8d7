/*
 * Form model for a Russian passport with no expiration and a masked number field. Surname, name
 * and patronymic are checked by createRuNameValidator, and name and patronymic call their own
 * callbacks before onChangeAny. Filling, clearing and citizenship handling come from
 * BaseDocumentViewModel, whose citizenship handling empties the number and then restores this
 * field's mask.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models.documents

import level.travel.R
import level.travel.model.dto.booking.TouristDto
import level.travel.presentation.components.view_model.FieldViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.createRuNameValidator

class BookingRuPassportViewModel(
    touristDto: TouristDto,
    onChangeName: (String) -> Unit,
    onChangePatronymic: (String) -> Unit,
    onChangeAny: (String) -> Unit
) : BaseDocumentViewModel() {

    /**
     * With no expiration, FillStateResolver passes null as t2 when it counts the number.
     */
    override val expiration: FieldViewModel? = null
    override val surname: FieldViewModel = FieldViewModel(
        titleId = R.string.tourists_surname_field,
        initValue = touristDto.surname,
        errorId = R.string.tourists_passport_ru_surname_empty_error,
        maxLen = 50,
        onChange = onChangeAny,
        showError = true,
        validator = createRuNameValidator(
            R.string.tourists_passport_ru_surname_empty_error,
            R.string.tourists_passport_ru_surname_empty_error
        )
    )
    override val name: FieldViewModel = FieldViewModel(
        titleId = R.string.tourists_name_field,
        initValue = touristDto.name,
        errorId = R.string.tourists_passport_ru_name_empty_error,
        maxLen = 50,
        onChange = {
            onChangeName(it)
            onChangeAny(it)
        },
        showError = true,
        validator = createRuNameValidator(
            R.string.tourists_passport_ru_name_empty_error,
            R.string.tourists_passport_ru_name_empty_error
        )
    )
    /**
     * Unlike the birth certificate, this patronymic passes tourists_patronymic_empty_error for
     * both validator arguments.
     */
    override val patronymic: FieldViewModel? = FieldViewModel(
        titleId = R.string.tourists_patronymic_field,
        initValue = touristDto.patronymic,
        errorId = R.string.tourists_patronymic_empty_error,
        maxLen = 50,
        onChange = {
            onChangePatronymic(it)
            onChangeAny(it)
        },
        showError = true,
        validator = createRuNameValidator(
            R.string.tourists_patronymic_empty_error,
            R.string.tourists_patronymic_empty_error
        )
    )
    /**
     * This field has no validator or showError, unlike the name fields. Its initial value uses the
     * same "00 0000000" check as the other documents, written with != and the branches swapped,
     * and it keeps dashes, which fill later removes.
     */
    override val number: FieldViewModel = FieldViewModel(
        titleId = R.string.tourists_passport_russian_field,
        mask = "[0000] [000000]",
        initValue = if (touristDto.passport != "00 0000000") touristDto.passport else "",
        errorId = R.string.tourists_passport_ru_wrong_number_error,
        onChange = onChangeAny
    )
}
