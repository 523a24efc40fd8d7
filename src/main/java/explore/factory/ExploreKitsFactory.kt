/*
 * Builds the explore kits state from the explore-link fixtures by wrapping the recommended links
 * and each country's links in kit types and joining them into one list.
 */
package explore.factory

import level.travel.business_logic.factory.fake.ExploreLinksFixtures
import level.travel.presentation.components.features.explore.components.kits.ExploreCountryKit
import level.travel.presentation.components.features.explore.components.kits.ExploreKit
import level.travel.presentation.components.features.explore.components.kits.ExploreKitsState
import level.travel.presentation.components.features.explore.components.kits.ExploreRecommendedKit

object ExploreKitsFactory {
    fun createKits(): ExploreKitsState {
        val exploreLinks = ExploreLinksFixtures.createExploreLinks()
        val recommendedKit = ExploreRecommendedKit(
            recommendedKit = exploreLinks.recommended
        )

        val countryKits = exploreLinks.countries.map { kit ->
            ExploreCountryKit(kit)
        }

        // The recommended kit always comes first, then one country kit per entry in countries, in
        // that order; the explicit ExploreKit type lets both kinds share the list.
        return ExploreKitsState(
            kits = listOf<ExploreKit>(
                recommendedKit
            ) + countryKits
        )
    }
}
