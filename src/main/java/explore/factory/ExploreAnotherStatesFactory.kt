/*
 * Builds the two "another" explore states from the explore-link fixtures: one lists other
 * countries, the other lists resort modifiers, regions and metaregions. Each method makes its own
 * fixture call, and each sets a fixed Russian subtitle.
 */
package explore.factory

import level.travel.business_logic.factory.fake.ExploreLinksFixtures
import level.travel.presentation.components.features.explore.components.another.ExploreAnotherCountryState
import level.travel.presentation.components.features.explore.components.another.ExploreAnotherResortsState

object ExploreAnotherStatesFactory {
    fun createCountryState(): ExploreAnotherCountryState {
        val exploreLinks = ExploreLinksFixtures.createExploreLinks()
        return ExploreAnotherCountryState(
            subtitle = "Туры из Москвы в другие страны",
            countryList = exploreLinks.countryList
        )
    }

    /**
     * All three lists come from the same fixture call, so the modifiers, regions and metaregions
     * belong to one set of links.
     */
    fun createResortsState(): ExploreAnotherResortsState {
        val exploreLinks = ExploreLinksFixtures.createExploreLinks()
        return ExploreAnotherResortsState(
            subtitle = "Туры из Москвы на курорты Западного побережья",
            modifiers = exploreLinks.modifiers,
            regions = exploreLinks.destinationRegions,
            metaregions = exploreLinks.metaregions
        )
    }
}
