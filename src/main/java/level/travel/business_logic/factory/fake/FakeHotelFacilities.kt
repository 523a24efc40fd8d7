/*
 * Returns a fixed list of eight HotelFacility values, each made of a numeric id, a Russian title
 * and a lowercase key.
 */
package level.travel.business_logic.factory.fake

import level.travel.model.dto.HotelFacility

object FakeHotelFacilities {
    fun getFacilities(): List<HotelFacility> {
        // A new list is built on each call; FakeRoomDescription writes out the same eight entries
        // inline, so editing one list does not change the other.
        return listOf(
            HotelFacility(59, "Гардеробная", "wardrobe"),
            HotelFacility(1, "Кондиционер", "conditioner"),
            HotelFacility(9, "Фен", "toiletry"),
            HotelFacility(80, "Телевизор", "tv"),
            HotelFacility(13, "Телефон", "phone"),
            HotelFacility(10, "Мини-бар", "mini-bar"),
            HotelFacility(3, "Сейф", "safe"),
            HotelFacility(6, "Балкон", "balcony")
        )
    }
}
