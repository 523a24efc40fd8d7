/*
 * Builds one sample country explore link for Turkey that carries five nested region links, each
 * with its own price. Only startDate varies between calls, because it is taken from the clock.
 */
package level.travel.business_logic.factory.fake

import java.util.Date

import level.travel.model.dto.explore.ExploreLinkCountryDto
import level.travel.model.dto.explore.ExploreLinkRegionDto

/**
 * Stateless singleton holding a single builder method.
 */
object FakeExploreLinkFactory {

    /**
     * Country and region links follow one pattern, "/explore/Moscow-Russia/<place>/winter", with
     * region segments written as "<Region>-Turkey".
     */
    fun createExploreLinkCountry(): ExploreLinkCountryDto {
        // Date() captures the moment of the call, so two results built at different times differ
        // in startDate even though every other field is equal.
        val datetime = Date()

        // The country price of 25799 is lower than every region price, the lowest being 29721, and
        // two pairs of regions share a price (65414 and 29721).
        return ExploreLinkCountryDto(
            text = "Туры в Турцию",
            link = "/explore/Moscow-Russia/Turkey/winter",
            price = 25799,
            startDate = datetime,
            duration = 2,
            image = "https://static.example/seo_images/TR/small_widget_Turkey-tiny.jpg",
            nights = 3,
            regions = listOf(
                ExploreLinkRegionDto(
                    text = "Чолаклы",
                    link = "/explore/Moscow-Russia/Cholaklı-Turkey/winter",
                    price = 50771
                ),
                ExploreLinkRegionDto(
                    text = "Конаклы",
                    link = "/explore/Moscow-Russia/Konakli-Turkey/winter",
                    price = 65414
                ),
                ExploreLinkRegionDto(
                    text = "Анталия",
                    link = "/explore/Moscow-Russia/Antalya-Turkey/winter",
                    price = 29721
                ),
                ExploreLinkRegionDto(
                    text = "Измир",
                    link = "/explore/Moscow-Russia/Izmir-Turkey/winter",
                    price = 65414
                ),
                ExploreLinkRegionDto(
                    text = "Стамбул",
                    link = "/explore/Moscow-Russia/Istanbul-Turkey/winter",
                    price = 29721
                )
            )
        )
    }
}
