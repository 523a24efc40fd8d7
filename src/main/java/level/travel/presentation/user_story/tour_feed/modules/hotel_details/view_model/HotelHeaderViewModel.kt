/*
 * Derives header fields from a hotel reference. Stars count as present only above zero, and
 * location reads city then country, comma-separated.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model

import androidx.databinding.BaseObservable

import level.travel.model.plain_object.HotelRefPlainObject

class HotelHeaderViewModel(
    hotelRef: HotelRefPlainObject
) : BaseObservable() {
    val name = hotelRef.name
    val hasStars = hotelRef.stars > 0
    val stars = hotelRef.stars
    val location = "${hotelRef.city.nameRu}, ${hotelRef.country.nameRu}"
}
