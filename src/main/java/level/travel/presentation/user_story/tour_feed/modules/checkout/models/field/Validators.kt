/*
 * Lists the character classes a checkout field may contain, each tied to the TextFilter that the
 * validator factories join into a CompositeFilter. The companion offers ready-made lists of these
 * classes.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models.field

import text.filter.AcceptAllFilter
import text.filter.AddressSymbolsFilter
import text.filter.ApostropheFilter
import text.filter.CyrillicFilter
import text.filter.DashFilter
import text.filter.DigitsFilter
import text.filter.LatinFilter
import text.filter.SpacesFilter
import text.filter.TextFilter

enum class Validators(val creator: TextFilter) {
    RU_TEXT(CyrillicFilter),
    EN_TEXT(LatinFilter),
    DIGITS(DigitsFilter),
    SPACES(SpacesFilter),
    APOSTROPHE(ApostropheFilter),
    DASH(DashFilter),
    /**
     * Its filter is AcceptAllFilter, unlike the character-class entries.
     */
    DROPDOWN(AcceptAllFilter),
    ADDRESS_SYMBOLS(AddressSymbolsFilter);

    companion object {
        /**
         * Each read of these getters builds a new list.
         */
        val nameFieldValidators: List<Validators>
            get() = listOf(RU_TEXT, DASH, APOSTROPHE)
        val addressFieldValidators: List<Validators>
            get() = listOf(RU_TEXT, SPACES, ADDRESS_SYMBOLS, DIGITS)

        /** Free text of a form field: Cyrillic words with digits, spaces, dashes and address signs. */
        fun defaultList(): List<Validators> = listOf(RU_TEXT, DIGITS, SPACES, DASH, ADDRESS_SYMBOLS)
    }
}
