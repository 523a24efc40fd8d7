/*
 * Decides whether to show the supplier survey popup, and shows it only when the remote flag is on.
 * shouldTrigger reads the submitted flag and the last show date, both stored under the same survey
 * key. invoke checks the flag, waits, then builds the survey from resources.
 */
package level.travel.presentation.user_story.trigger.actors

import androidx.lifecycle.LifecycleCoroutineScope
import app.storage2.SurveyStateStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import level.travel.business_logic.service.RemoteConfigService
import level.travel.presentation.ResourceProvider
import level.travel.presentation.user_story.popup.PopupLauncher
import level.travel.presentation.user_story.popup.survey.SurveyDtoFactory
import org.joda.time.DateTime

class TriggerSurveySupplierActor(
    private val activityScope: LifecycleCoroutineScope,
    private val popupRouter: PopupLauncher,
    private val surveyPrefs: SurveyStateStore,
    private val resources: ResourceProvider,
    private val remoteConfigService: RemoteConfigService,
) : SurveySupplierTrigger {

    companion object {}

    override fun shouldTrigger(): Boolean {
        if (surveyPrefs.isSurveySubmitted("my_travel_supplier_v2022-01-11")) return false

        // A show within the last day blocks the survey; no stored date allows it.
        surveyPrefs.getSurveyShowDate("my_travel_supplier_v2022-01-11")?.let {
            if (DateTime(it).plusDays(1).isAfterNow) return false
        }
        return true
    }

    override fun invoke(): Job = activityScope.launch {
        // With the flag off, the job completes without showing a popup.
        if (remoteConfigService.isFlagEnabled()) {
            delay(1500)
            popupRouter.showSurvey(SurveyDtoFactory.createSurvey(resources))
        }
    }
}
