/*
 * Starts a session: it records cold or warm, sets the pause flag from a first-launch marker in the
 * cache, then clears the marker and resets the purchase banner store.
 */
package level.travel.business_logic.use_case.core

import app.storage2.PurchaseBannerStore
import level.travel.business_logic.service.CacheService
import level.travel.model.enums.SessionType
import level.travel.presentation.SessionController

class FirstLaunchUseCase(
    private val cacheService: CacheService,
    private val sessionManager: SessionController,
    private val onboardingTourBuyPrefs: PurchaseBannerStore,
) : SessionStarter {

    override fun startSession(isCold: Boolean) {
        sessionManager.type = if (isCold) SessionType.COLD else SessionType.WARM

        // An unset key yields true, which pauses the session. False is written next, so later
        // reads of the key give false.
        val firstLaunchSent = cacheService.getBoolean("FIRST_LAUNCH_SENT", defValue = true)
        sessionManager.isPaused = firstLaunchSent

        cacheService.put("FIRST_LAUNCH_SENT", false)
        onboardingTourBuyPrefs.reset()
    }
}
