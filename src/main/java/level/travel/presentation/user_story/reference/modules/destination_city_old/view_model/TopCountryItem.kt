/*
 * Describes a top-country entry showing the country name, with a visa label built without a badge,
 * so an empty visa type gives a blank, transparent label.
 */
package level.travel.presentation.user_story.reference.modules.destination_city_old.view_model

import level.travel.model.plain_object.CountryVisaType

class TopCountryItem(
        val countryId: Int,
        val countryName: String,
        val code: String?,
        val isPrimary: Boolean,
        visaType: CountryVisaType,
) : ListItem() {

    init {
        applyHighlight(null)
    }

    val visaInfo: VisaInfo = VisaInfo(type = visaType, showBadge = false, isHidden = isPrimary)

    override fun buildText(): String {
        return countryName
    }
}
