/*
 * Shared behaviour for documents that keep a single number field. fill copies a tourist's data
 * into the fields, clearErrors resets each one, and a citizenship change empties the number and
 * expiration while keeping their masks. Subclasses supply the fields, and an expiration or
 * patronymic left null is skipped through safe calls.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models.documents

import androidx.databinding.BaseObservable
import level.travel.model.dto.booking.TouristDto
import level.travel.presentation.user_story.tour_feed.modules.checkout.validator.BookingFillState

abstract class BaseDocumentViewModel : BaseObservable(), DocumentViewModel {

    override fun fill(touristDto: TouristDto) {
        // A passport equal to "00 0000000" becomes empty, and any other passport loses its dashes,
        // so "12-34" becomes "1234".
        number.value =
            if (touristDto.passport == "00 0000000") "" else touristDto.passport?.replace("-", "")
        expiration?.value = touristDto.passportIssuedOn
        surname.value = touristDto.surname
        name.value = touristDto.name
        patronymic?.value = touristDto.patronymic
        notifyChange()
    }

    override fun resolveFillState(hasNumber: Boolean): BookingFillState
        = DocumentViewModel.FillStateResolver.resolve(this, hasNumber)

    override fun clearErrors() {
        number.reset()
        expiration?.reset()
        surname.reset()
        name.reset()
        patronymic?.reset()
        notifyChange()
    }

    override fun onCitizenshipChanged(citizenshipIso: String) {
        val mask = number.mask
        number.value = null
        number.mask = null
        number.mask = mask
        number.highlight = false
        expiration?.let {
            it.value = null
            it.mask = null
            it.mask = "[00]{.}[00]{.}[0000]"
            it.highlight = false
        }
    }

}
