/*
 * Assembles one complete ExploreLinksDto from the other fake factories, calling each factory on
 * every build so each call yields fresh lists. Control runs top to bottom: it gathers months,
 * recommended tours, countries, country items, metaregions, modifiers and regions, then passes
 * them all to the constructor.
 */
package level.travel.business_logic.factory.fake

import level.travel.model.dto.explore.ExploreLinksDto

internal object ExploreLinksFixtures {
    fun createExploreLinks(): ExploreLinksDto {
        // Holds eight month entries with repeats: February, April and the low March variant each
        // appear twice, so consumers receive duplicates in exactly this order.
        val months = listOf(
            FakeExploreLinkMonthsWithoutLinks.createJanuary(),
            FakeExploreLinkMonthsWithoutLinks.createFebruary(),
            FakeExploreLinkMonthsWithoutLinks.createMarchLow(),
            FakeExploreLinkMonthsWithoutLinks.createApril(),
            FakeExploreLinkMonthsWithoutLinks.createMarchLow(),
            FakeExploreLinkMonthsWithoutLinks.createFebruary(),
            FakeExploreLinkMonthsWithoutLinks.createApril(),
            FakeExploreLinkMonthsWithoutLinks.createMarchHigh(),
        )
        val recommended = listOf(
            FakeExploreLinkRecommended.createSeptemberTurkeyFromMoscow(),
            FakeExploreLinkRecommended.createThailandFromSamara(),
            FakeExploreLinkRecommended.createTunisFromArkhangelsk(),
        )

        // Holds three entries from three calls of the same factory method.
        val countries = buildList {
            add(FakeExploreLinkFactory.createExploreLinkCountry())
            add(FakeExploreLinkFactory.createExploreLinkCountry())
            add(FakeExploreLinkFactory.createExploreLinkCountry())
        }

        val countryItems = FakeExploreCountryItemFactory.createExploreCountryItems()

        val metaregions = ExploreMetaregionLinks.createMetaregionLinks()

        val modifiers = FakeExploreLinkModifiers.createModifiers()

        val destinationRegions = ExploreDestinationRegionFixtures.createDestinationRegions()

        // countryItems go to countryList; the two titles head the resort and country lists.
        return ExploreLinksDto(
            months = months,
            recommended = recommended,
            countries = countries,
            modifiers = modifiers,
            destinationRegions = destinationRegions,
            metaregions = metaregions,
            countryList = countryItems,
            resortListTitle = "Туры из Москвы на курорты Западного побережья",
            countryListTitle = "Туры из Москвы в другие страны",
        )
    }
}
