/*
 * Rates a group of form fields as filled, partially filled or not filled, judging them by their
 * validity and by whether their values are null.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import level.travel.presentation.components.view_model.FieldViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.validator.BookingFillState

object FillStateCalculator {

    /** The same for up to five fields, absent ones (null) left out. */
    fun computeFillState(
        t1: FieldViewModel?,
        t2: FieldViewModel?,
        t3: FieldViewModel?,
        t4: FieldViewModel? = null,
        t5: FieldViewModel? = null,
    ): BookingFillState = computeFillState(*listOfNotNull(t1, t2, t3, t4, t5).toTypedArray())

    /**
     * If every field is valid, the result is FILLED, and that includes an empty input. Otherwise
     * the result is NOT_FILLED only when every value is null. For three fields with one invalid
     * and two null values, the count of nulls is 2, which is not 3, so the result is
     * PARTIALLY_FILLED.
     */
    fun computeFillState(vararg input: FieldViewModel): BookingFillState {
        val fields = input.toList()
        val hasErrors = fields.any { !it.isValid() }
        if (!hasErrors) return BookingFillState.FILLED

        val hasEmptyFields = fields.any { it.value == null }
        return if (hasEmptyFields && fields.size == fields.count { it.value == null }) {
            BookingFillState.NOT_FILLED
        } else {
            BookingFillState.PARTIALLY_FILLED
        }
    }
}
