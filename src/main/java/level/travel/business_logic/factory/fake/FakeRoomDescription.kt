/*
 * Builds one RoomDescriptionDto whose optional parts are controlled by four flags, all true by
 * default. Turning a flag off makes its field null rather than empty, so callers can produce rooms
 * with no photos, facilities or description. The two names are always set and area is always null.
 */
package level.travel.business_logic.factory.fake

import level.travel.model.dto.HotelFacility
import level.travel.model.dto.RoomDescriptionDto

object FakeRoomDescription {
    fun createRoomDescription(
        withPhotos: Boolean = true,
        withDescription: Boolean = true,
        withFacilities: Boolean = true,
        withLongDescription: Boolean = true
    ): RoomDescriptionDto {
        // When withPhotos is true, six image URLs are used; otherwise images is null.
        val photos = if (withPhotos) listOf(
            "https://cdn.example/room/116381/78e7fe0e4000485cc8ed4f347740f964.jpg",
            "https://cdn.example/room/116381/952b1efb33dca85881c7f64dd1f37277.jpg",
            "https://cdn.example/room/116381/b6d96b4ac39b27f0a8ffd40a4908dfdb.jpg",
            "https://cdn.example/room/116381/cf46a03025da8cbb3501b4736328bd70.jpg",
            "https://cdn.example/room/116381/00876f6f9dbf1292c3f56a71b3eb68bd.jpg",
            "https://cdn.example/room/116381/faf3b327a2b79b308dadcf8caa4ab491.jpg"
        ) else null

        // These are the same eight facilities as in FakeHotelFacilities.getFacilities, written out
        // again rather than taken from it.
        val facilities = if (withFacilities) listOf(
            HotelFacility(59, "Гардеробная", "wardrobe"),
            HotelFacility(1, "Кондиционер", "conditioner"),
            HotelFacility(9, "Фен", "toiletry"),
            HotelFacility(80, "Телевизор", "tv"),
            HotelFacility(13, "Телефон", "phone"),
            HotelFacility(10, "Мини-бар", "mini-bar"),
            HotelFacility(3, "Сейф", "safe"),
            HotelFacility(6, "Балкон", "balcony")
        ) else null

        // withLongDescription matters only when withDescription is true. For example, (true, true)
        // gives six sentences, (true, false) gives just the first two of them, and (false, either)
        // gives null.
        val description = if (withDescription)
            if (withLongDescription)
                "Вилла с видом на океан. Две спальни, две ванные комнаты (каждая с ванной, душем и ливневым душем под открытым небом). " +
                        "Отдельная гостиная с обеденной зоной. Кухня с отдельным входом, гардеробная. " +
                        "Павильон на открытом воздухе с обеденным столом, зоной для отдыха и грилем-барбекю. " +
                        "Терраса с частным бассейном."
            else
                "Вилла с видом на океан. Две спальни, две ванные комнаты (каждая с ванной, душем и ливневым душем под открытым небом)."
        else null

        // images, description and facilities are passed exactly as computed above, so any of them
        // may be null.
        return RoomDescriptionDto(
            nameRu = "Вилла с видом на океан и собственным бассейном (2 спальни)",
            nameEn = "Two Bedroom Pool Villa Ocean View",
            area = null,
            images = photos,
            description = description,
            facilities = facilities
        )
    }
}
