/*
 * Describes a city entry for the destination list, with visa badge data and display text of the
 * city name followed by the country name in gray.
 */
package level.travel.presentation.user_story.reference.modules.destination_city_old.view_model

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import com.binaryfork.spanny.Spanny
import level.travel.model.plain_object.CountryVisaType

class CityItem(
        val cityId: Int,
        val cityName: String,
        val countryId: Int,
        val countryName: String,
        val isRestricted: Boolean,
        type: CountryVisaType?,
) : ListItem() {

    init {
        applyHighlight(null)
    }
    val visaInfo: VisaInfo = VisaInfo(type = type, showBadge = true, isHidden = isRestricted)

    override fun buildText(): CharSequence {
        // For example, "Rome, Italy" with only "Italy" gray; highlighting copies this span into
        // its own SpannableString, so the gray stays under bold matches.
        return Spanny()
                .append("${cityName}, ")
                .append(countryName, ForegroundColorSpan(Color.parseColor("#999999")))
    }
}
