/*
 * Forwards each tracked screen name unchanged to the hit storage facade.
 */
package app.analytics2

import hits.HitStorageFacade

class ScreenHitTracker(private val hitStorageFacade: HitStorageFacade) : HitTracker {

    override fun trackScreen(screenName: String) {
        hitStorageFacade.recordScreen(screenName)
    }
}
