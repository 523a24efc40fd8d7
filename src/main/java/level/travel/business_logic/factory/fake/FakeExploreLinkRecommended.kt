/*
 * Builds recommended explore link samples, each made of a Russian title, an empty link and a
 * price. The two Turkey samples share 56970 and differ only in the departure city named in the
 * title.
 */
package level.travel.business_logic.factory.fake

import level.travel.model.dto.explore.ExploreLinkRecommendedDto

object FakeExploreLinkRecommended {
    fun createSeptemberTurkeyFromMoscow() = ExploreLinkRecommendedDto("Турция в сентябре из Москвы", "", 56970)

    fun createThailandFromSamara() = ExploreLinkRecommendedDto("Таиланд на двоих в августе из Самары", "", 63200)

    fun createTunisFromArkhangelsk() = ExploreLinkRecommendedDto("Тунис Анексом из Архангельска", "", 12500)

    fun createSeptemberTurkeyFromVladivostok() = ExploreLinkRecommendedDto("Турция в сентябре из Владивостока", "", 56970)
}
