/*
 * Defines the success or error outcome of a field check, plus factories that turn predicates, a
 * regex or Validators into the (value, isRuntime) validator function FieldState expects.
 */
package level.travel.presentation.components.features.core.field

import text.filter.CompositeFilter
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.Validators

sealed class ValidationResult {
    object ValidationSuccess : ValidationResult()
    class ValidationError(val message: String) : ValidationResult()
}


/**
 * Builds a validator that succeeds when every check passes.
 * Runtime checks are skipped unless [validateInRuntime] is set.
 */
fun createFieldValidator(
    errorMessage: (value: String) -> String,
    validateInRuntime: Boolean = false,
    validators: Iterable<(value: String) -> Boolean>
): (value: String, isRuntime: Boolean) -> ValidationResult {
    return { value, isRuntime ->
        when {
            // Runtime calls pass outright unless this validator opted into runtime checks.
            isRuntime && !validateInRuntime -> ValidationResult.ValidationSuccess
            // all stops at the first failing check, and an empty list passes.
            validators.all { validator -> validator(value) } -> ValidationResult.ValidationSuccess
            else -> ValidationResult.ValidationError(errorMessage(value))
        }
    }
}

/**
 * matches requires the whole string to fit the pattern, so Regex("\\d+") rejects "12a".
 */
fun createRegexValidator(
    errorMessage: String,
    validateInRuntime: Boolean = false,
    regex: Regex
) = createFieldValidator(
    errorMessage = { errorMessage },
    validateInRuntime = validateInRuntime,
    validators = listOf { value -> value.matches(regex) }
)

fun createValidator(
    errorMessage: String,
    validateInRuntime: Boolean,
    validators: List<Validators>
): (value: String, isRuntime: Boolean) -> ValidationResult {
    // Combines each Validators entry's creator into one CompositeFilter, whose isValid becomes the
    // single check.
    val validator = CompositeFilter(validators.map { it.creator })
    return createFieldValidator(
        errorMessage = { errorMessage },
        validateInRuntime = validateInRuntime,
        validators = listOf { value -> validator.isValid(value) }
    )
}
