/*
 * Describes a hotel entry whose display text is the hotel name, with a "country, city" location
 * line and an offers flag taken from the star count.
 */
package level.travel.presentation.user_story.reference.modules.destination_city_old.view_model

class HotelItem(
        val hotelId: Int,
        val hotelName: String,
        val cityName: String,
        val countryId: Int,
        val countryName: String,
        val stars: Int,
        val closed: Boolean
) : ListItem() {

    init {
        applyHighlight(null)
    }

    val location: String = "${countryName}, ${cityName}"

    /**
     * Zero or negative stars give false.
     */
    val hasOffers = stars > 0

    override fun buildText(): CharSequence {
        return hotelName
    }
}
