/*
 * Contract shared by the booking document forms: the name, number and expiration fields, a
 * fill-state calculation, citizenship handling, error clearing and fill from
 * TouristDocumentBinder. getFillState, which Validatable requires, always counts the number, while
 * resolveFillState lets callers leave it out.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models.documents

import androidx.databinding.Observable
import level.travel.presentation.components.Validatable
import level.travel.presentation.components.view_model.FieldViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.FillStateCalculator
import level.travel.presentation.user_story.tour_feed.modules.checkout.validator.BookingFillState

interface DocumentViewModel : Validatable<BookingFillState>, Observable, TouristDocumentBinder {
    val surname: FieldViewModel
    val name: FieldViewModel
    val patronymic: FieldViewModel?
    val number: FieldViewModel
    val expiration: FieldViewModel?
    /** Who issued the document, for documents that ask for it. */
    val issuer: FieldViewModel? get() = null

    /**
     * Вычисляет состояние заполнения документа.
     *
     * @param hasNumber true, если необходимо учесть номер документа.
     */
    fun resolveFillState(hasNumber: Boolean): BookingFillState

    override fun getFillState(): BookingFillState = resolveFillState(true)

    /**
     * Обрабатывает смену гражданства туриста.
     */
    fun onCitizenshipChanged(citizenshipIso: String)

    /** Drops the fields' errors, keeping their values. */
    fun clearErrors()

    object FillStateResolver {
        // With number = true, the calculator gets five fields in the order number, expiration,
        // surname, name, patronymic. With false it gets only surname, name and patronymic, so
        // number and expiration play no part in the result. A null expiration or patronymic is
        // passed through as null.
        fun resolve(document: DocumentViewModel, number: Boolean): BookingFillState = if (number) {
            FillStateCalculator.computeFillState(
                t1 = document.number,
                t2 = document.expiration,
                t3 = document.surname,
                t4 = document.name,
                t5 = document.patronymic
            )
        } else {
            FillStateCalculator.computeFillState(
                t1 = document.surname,
                t2 = document.name,
                t3 = document.patronymic
            )
        }
    }
}
