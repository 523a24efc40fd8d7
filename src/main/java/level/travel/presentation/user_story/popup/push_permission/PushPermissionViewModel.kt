/*
 * Chooses whether the popup asks for notification permission for the first time or sends the user
 * to settings, based on a cached boolean flag. Constructing the view model logs a popup-view
 * analytics event. A click emits RequestPermission, stores the flag and logs a permission event,
 * so popups shown after that use the Settings variant.
 */
package level.travel.presentation.user_story.popup.push_permission

import androidx.lifecycle.SavedStateHandle
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.service.CacheService
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.model.enums.PushPermissionRequestType
import level.travel.presentation.components.view_model.BaseViewModel

class PushPermissionViewModel(
    private val logEvent: EventLogger,
    private val cacheService: CacheService,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel<PushPermissionEvent, PushPermissionState, PushPermissionEffect>() {

    init {
        logEvent(AnalyticsEventFactory.trackPushPopupView())
    }

    override fun createInitialState(): PushPermissionState {
        // The initial state reflects the cached flag when the view model is created.
        return PushPermissionState.Loaded(getRequestType())
    }

    override fun handleEvent(event: PushPermissionEvent) {
        when (event) {
            is PushPermissionEvent.ClickGrantPermission -> {
                setEffect {
                    PushPermissionEffect.RequestPermission(getRequestType())
                }
                // After this is stored, getRequestType returns Settings. The system dialog path is
                // therefore only offered until the first click.
                cacheService.put("PUSH_PERMISSION_REQUESTED", true)
                logEvent(AnalyticsEventFactory.trackPushPermission())
            }
        }

    }

    private fun getRequestType(): PushPermissionRequestType {
        // A missing key reads as false, so a fresh install gets FirstTime.
        return if (cacheService.getBoolean("PUSH_PERMISSION_REQUESTED", false)) {
            PushPermissionRequestType.Settings
        } else {
            PushPermissionRequestType.FirstTime
        }
    }
}
