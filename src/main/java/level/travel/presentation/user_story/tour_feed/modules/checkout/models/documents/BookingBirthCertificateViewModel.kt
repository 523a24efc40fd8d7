/*
 * Form model for a birth certificate with no expiration. Surname, name and patronymic are checked
 * by createRuNameValidator, the number by createCertNumberValidator, and every field starts from
 * the tourist passed in. Each field reports edits through onChangeAny, and name and patronymic
 * call their own callbacks first. Filling, clearing and citizenship handling come from
 * BaseDocumentViewModel.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models.documents

import level.travel.R
import level.travel.model.dto.booking.TouristDto
import level.travel.presentation.components.view_model.FieldViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.createCertNumberValidator
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.createRuNameValidator

class BookingBirthCertificateViewModel(
    touristDto: TouristDto,
    onChangeName: (String) -> Unit,
    onChangePatronymic: (String) -> Unit,
    onChangeAny: (String) -> Unit
) : BaseDocumentViewModel() {

    /**
     * A null expiration makes fill, clearErrors and onCitizenshipChanged skip it, and it reaches
     * the fill-state calculation as t2 = null.
     */
    override val expiration: FieldViewModel? = null
    override val surname: FieldViewModel = FieldViewModel(
        titleId = R.string.tourists_surname_field,
        initValue = touristDto.surname,
        errorId = R.string.tourists_certificate_surname_empty_error,
        maxLen = 50,
        onChange = onChangeAny,
        showError = true,
        validator = createRuNameValidator(
            R.string.tourists_certificate_surname_empty_error,
            R.string.tourists_certificate_surname_empty_error
        )
    )
    /**
     * For each edit, onChangeName runs before onChangeAny, so the name callback sees the value
     * first.
     */
    override val name: FieldViewModel = FieldViewModel(
        titleId = R.string.tourists_name_field,
        initValue = touristDto.name,
        errorId = R.string.tourists_certificate_name_empty_error,
        maxLen = 50,
        onChange = {
            onChangeName(it)
            onChangeAny(it)
        },
        showError = true,
        validator = createRuNameValidator(
            R.string.tourists_certificate_name_empty_error,
            R.string.tourists_certificate_name_empty_error
        )
    )
    /**
     * Only the patronymic gives its validator two different error ids, the second being
     * tourists_patronymic_not_ru_error. Surname and name pass the empty error for both.
     */
    override val patronymic: FieldViewModel? = FieldViewModel(
        titleId = R.string.tourists_patronymic_field,
        initValue = touristDto.patronymic,
        errorId = R.string.tourists_certificate_patronymic_empty_error,
        maxLen = 50,
        onChange = {
            onChangePatronymic(it)
            onChangeAny(it)
        },
        showError = true,
        validator = createRuNameValidator(
            R.string.tourists_certificate_patronymic_empty_error,
            R.string.tourists_patronymic_not_ru_error
        )
    )
    /**
     * The constructor applies only the "00 0000000" check, while fill also strips dashes. A
     * passport "12-34" therefore shows as "12-34" here but as "1234" after fill.
     */
    override val number: FieldViewModel = FieldViewModel(
        titleId = R.string.tourists_birth_certificate_field,
        hintId = R.string.tourists_birth_certificate_hint,
        initValue = if (touristDto.passport == "00 0000000") "" else touristDto.passport,
        errorId = R.string.tourists_certificate_wrong_number_error,
        maxLen = 50,
        onChange = onChangeAny,
        showError = true,
        validator = createCertNumberValidator(R.string.tourists_certificate_wrong_number_error)
    )

}
