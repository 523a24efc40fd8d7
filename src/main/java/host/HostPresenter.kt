package host

import hits.HitStorageFacade
import level.travel.model.hit_storage.LTHitStorageConstants

/**
 * Records a page view for each screen that comes on top of a tab host, when the screen has a
 * hit-storage name.
 */
class HostPresenter(private val hitStorageFacade: HitStorageFacade) : HostNavigator {

    override fun onTopFragmentChanged(topFragmentName: String) {
        val screenName = LTHitStorageConstants.ScreenNames.mapping[topFragmentName]
        screenName?.let(hitStorageFacade::recordScreen)
    }
}
