/*
 * Wraps one country link DTO as an ExploreKit, so a country card can share the kit row with
 * recommendation kits.
 */
package level.travel.presentation.components.features.explore.components.kits

import androidx.compose.runtime.Stable
import level.travel.model.dto.explore.ExploreLinkCountryDto

@Stable
class ExploreCountryKit(
    val country: ExploreLinkCountryDto,
) : ExploreKit() {
    companion object {
        operator fun invoke(dto: ExploreLinkCountryDto) = ExploreCountryKit(country = dto)
    }
}
