/*
 * These tests cover a CompositeFilter that chains four filters, LatinFilter on its own, and
 * createFieldValidator. For the filters they check both the leftover text and the valid flag. For
 * the validator they check how its second argument switches its checks on or off.
 */
package text.filter

import level.travel.presentation.components.features.core.field.ValidationResult
import level.travel.presentation.components.features.core.field.createFieldValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Name-field rules: a name passes when the chained filters strip every character. */
class CompositeFilterTest {

    private val latinName = CompositeFilter(listOf(SpacesFilter, LatinFilter, DashFilter, ApostropheFilter))

    @Test
    fun latinNameWithSpaceDashAndApostropheIsValid() {
        assertTrue(latinName.isValid("Anna-Maria O'Neil"))
        // A null name counts as valid.
        assertTrue(latinName.isValid(null))
    }

    @Test
    fun otherScriptsAndDigitsAreLeftOverAndInvalid() {
        assertFalse(latinName.isValid("Анна"))
        // In "Anna2" the letters are stripped, and the leftover "2" makes the name invalid.
        val result = latinName.filter("Anna2")
        assertEquals("2", result.text)
        assertFalse(result.valid)
    }

    @Test
    fun leadingWhitespaceIsRejectedOutsideSpacesMode() {
        // Without the spaces filter the leading blank is not stripped, so the whole input comes
        // back as leftover.
        val r = LatinFilter.filter(" Ann")
        assertEquals(" Ann", r.text)
        assertFalse(r.valid)
    }

    @Test
    fun fieldValidatorSkipsRuntimeChecksUnlessAsked() {
        val validator = createFieldValidator({ "bad $it" }, validateInRuntime = false, validators = listOf { v: String -> latinName.isValid(v) })
        // When the second argument is true and runtime checks are off, the result is success even
        // for Cyrillic input, because the validators are skipped.
        assertTrue(validator("Ёж", true) is ValidationResult.ValidationSuccess)
        // When the second argument is false, the validators run, and the message comes from the
        // lambda applied to the value: "bad Ёж".
        assertEquals("bad Ёж", (validator("Ёж", false) as ValidationResult.ValidationError).message)
        assertTrue(validator("Yozh", false) is ValidationResult.ValidationSuccess)
    }
}
