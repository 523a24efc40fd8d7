/*
 * Derives once at construction whether a visa is needed, the note text with the policy link, and
 * whether the note applies to Russian citizens.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import android.graphics.drawable.Drawable
import level.travel.R
import level.travel.business_logic.factory.UriFactory
import level.travel.model.dto.package_flights.VisaDto
import level.travel.model.enums.VisaType
import level.travel.model.plain_object.citizenship.CitizenshipPlainObject
import level.travel.presentation.ResourceProvider

class VisaNoteItem(
    resources: ResourceProvider,
    dto: VisaDto?,
    citizenship: CitizenshipPlainObject
) {
    private val type = dto?.type
    /**
     * A null dto, or a type outside these four, gives false.
     */
    val visaRequired: Boolean = type != null && listOf(VisaType.VISA, VisaType.SCHENGEN, VisaType.ONLINE, VisaType.ON_ARRIVAL).contains(type)
    val hasRulesAndText: Boolean = dto != null && dto.rules != null && dto.text != null
    val icon: Drawable? = resources.getDrawable(R.drawable.ic_note_visa_type)

    private val rules: String = dto?.rules ?: ""
    /**
     * Joins the dto text, empty when absent, with the policy string linking to the rules URI,
     * separated by two <br/> tags.
     */
    val note: String = listOf(
        dto?.text ?: "",
        resources.getString(
            R.string.checkout_note_visa_policy,
            UriFactory.levelTravelUri(rules)
        )
    ).joinToString("<br/><br/>")
    /**
     * Needs rules and text, a type that requires a visa, and a citizenship iso2 of exactly "RU".
     */
    val russianVisaNote: Boolean = hasRulesAndText && visaRequired && citizenship.iso2 == "RU"
}
