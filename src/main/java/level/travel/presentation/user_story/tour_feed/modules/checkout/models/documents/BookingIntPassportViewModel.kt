/*
 * Form model for an international passport that holds two number fields and exposes one of them as
 * number, chosen by the current citizenship: the masked passportNumberRu for "RU", the free-text
 * passportNumberIntl otherwise. The constructor sets the starting citizenship, and
 * onCitizenshipChanged replaces it and empties both number fields and the expiration. fill writes
 * both number fields, so whichever becomes active later shows the passport. There is no
 * patronymic, and clearErrors resets both number fields, not only the active one.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models.documents

import androidx.databinding.BaseObservable
import java.util.Date
import level.travel.R
import level.travel.model.dto.booking.TouristDto
import level.travel.presentation.components.view_model.FieldViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.createAddressValidator
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.createDateValidator
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.createEnTextValidator
import level.travel.presentation.user_story.tour_feed.modules.checkout.validator.BookingFillState

class BookingIntPassportViewModel(
    touristDto: TouristDto,
    currentDate: Date?,
    citizenshipIso2: String,
    onChangeName: (String) -> Unit,
    onChangeAny: (String) -> Unit
) : BaseObservable(), DocumentViewModel {

    /**
     * This is compared exactly with "RU" in number, so any other string, including "ru", selects
     * passportNumberIntl.
     */
    private var citizenship: String = citizenshipIso2

    /**
     * This field gets no validator or showError argument, unlike the other fields, so it takes
     * FieldViewModel's defaults for them.
     */
    val passportNumberRu = FieldViewModel(
        titleId = R.string.tourists_passport_international_field,
        mask = "[00] [0000000]",
        initValue = if (touristDto.passport == "00 0000000") "" else touristDto.passport,
        hintId = R.string.tourists_passport_russian_hint,
        errorId = R.string.tourists_passport_int_wrong_number_error,
        onChange = onChangeAny
    )
    /**
     * The validator comes from createAddressValidator with the empty-number error for both
     * arguments, and input is capped at 20 characters.
     */
    val passportNumberIntl = FieldViewModel(
        titleId = R.string.tourists_passport_international_field,
        initValue = if (touristDto.passport == "00 0000000") "" else touristDto.passport,
        hintId = R.string.common_empty_text,
        errorId = R.string.tourists_passport_int_number_empty_error,
        maxLen = 20,
        onChange = onChangeAny,
        showError = true,
        validator = createAddressValidator(
            R.string.tourists_passport_int_number_empty_error,
            R.string.tourists_passport_int_number_empty_error
        )
    )
    /**
     * createDateValidator gets checkBefore = false and minDate = currentDate, and currentDate may
     * be null because the constructor accepts Date?.
     */
    override val expiration: FieldViewModel = FieldViewModel(
        titleId = R.string.tourists_passport_expiration_field,
        mask = "[00]{.}[00]{.}[0000]",
        initValue = touristDto.passportExpiresOn,
        hintId = R.string.tourists_birth_date_hint,
        errorId = R.string.tourists_passport_int_expiration_empty_error,
        onChange = onChangeAny,
        showError = true,
        validator = createDateValidator(
            R.string.tourists_passport_int_expiration_empty_error,
            R.string.tourists_passport_int_wrong_expiration_error,
            checkBefore = false,
            minDate = currentDate
        )
    )
    /**
     * Surname and name use createEnTextValidator, whereas the Russian passport and birth
     * certificate use createRuNameValidator.
     */
    override val surname: FieldViewModel = FieldViewModel(
        titleId = R.string.tourists_surname_field,
        initValue = touristDto.surname,
        errorId = R.string.tourists_passport_int_surname_empty_error,
        maxLen = 50,
        onChange = onChangeAny,
        showError = true,
        validator = createEnTextValidator(
            R.string.tourists_passport_int_surname_empty_error,
            R.string.tourists_passport_int_surname_empty_error
        )
    )
    override val name: FieldViewModel = FieldViewModel(
        titleId = R.string.tourists_name_field,
        initValue = touristDto.name,
        errorId = R.string.tourists_passport_int_name_empty_error,
        maxLen = 50,
        onChange = {
            onChangeName(it)
            onChangeAny(it)
        },
        showError = true,
        validator = createEnTextValidator(
            R.string.tourists_passport_int_name_empty_error,
            R.string.tourists_passport_int_name_empty_error
        )
    )
    /**
     * A null patronymic is passed as null to both fill-state calculations, and fill and
     * clearErrors never touch it.
     */
    override val patronymic: FieldViewModel? = null

    override fun fill(touristDto: TouristDto) {
        // Both number fields receive the raw passport, so switching citizenship later still shows
        // it. Here the placeholder check is applied, as in the constructor, but no dash stripping.
        passportNumberRu.value = if (touristDto.passport == "00 0000000") "" else touristDto.passport
        passportNumberIntl.value = if (touristDto.passport == "00 0000000") "" else touristDto.passport
        expiration.value = touristDto.passportExpiresOn
        surname.value = touristDto.surname
        name.value = touristDto.name
        notifyChange()
    }

    /**
     * The field is recomputed on each read, so FillStateResolver sees the one chosen by the latest
     * citizenship. A reference kept across a citizenship change still points to the old field.
     */
    override val number: FieldViewModel
        get() = if (citizenship == "RU") passportNumberRu else passportNumberIntl

    override fun resolveFillState(hasNumber: Boolean): BookingFillState
        = DocumentViewModel.FillStateResolver.resolve(this, hasNumber)

    override fun clearErrors() {
        passportNumberRu.reset()
        passportNumberIntl.reset()
        expiration.reset()
        surname.reset()
        name.reset()
        notifyChange()
    }

    /**
     * citizenship is stored first so that number already points at the new field. Both number
     * fields are emptied because either may have been active. passportNumberIntl has no mask, so
     * only its value and highlight are reset. The expiration is emptied as in
     * BaseDocumentViewModel, but its highlight is turned off before the value rather than after.
     */
    override fun onCitizenshipChanged(citizenshipIso: String) {
        citizenship = citizenshipIso
        passportNumberRu.value = null
        passportNumberRu.mask = null
        passportNumberRu.mask = "[00] [0000000]"
        passportNumberRu.highlight = false
        passportNumberIntl.value = null
        passportNumberIntl.highlight = false
        expiration.let {
            it.highlight = false
            it.value = null
            it.mask = null
            it.mask = "[00]{.}[00]{.}[0000]"
        }
    }
}
