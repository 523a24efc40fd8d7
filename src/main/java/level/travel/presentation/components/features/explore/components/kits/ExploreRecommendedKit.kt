/*
 * Groups a list of recommended link DTOs into one kit, so the whole set fills a single card in the
 * row.
 */
package level.travel.presentation.components.features.explore.components.kits

import androidx.compose.runtime.Stable
import level.travel.model.dto.explore.ExploreLinkRecommendedDto

@Stable
class ExploreRecommendedKit(
    val recommendation: List<ExploreLinkRecommendedDto>,
) : ExploreKit() {
    companion object {
        operator fun invoke(recommendedKit: List<ExploreLinkRecommendedDto>) =
            ExploreRecommendedKit(recommendation = recommendedKit)
    }
}
