/*
 * Visa rules reminder with an icon and text, plus a flag that is true for any citizenship whose
 * iso2 is not "RU", the opposite of the VisaNoteItem check.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import android.graphics.drawable.Drawable
import level.travel.R
import level.travel.model.plain_object.citizenship.CitizenshipPlainObject
import level.travel.presentation.ResourceProvider

class VisaRulesItem(resources: ResourceProvider, citizenship: CitizenshipPlainObject) {
    val icon: Drawable? = resources.getDrawable(R.drawable.ic_note_visa_type)
    val text: String = resources.getString(R.string.tourists_check_visa_rules_text)
    val notRussian: Boolean = citizenship.iso2 != "RU"
}
