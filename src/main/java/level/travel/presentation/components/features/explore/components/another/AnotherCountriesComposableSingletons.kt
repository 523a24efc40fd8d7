/*
 * Holds stored composable lambdas that render AnotherCountries and AnotherResorts with fixture
 * data from ExploreLinksFixtures, passing no-op click callbacks. Each lambda builds fresh fixture
 * links when it is invoked.
 */
package level.travel.presentation.components.features.explore.components.another

import androidx.compose.runtime.Composable
import level.travel.business_logic.factory.fake.ExploreLinksFixtures

internal object AnotherCountriesComposableSingletons {
    @JvmStatic
    val anotherCountriesPreview: @Composable () -> Unit =
        @Composable {
            val links = ExploreLinksFixtures.createExploreLinks()
            AnotherCountries(
                state = ExploreAnotherCountryState("", countries = links.countryList),
                onClickCountry = {},
            )
        }

    @JvmStatic
    val anotherResortsPreview: @Composable () -> Unit =
        @Composable {
            val links = ExploreLinksFixtures.createExploreLinks()
            AnotherResorts(
                state =
                    ExploreAnotherResortsState(
                        "",
                        modifiers = links.modifiers.take(6),
                        destinationRegions = links.destinationRegions.take(4),
                        metaregions = links.metaregions.take(4),
                    ),
                onClickDestinationRegions = {},
                onClickModifiers = {},
                onClickMetaregions = {},
            )
        }
}
