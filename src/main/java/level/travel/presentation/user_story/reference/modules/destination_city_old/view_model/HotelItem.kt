package level.travel.presentation.user_story.reference.modules.destination_city_old.view_model

class HotelItem(
        val hotelId: Int,
        val hotelName: String,
        val cityName: String,
        val rating: Int,
        val countryName: String,
        val offerCount: Int,
        val isFeatured: Boolean
) : ListItem() {

    /**
     * Runs before location and hasOffers are assigned, so buildText reads only hotelName.
     */
    init {
        applyHighlight(null)
    }

    /**
     * Country comes first, e.g. "Spain, Barcelona".
     */
    val location: String = "${countryName}, ${cityName}"

    /**
     * Zero or negative counts both give false.
     */
    val hasOffers = offerCount > 0

    override fun buildText(): CharSequence {
        return hotelName
    }
}
