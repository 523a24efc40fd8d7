/*
 * Shows a popup asking the user to enable push notifications, drawn from the view model's state.
 * Tapping enable sends ClickGrantPermission to the view model, which emits a RequestPermission
 * effect. The fragment collects effects and then either asks the system for POST_NOTIFICATIONS or
 * opens this app's notification settings. After handling the effect it calls dismiss(). On Android
 * versions below 13, dismiss() is called as soon as the view is created.
 */
package level.travel.presentation.user_story.popup.push_permission

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.model.enums.PushPermissionRequestType
import level.travel.presentation.components.features.popup.permission.PushPermissionPopup
import level.travel.presentation.components.features.popup.permission.pushPermissionPopupContainer
import level.travel.presentation.user_story.popup.BasePopupFragment

class PushPermissionPopupFragment : BasePopupFragment() {

    companion object {
        fun newInstance(): PushPermissionPopupFragment {
            return PushPermissionPopupFragment()
        }
    }

    private val viewModel: PushPermissionViewModel by viewModels()

    @Composable
    override fun PopupContainer(content: @Composable () -> Unit) {
        pushPermissionPopupContainer {
            content()
        }
    }

    @Composable
    override fun PopupContent() {
        // The state is read as a Compose state, so the popup recomposes whenever the view model
        // publishes a new state.
        val uiState by viewModel.uiState.collectAsState()
        // Nothing is drawn until the state is Loaded. A delegated local cannot be smart-cast, so
        // it is cast explicitly after the check.
        if (uiState is PushPermissionState.Loaded) {
            val state = uiState as PushPermissionState.Loaded
            PushPermissionPopup(
                type = state.requestType,
                onClickEnable = ::onClickGrantPermission,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runtime notification permission exists only from Android 13 on
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            dismiss()
        }

        // Effects are collected in the view's lifecycle scope. Collection is suspended while the
        // view is below STARTED, so a permission request is never fired at a stopped screen.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            observeEffects(this)
        }
    }

    private fun observeEffects(scope: CoroutineScope) {
        viewModel.effectFlow
            .onEach { effect ->
                when (effect) {
                    is PushPermissionEffect.RequestPermission -> {
                        // FirstTime shows the system permission dialog, and Settings opens the
                        // settings page. Any other type does nothing except dismiss.
                        when (effect.requestType) {
                            PushPermissionRequestType.FirstTime -> requestNotificationPermission()
                            PushPermissionRequestType.Settings -> openNotificationSettings()
                            else -> {}
                        }
                        // dismiss() is called after every RequestPermission effect, whichever
                        // action ran.
                        dismiss()
                    }
                }
            }
            .launchIn(scope)
    }

    /**
     * Passed as a function reference to the popup's enable button. It only forwards the click, and
     * the view model decides what happens next.
     */
    private fun onClickGrantPermission() {
        viewModel.setEvent(PushPermissionEvent.ClickGrantPermission)
    }

    private fun openNotificationSettings() {
        // Below Android 13 nothing is opened. EXTRA_APP_PACKAGE points the settings screen at this
        // app's own notification page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            )
        }
    }

    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The request goes through the activity, so the permission result is delivered to the
            // activity rather than to this fragment. The fragment is dismissed right after.
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                0
            )
        }
    }
}
