/*
 * Builds the trigger-related objects for SearchTourActivity. It provides a deep-link checker tied
 * to the session, a popup launcher tied to the activity, and a TriggerViewModel that links the
 * trigger stream to three actors. Each provider call creates a new instance; nothing is cached
 * here.
 */
package level.travel.presentation.user_story.trigger

import level.travel.business_logic.use_case.common.DeepLinkCheckUseCase
import level.travel.business_logic.use_case.common.IntentLinkParser
import level.travel.presentation.SessionController
import level.travel.presentation.TriggerSource
import level.travel.presentation.user_story.popup.ActivityPopupLauncher
import level.travel.presentation.user_story.popup.PopupLauncher
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourActivity
import level.travel.presentation.user_story.trigger.actors.PushPermissionTrigger
import level.travel.presentation.user_story.trigger.actors.RateAppTrigger
import level.travel.presentation.user_story.trigger.actors.SurveySupplierTrigger

internal class TriggerModule {

    fun provideDeepLinkCheck(
        activity: SearchTourActivity,
        sessionProvider: SessionController
    ): IntentLinkParser {
        return DeepLinkCheckUseCase(activity, sessionProvider)
    }

    fun providePopup(activity: SearchTourActivity): PopupLauncher {
        return ActivityPopupLauncher(activity)
    }

    fun provideTriggerViewModel(
        activity: SearchTourActivity,
        triggerProvider: TriggerSource,
        surveySupplier: SurveySupplierTrigger,
        rateApp: RateAppTrigger,
        pushPermission: PushPermissionTrigger
    ): TriggerViewModel {
        // The activity serves as the LifecycleOwner. Constructing the view model schedules trigger
        // collection in the activity's lifecycleScope, which stays paused until the activity is
        // started.
        return TriggerViewModel(activity, triggerProvider, surveySupplier, rateApp, pushPermission)
    }
}
