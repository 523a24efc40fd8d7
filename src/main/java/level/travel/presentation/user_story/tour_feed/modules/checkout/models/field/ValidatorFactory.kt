/*
 * Builds checkout field validators: each is a function of the field text and a runtime flag that
 * returns DismissEvent on success or a SelectPositionEvent carrying an error id on failure. Text
 * validators map Validators entries to their filters, join them in a CompositeFilter, and check it
 * on every call. Only the wrap variant also rejects edge whitespace first. Date validators parse
 * strictly with the dotted format, reject years flagged by YearRangeChecker, compare against the
 * current moment and count whole years between dates. The private helpers at the end are shared by
 * the text and certificate validators.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models.field

import dateformat.DateFormats
import level.travel.model.enums.Gender
import level.travel.presentation.components.view_model.DismissEvent
import level.travel.presentation.components.view_model.SelectPositionEvent
import level.travel.presentation.components.view_model.ViewModelEvent
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.Validators.ADDRESS_SYMBOLS
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.Validators.APOSTROPHE
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.Validators.DASH
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.Validators.DIGITS
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.Validators.EN_TEXT
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.Validators.RU_TEXT
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.Validators.SPACES
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.Years
import java.text.ParsePosition
import java.util.Date
import text.filter.CompositeFilter
import text.filter.YearRangeChecker

/**
 * Any non-null string passes, including an empty one, and the runtime flag is ignored.
 */
fun createNullCheckValidator(error: Int): (String?, Boolean) -> ViewModelEvent {
    return object : (String?, Boolean) -> ViewModelEvent {
        override fun invoke(value: String?, runtime: Boolean): ViewModelEvent {
            return if (value == null) {
                SelectPositionEvent(error)
            } else {
                DismissEvent
            }
        }
    }
}

fun createKidAgeValidator(
    errorDefault: Int,
    errorKid: Int,
    checkBefore: Boolean,
    endDate: Date,
    kidAge: Int
): (String?, Boolean) -> ViewModelEvent = object : (String?, Boolean) -> ViewModelEvent {

    override fun invoke(value: String?, runtime: Boolean): ViewModelEvent {
        // Strict parsing makes impossible dates fail instead of rolling over, and the
        // ParsePosition overload returns null rather than throwing.
        val dateFormat = DateFormats.dottedDateFormat()
        dateFormat.isLenient = false

        val date = dateFormat.parse(value ?: "", ParsePosition(0))

        if (date == null) {
            return SelectPositionEvent(errorDefault)
        }

        val dateTime = DateTime(date)

        // checkBefore true demands a past date and false a future one; a wrong direction or an
        // out-of-range year reports errorKid, not errorDefault.
        return if ((if (checkBefore) dateTime.isBeforeNow else dateTime.isAfterNow) && !YearRangeChecker.isOutOfRange(dateTime.year)) {
            val minLocalDate = LocalDate.fromDateFields(date)
            val maxLocalDate = LocalDate.fromDateFields(endDate)

            // Counts whole years up to endDate, so a birth date of 15.06.2015 gives 9 for an
            // endDate of 14.06.2025 and 10 for 15.06.2025; only an exact match with kidAge passes.
            val kidAgeFact = Years.yearsBetween(minLocalDate, maxLocalDate).years
            if (kidAgeFact != kidAge) {
                SelectPositionEvent(errorKid)
            } else {
                DismissEvent
            }
        } else {
            SelectPositionEvent(errorKid)
        }
    }
}

fun createAdultAgeValidator(
    errorDefault: Int,
    errorAdult: Int,
    checkBefore: Boolean,
    endDate: Date
): (String?, Boolean) -> ViewModelEvent = object : (String?, Boolean) -> ViewModelEvent {

    // Follows the same parse and direction steps as the kid validator, but any failure after
    // parsing reports errorAdult.
    override fun invoke(value: String?, runtime: Boolean): ViewModelEvent {
        val dateFormat = DateFormats.dottedDateFormat()
        dateFormat.isLenient = false

        val date = dateFormat.parse(value ?: "", ParsePosition(0))

        if (date == null) {
            return SelectPositionEvent(errorDefault)
        }

        val dateTime = DateTime(date)

        return if ((if (checkBefore) dateTime.isBeforeNow else dateTime.isAfterNow) && !YearRangeChecker.isOutOfRange(dateTime.year)) {
            val minLocalDate = LocalDate.fromDateFields(date)
            val maxLocalDate = LocalDate.fromDateFields(endDate)

            val kidAgeFact = Years.yearsBetween(minLocalDate, maxLocalDate).years
            // At least 14 whole years are required at endDate: born 01.03.2010 with endDate
            // 28.02.2024 gives 13 and fails.
            if (kidAgeFact < 14) {
                SelectPositionEvent(errorAdult)
            } else {
                DismissEvent
            }
        } else {
            SelectPositionEvent(errorAdult)
        }
    }
}

fun createGenderValidator(error: Int): (String?, Boolean) -> ViewModelEvent {
    return object : (String?, Boolean) -> ViewModelEvent {

        override fun invoke(value: String?, runtime: Boolean): ViewModelEvent {
            // Passes whenever Gender.fromString returns a non-null value; runtime is ignored.
            return if (Gender.fromString(value) == null) {
                SelectPositionEvent(error)
            } else {
                DismissEvent
            }
        }
    }
}


/**
 * Allows spaces, Cyrillic letters, apostrophes and dashes, and rejects leading or trailing
 * whitespace.
 */
fun createRuNameValidator(defaultError: Int, runtimeError: Int): (String?, Boolean) -> ViewModelEvent =
    createWrapTextValidator(defaultError, runtimeError, SPACES, RU_TEXT, APOSTROPHE, DASH)

/**
 * Has no edge-whitespace step, unlike the wrap variants.
 */
fun createRuTextValidator(defaultError: Int, runtimeError: Int): (String?, Boolean) -> ViewModelEvent =
    createSingleValidator(defaultError, runtimeError, RU_TEXT)

fun createCertNumberValidator(error: Int): (String?, Boolean) -> ViewModelEvent = object : (String?, Boolean) -> ViewModelEvent {
    override fun invoke(value: String?, runtime: Boolean): ViewModelEvent {
        // Edge whitespace is checked before null; null passes this helper and is caught next.
        // Empty text is accepted.
        if (checkEdgeWhitespace(value)) {
            return SelectPositionEvent(error)
        }
        return if (value == null) {
            SelectPositionEvent(error)
        } else {
            DismissEvent
        }
    }
}

fun createEnTextValidator(defaultError: Int, runtimeError: Int): (String?, Boolean) -> ViewModelEvent =
    createWrapTextValidator(defaultError, runtimeError, SPACES, EN_TEXT, APOSTROPHE, DASH)

fun createAddressValidator(defaultError: Int, runtimeError: Int): (String?, Boolean) -> ViewModelEvent =
    createWrapTextValidator(defaultError, runtimeError, SPACES, DIGITS, EN_TEXT, RU_TEXT, APOSTROPHE, ADDRESS_SYMBOLS, DASH)

fun createValidator(
    defaultError: Int,
    runtimeError: Int = defaultError,
    validators: List<Validators>
): (String?, Boolean) -> ViewModelEvent = object : (String?, Boolean) -> ViewModelEvent {

    override fun invoke(value: String?, runtime: Boolean): ViewModelEvent {
        // The composite is rebuilt on every call from the current list.
        val composite = CompositeFilter(validators.map { it.creator })

        if (!composite.isValid(value)) {
            // A filter failure reports runtimeError even when runtime is false; runtimeError falls
            // back to defaultError if omitted.
            return SelectPositionEvent(runtimeError)
        }

        // Emptiness is only reported outside of runtime (while typing) checks
        return if (!runtime) {
            notEmptyResult(value, defaultError)
        } else {
            DismissEvent
        }
    }
}

fun createSingleValidator(defaultError: Int, runtimeError: Int, validators: Validators) =
    createValidator(defaultError, runtimeError, listOf(validators))


fun createWrapTextValidator(
    defaultError: Int,
    runtimeError: Int,
    vararg validators: Validators
): (String?, Boolean) -> ViewModelEvent = object : (String?, Boolean) -> ViewModelEvent {

    override fun invoke(value: String?, runtime: Boolean): ViewModelEvent {
        // Runs before the filters, so " Ivan" fails here with runtimeError even when the SPACES
        // filter is allowed.
        if (checkEdgeWhitespace(value)) {
            return SelectPositionEvent(runtimeError)
        }
        val composite = CompositeFilter(validators.map { it.creator })

        if (!composite.isValid(value)) {
            return SelectPositionEvent(runtimeError)
        }

        return if (!runtime) {
            notEmptyResult(value, defaultError)
        } else {
            DismissEvent
        }
    }
}

/**
 * Reports errorDefault for every failure except an early date, which uses errorBefore when given.
 */
fun createDateValidator(
    errorDefault: Int,
    errorBefore: Int? = null,
    checkBefore: Boolean = false,
    minDate: Date? = null,
    age: Int? = null
): (String?, Boolean) -> ViewModelEvent = object : (String?, Boolean) -> ViewModelEvent {

    override fun invoke(value: String?, runtime: Boolean): ViewModelEvent {
        val dateFormat = DateFormats.dottedDateFormat()
        dateFormat.isLenient = false

        val date = dateFormat.parse(value ?: "", ParsePosition(0))

        if (date == null) {
            return SelectPositionEvent(errorDefault)
        }
        val dateTime = DateTime(date)

        if (YearRangeChecker.isOutOfRange(dateTime.year)) {
            return SelectPositionEvent(errorDefault)
        }

        // The parsed date is at midnight, so today's date counts as before now; with checkBefore
        // false it is not after now and fails.
        if (checkBefore && !dateTime.isBeforeNow) {
            return SelectPositionEvent(errorDefault)
        } else if (!checkBefore && !dateTime.isAfterNow) {
            return SelectPositionEvent(errorDefault)
        }

        // Runs only after the direction check, so minDate only matters for dates that pass it.
        if (minDate != null && dateTime.isBefore(minDate.time)) {
            val errorId = errorBefore ?: errorDefault
            return SelectPositionEvent(errorId)
        }
        if (age != null) {
            val minLocalDate = LocalDate.fromDateFields(date)
            // Unlike the kid validator, the age is measured to today rather than to a given end
            // date, and it must match exactly.
            val maxLocalDate = LocalDate.now()
            val yearFact = Years.yearsBetween(minLocalDate, maxLocalDate).years
            if (yearFact != age) {
                return SelectPositionEvent(errorDefault)
            }
        }

        return DismissEvent
    }
}

private fun checkEdgeWhitespace(text: String?): Boolean {
    // Null and empty text are not treated as edge whitespace; callers handle them later.
    if (text == null || text.isEmpty()) {
        return false
    }
    val first = text.first()
    val end = text.last()
    return Character.isWhitespace(first) || Character.isWhitespace(end)
}

private fun notEmptyResult(text: String?, defaultErrorPosition: Int): ViewModelEvent {
    // Both null and "" count as empty.
    return if (text.isNullOrEmpty()) {
        SelectPositionEvent(defaultErrorPosition)
    } else {
        DismissEvent
    }
}
