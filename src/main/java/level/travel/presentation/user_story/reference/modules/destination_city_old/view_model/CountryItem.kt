/*
 * Describes a country entry whose display text is only the country name, with visa badge data that
 * shows a badge even when no visa type is set.
 */
package level.travel.presentation.user_story.reference.modules.destination_city_old.view_model

import level.travel.model.plain_object.CountryVisaType

class CountryItem(
        val countryId: Int,
        val countryName: String,
        val isRestricted: Boolean,
        type: CountryVisaType?,
) : ListItem() {

    init {
        applyHighlight(null)
    }

    val visaInfo: VisaInfo = VisaInfo(type = type, showBadge = true, isHidden = isRestricted)

    override fun buildText(): String {
        return countryName
    }
}
