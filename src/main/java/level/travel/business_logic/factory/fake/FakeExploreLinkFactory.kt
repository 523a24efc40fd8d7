package level.travel.business_logic.factory.fake

import java.util.Date

import level.travel.model.dto.explore.ExploreLinkCountryDto
import level.travel.model.dto.explore.ExploreLinkRegionDto

object FakeExploreLinkFactory {

    /**
     * Fixed Turkey country link with five region entries; only updatedAt varies between calls.
     */
    fun createExploreLinkCountry(): ExploreLinkCountryDto {
        // The moment of the call. Tests comparing whole objects must ignore or replace updatedAt.
        val datetime = Date()

        return ExploreLinkCountryDto(
            title = "Туры в Турцию",
            landingUrl = "/explore/Moscow-Russia/Turkey/winter",
            budget = 25799,
            updatedAt = datetime,
            pageCount = 2,
            preview = "https://static.example/seo_images/TR/small_widget_Turkey-tiny.jpg",
            linkCount = 3,
            regions = listOf(
                ExploreLinkRegionDto(
                    title = "Чолаклы",
                    landingUrl = "/explore/Moscow-Russia/Cholaklı-Turkey/winter",
                    budget = 50771
                ),
                ExploreLinkRegionDto(
                    title = "Конаклы",
                    landingUrl = "/explore/Moscow-Russia/Konakli-Turkey/winter",
                    budget = 65414
                ),
                ExploreLinkRegionDto(
                    title = "Анталия",
                    landingUrl = "/explore/Moscow-Russia/Antalya-Turkey/winter",
                    budget = 29721
                ),
                ExploreLinkRegionDto(
                    title = "Измир",
                    landingUrl = "/explore/Moscow-Russia/Konakli-Turkey/winter",
                    budget = 65414
                ),
                ExploreLinkRegionDto(
                    title = "Стамбул",
                    landingUrl = "/explore/Moscow-Russia/Antalya-Turkey/winter",
                    budget = 29721
                )
            )
        )
    }
}
