/*
 * Drives the notifications screen: view events arrive in handleEvent and either navigate through
 * the router or start a load. Each load publishes Loading, then calls the loader with the stored
 * token. Success publishes Loaded with the last fetch time and shown ids, then resets the shown
 * set. Failure publishes Error, and its retry reloads.
 */
package level.travel.presentation.user_story.client_profile.notifications

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import level.travel.business_logic.use_case.notifications.LastFetchTimeProvider
import level.travel.business_logic.use_case.notifications.NotificationIdsProvider
import level.travel.business_logic.use_case.notifications.NotificationsLoader
import level.travel.business_logic.use_case.notifications.NotificationsResetter
import level.travel.model.dto.NotificationDto
import level.travel.presentation.components.view_model.BaseViewModel
import level.travel.presentation.components.view_model.NavigationState

class NotificationsViewModel(
    private val router: NotificationsRouter,
    private val loadNotifications: NotificationsLoader,
    private val getLastNotificationsShow: LastFetchTimeProvider,
    private val getShownNotifications: NotificationIdsProvider,
    private val resetShownNotifications: NotificationsResetter,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel<NotificationsEvent, NotificationsState, NavigationState>() {

    /**
     * Set only by SetAuthToken. A load before that reads an uninitialized lateinit and throws, so
     * the token event must come first.
     */
    private lateinit var authToken: String

    override fun createInitialState(): NotificationsState {
        return NotificationsState.Loading()
    }

    override fun handleEvent(event: NotificationsEvent) {
        when (event) {
            is NotificationsEvent.SetAuthToken -> setAuthToken(event.authToken)
            is NotificationsEvent.LoadFailed -> showLoadError(event.error)
            NotificationsEvent.BackClicked -> router.goBack()
            is NotificationsEvent.NotificationClicked -> router.openLink(event.notification.link)
            NotificationsEvent.Reload -> updateNotifications(false)
            // Swipe refresh passes true so that Loading asks for the refresh animation. Reload and
            // retry pass false.
            NotificationsEvent.SwipeRefresh -> updateNotifications(true)
        }
    }

    private fun setAuthToken(authToken: String) {
        this.authToken = authToken
    }

    private fun showLoadError(error: Throwable) {
        viewModelScope.launch {
            updateState {
                NotificationsState.Error(error) { updateNotifications(false) }
            }
        }
    }

    private fun showLoadedNotifications(notifications: List<NotificationDto>) {
        viewModelScope.launch {
            updateState {
                NotificationsState.Loaded(notifications, getLastNotificationsShow(), getShownNotifications())
            }
            // Runs only after the Loaded state has been built from the current shown ids.
            resetShownNotifications()
        }
    }

    private fun updateNotifications(withRefreshAnimation: Boolean) {
        viewModelScope.launch {
            updateState { NotificationsState.Loading(withRefreshAnimation) }
            // Success goes to showLoadedNotifications and failure to showLoadError. Each launches
            // its own coroutine to publish the next state.
            loadNotifications.load(authToken).apply {
                onSuccess(::showLoadedNotifications)
                onFailure(::showLoadError)
            }
        }
    }
}
