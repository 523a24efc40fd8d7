/*
 * Turns the search screen's start intent, link actions from the shared bus and client logout into
 * navigation, session updates and analytics events. Once the lifecycle reaches STARTED it decides
 * between the intro and the push-permission trigger and starts collectors for logout and link
 * actions. The view sends effects through handleEvent: an opened intent runs the update-check
 * callbacks, logs app open and resolves the deep link, while closing resets the session. Each
 * resolved link is tracked before the router opens it, and deep links also set session.from.
 */
package level.travel.presentation.user_story.search_tour.modules.search.view_model

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import cloud.mindbox.mobile_sdk.Mindbox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.factory.MindBoxEventFactory
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.business_logic.use_case.common.IntentLinkParser
import level.travel.business_logic.use_case.common.LinkActionTracker
import level.travel.business_logic.use_case.common.StringCallbackHandler
import level.travel.business_logic.use_case.core.TriggerDispatcher
import level.travel.model.core.DeepLinkAction
import level.travel.model.core.LinkAction
import level.travel.model.core.PushLinkAction
import level.travel.model.enums.LinkProvider
import level.travel.model.enums.SessionFrom
import level.travel.model.exceptions.DeepLinkException
import level.travel.presentation.LinkActionBus
import level.travel.presentation.SessionController
import level.travel.presentation.TriggerType
import level.travel.presentation.components.view_model.BaseResultViewModel
import level.travel.presentation.util.delegate.weakReference
import level.travel.presentation.util.extensions.getLinkType
import level.travel.presentation.util.extensions.normalizeAmpersands
import app.gateway.PreferenceStore
import app.gateway.UserPolicySource
import app.navigation.ActivityNavigator

/**
 * ViewModel of the search tour activity: handles the start intent's deep link,
 * incoming link actions and the client's logout.
 */
class SearchTourActivityViewModel(
    context: Context,
    private val lifecycle: Lifecycle,
    private val checkDeepLink: IntentLinkParser,
    private val processDeepLink: LinkActionTracker,
    private val session: SessionController,
    private val linkProvider: LinkActionBus,
    private val router: ActivityNavigator,
    private val logEvent: EventLogger,
    private val checkForUpdates: StringCallbackHandler,
    private val userPoliciesFacade: UserPolicySource,
    private val cacheFacade: PreferenceStore,
    private val trigger: TriggerDispatcher,
) : BaseResultViewModel<SearchEffect, SearchEvent>() {

    /**
     * Held weakly, so it may read null later; the Mindbox push-click report is then skipped.
     */
    private val context: Context? by weakReference(context)

    init {
        // Runs once the lifecycle reaches STARTED; the intro check and both collectors are
        // launched as children of this coroutine, so they stop when the lifecycle scope is
        // cancelled.
        lifecycle.coroutineScope.launchWhenStarted {
            showIntroIfNeed()
            observeClientLogout()
            observeLinkAction()
        }
    }

    override fun handleEvent(event: SearchEffect) {
        when (event) {
            is SearchEffect.OpenIntent -> start(event.intent)
            is SearchEffect.Close -> resetSession()
        }
    }

    private fun checkDeeplink(intent: Intent) {
        lifecycle.coroutineScope.launch {
            // A failure that is not already a DeepLinkException is wrapped in one built from the
            // intent's data string, provider NONE and the error text before being logged, so every
            // failure reaches analytics as a DeepLinkException.
            val deepLinkAction = checkDeepLink(intent)
                .onFailure {
                    val link = it as? DeepLinkException
                        ?: DeepLinkException(
                            intent.data?.toString(),
                            LinkProvider.NONE,
                            it.toString(),
                        )
                    logEvent(AnalyticsEventFactory.trackDeeplinkFailed(link))
                }.getOrNull()

            // With no action, because parsing failed or returned null, session.from keeps its
            // previous value; a DeepLinkAction sets LINK and a PushLinkAction sets PUSH.
            session.from = deepLinkAction.resolveSessionFrom(session.from)

            // The action goes to processDeepLink, is tracked, and only then is opened by the
            // router.
            deepLinkAction?.let {
                processDeepLink(it)
                trackLinkAction(it)
                router.openLink(it)
            }
        }
    }

    /**
     * Returns the session to a direct, unpaused state when the screen closes.
     */
    private fun resetSession() {
        session.from = SessionFrom.DIRECT
        session.isPaused = false
    }

    private fun LinkAction?.resolveSessionFrom(from: SessionFrom) = when (this) {
        is DeepLinkAction -> SessionFrom.LINK
        is PushLinkAction -> SessionFrom.PUSH
        else -> from
    }

    // Reacts once the client becomes null after the initial value, i.e. on logout.
    private fun CoroutineScope.observeClientLogout() {
        // drop(1) skips the value already present at subscription; debounce(250) folds null
        // emissions arriving within 250 ms into one cleanup.
        session.clientFlow
            .drop(1)
            .filter { it == null }
            .debounce(250)
            .onEach {
                router.clearChildFragments()
                setEffect { SearchEvent.Clear }
            }
            .launchIn(this)
    }

    private fun CoroutineScope.observeLinkAction() {
        // Bus actions are tracked and opened but, unlike the start intent's link, skip
        // processDeepLink and leave session.from unchanged.
        linkProvider.actions
            .onEach(::processLinkAction)
            .launchIn(this)
    }

    private fun processLinkAction(action: LinkAction) {
        trackLinkAction(action)
        router.openLink(action)
    }

    private fun trackMindBoxStart() {
        logEvent(MindBoxEventFactory.openApp())
    }

    private fun CoroutineScope.showIntroIfNeed(): Job = launch {
        // The flag defaults to true, so isLaunched is true only when FIRST_LAUNCH was stored as
        // false. Example: stored false with no policies dispatches the PushPermission trigger; a
        // missing flag or any stored policy shows the intro.
        val isLaunched = !cacheFacade.getBoolean("FIRST_LAUNCH", true)
        when {
            isLaunched && userPoliciesFacade.getPolicies().isEmpty() -> trigger.dispatchTriggers(TriggerType.PushPermission)
            else -> router.showIntro()
        }
    }

    private fun start(intent: Intent) {
        // The first callback logs the value it receives as an update shown; the second logs the
        // update being accepted.
        checkForUpdates.handleResult({
            logEvent(AnalyticsEventFactory.trackAppUpdateShown(it))
        }, {
            logEvent(AnalyticsEventFactory.trackAppUpdateAccept())
        })
        trackMindBoxStart()
        checkDeeplink(intent)
    }

    private fun trackLinkAction(action: LinkAction) {
        when (action) {
            is DeepLinkAction -> {
                // Ampersands are normalized before getLinkType runs on the parsed URI, and the
                // same normalized URI is logged.
                val uri = Uri.parse(action.link).normalizeAmpersands()
                val type = uri.getLinkType()
                logEvent(
                    AnalyticsEventFactory.trackLinkOpen(
                        type,
                        action.provider,
                        uri,
                        action.isDeferred,
                    ),
                )
            }

            is PushLinkAction -> {
                val uri = Uri.parse(action.link).normalizeAmpersands()
                val type = uri.getLinkType()
                logEvent(
                    AnalyticsEventFactory.trackPushOpen(type, action.provider, uri),
                )
                when (action.provider) {
                    // Only MIND_BOX pushes are reported to the Mindbox SDK, with the message key
                    // and optional button key, and only while the context is still reachable.
                    LinkProvider.MIND_BOX -> context?.let { context ->
                        Mindbox.onPushClicked(
                            context,
                            action.mindBoxMessageUniqueKey!!,
                            action.mindBoxButtonUniqueKey,
                        )
                    }

                    else -> Unit
                }
            }

            else -> Unit
        }
    }
}
