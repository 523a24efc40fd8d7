/*
 * Maps a Retrofit package-actualization result to availability and price. For example,
 * success=true and rotten=false gives unavailable=false. A missing response or body throws
 * IllegalArgumentException.
 */
package level.travel.presentation.user_story.client_profile.order_feed.interactor

import retrofit2.adapter.rxjava2.Result
import level.travel.model.plain_object.PackageActualizeResponse

internal object PackageActualizedMapper :
    (Result<PackageActualizeResponse>) -> PackageAvailability {
    override fun invoke(result: Result<PackageActualizeResponse>):
            PackageAvailability {
        result.response()?.body()?.let {
            val unavailable = it.success.not() || it.rotten
            return PackageAvailability(unavailable, it.pkg.price)
        } ?: return throw IllegalArgumentException()
    }
}
