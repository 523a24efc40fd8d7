/*
 * Runs the intro screen's logic. handleEvent turns each IntroEvent into analytics calls, trigger
 * dispatch or an IntroEffect emitted via setEffect. provideScenes builds the scenes that
 * IntroFragment shows: three InfoScenes, plus a PolicyScene only when the policy source returns a
 * non-empty list. The PolicyScene callbacks feed back into the same effect path and the policy
 * source.
 */
package level.travel.presentation.user_story.intro

import android.view.ViewGroup
import androidx.lifecycle.SavedStateHandle
import analytics2.AnalyticsTracker
import app.gateway.UserPolicySource
import level.travel.R
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.service.CacheService
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.business_logic.use_case.core.TriggerDispatcher
import level.travel.presentation.TriggerType
import level.travel.presentation.components.view_model.BaseViewModel

/**
 * [BaseViewModel] that is responsible for managing intro user interface logics.
 */
class IntroViewModel(
	private val savedStateHandle: SavedStateHandle,
	private val logEvent: EventLogger,
	private val trigger: TriggerDispatcher,
	private val userPoliciesFacade: UserPolicySource,
	private val analyticsFacade: AnalyticsTracker,
	private val cacheService: CacheService
) : BaseViewModel<IntroEvent, IntroState, IntroEffect>()
{
	/* === BaseViewModel related methods =================================== */

	/**
	 * {@inheritDoc}
	 */
	override fun createInitialState(): IntroState = IntroState

	/**
	 * {@inheritDoc}
	 */
	override fun handleEvent(event: IntroEvent)
	{
		// Each event type is handled separately; only NextClickedEvent emits an effect.
		when (event)
		{
			is IntroEvent.NextClickedEvent ->
			{
				// Finishing the intro logs the search tracking event and dispatches
				// push-permission triggers before CloseEffect makes the fragment remove itself.
				logEvent(AnalyticsEventFactory.trackGoToSearch())
				trigger.dispatchTriggers(TriggerType.PushPermission)
				setEffect { IntroEffect.CloseEffect }
			}
			is IntroEvent.ScreenViewedEvent -> analyticsFacade.logScreenView("Introduction")
			is IntroEvent.PageSelectedEvent -> logEvent(
				AnalyticsEventFactory.trackOnboardingPage(event.page)
			)
		}
	}

	/* === Public methods ================================================== */

	/**
	 * Provides [IntroScene]s to display in [IntroFragment].
	 *
	 * @param root The root [ViewGroup] to whom every scene will belong.
	 * @return The [List] of scenes.
	 */
	fun provideScenes(root: ViewGroup): List<IntroScene>
	{
		val scenes = mutableListOf<IntroScene>()
		// Policies are read once, so the third scene's label and the decision to append a
		// PolicyScene stay consistent.
		val policies = userPoliciesFacade.getPolicies()
		val hasPoliciesToDisplay = policies.isNotEmpty()

		// Every call marks the first launch as done, before any scene is shown, whether or not the
		// user finishes the intro.
		cacheService.put("FIRST_LAUNCH", false)

		// Order takes a string resource; the third scene gets the go-to-search label only when no
		// policy scene follows. For example, an empty policy list gives exactly three scenes, and
		// the last one uses that label.
		scenes.addAll(
			listOf(
				InfoScene(
					parent = root,
					order = R.string.common_next_action,
					imageRes = R.drawable.ic_intro_1,
					titleRes = R.string.onboarding_page1_dialog_title,
					messageRes = R.string.onboarding_page1_dialog_message
				),
				InfoScene(
					parent = root,
					order = R.string.common_next_action,
					imageRes = R.drawable.ic_intro_2,
					titleRes = R.string.onboarding_page2_dialog_title,
					messageRes = R.string.onboarding_page2_dialog_message
				),
				InfoScene(
					parent = root,
					order = if (hasPoliciesToDisplay) R.string.common_next_action
					else R.string.onboarding_go_to_search_action,
					imageRes = R.drawable.ic_intro_3,
					titleRes = R.string.onboarding_page3_dialog_title,
					messageRes = R.string.onboarding_page3_dialog_message
				)
			)
		)

		if (hasPoliciesToDisplay)
		{
			// Document links go out as OpenUrlEffect for the fragment to open, and agreeing logs
			// the acceptance and then refreshes the policies.
			scenes.add(
				PolicyScene(
					parent = root,
					userPolicies = policies,
					viewDocumentUrl = { setEffect { IntroEffect.OpenUrlEffect(it) } },
					agree = {
						logEvent(AnalyticsEventFactory.trackUserAgreementAccept())
						userPoliciesFacade.refreshPolicies()
					}
				)
			)
		}

		// Scenes keep the order in which they were added, with the policy scene last when it is
		// present.
		return scenes
	}
}
