/*
 * Decides whether to ask a user without an active session to authenticate, based on the
 * favourites-auth experiment value from remote config. In the mixed variant, a click counter kept
 * in CacheService is read and then increased on every call.
 */
package level.travel.business_logic.use_case.auth

import level.travel.business_logic.service.CacheService
import level.travel.business_logic.service.RemoteConfigService
import level.travel.model.remote_config.ExperimentFavouritesAuth
import level.travel.presentation.SessionController

class ExperimentAuthFlag(
	private val remoteConfig: RemoteConfigService,
	private val sessionProvider: SessionController,
	private val cacheService: CacheService
) : AuthFlag {

	override fun invoke(): Boolean {

		// An active session returns false before config or cache is read, so the counter does not
		// change.
		if (sessionProvider.isActive) return false

		return when (remoteConfig.experimentFavouritesAuth.value) {
			ExperimentFavouritesAuth.Value.WithAlwaysAuth -> true
			ExperimentFavouritesAuth.Value.WithMixAuth -> {
				// Auth is asked on every third click
				val times =
					cacheService.getInt("FAVOURITES_WITH_AUTH_CLICKS", 0)
				cacheService.put("FAVOURITES_WITH_AUTH_CLICKS", times + 1)
				// Stored counts 0, 1, 2, 3 yield true, false, false, true: the first call and
				// every third one after it.
				times % 3 == 0
			}

			ExperimentFavouritesAuth.Value.WithoutAuth -> false
		}
	}

}
