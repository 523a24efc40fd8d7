/*
 * Hosts the SMS confirmation screen in Compose and leaves it by popping the parent fragment
 * manager's back stack, either when the parent view model's result flow approves or when back is
 * pressed. newInstance packs the call's inputs into the arguments bundle. Of those keys, this
 * class itself reads only the back-to-email flag.
 */
package level.travel.presentation.user_story.auth.sms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import level.travel.model.enums.AuthFragmentAppearance
import level.travel.model.plain_object.auth.SendOtpSmsPlainObject
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.components.BackPressHandler
import level.travel.presentation.parentViewModels
import level.travel.presentation.user_story.auth.sms.view_model.SmsConfirmationResultViewModel
import level.travel.presentation.user_story.auth.sms.view_model.SmsConfirmationViewModel
import level.travel.presentation.user_story.auth.sms.view_model.onApprove
import level.travel.presentation.util.theme.LevelTravelTheme

class SmsConfirmationFragment: ViewModelLayoutFragment(), BackPressHandler {

    private val viewModel by viewModels<SmsConfirmationViewModel>()
    /**
     * Passed to the screen together with viewModel, and its resultFlow decides when this fragment
     * closes.
     */
    private val parentViewModel by parentViewModels<SmsConfirmationResultViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = ComposeView(requireContext())
        root.clipChildren = false

        // Tied to the view lifecycle, so collection stops when the view is destroyed;
        // launchIn(this) makes the flow collection a child of this coroutine.
        viewLifecycleOwner.lifecycleScope.launch {
            // The approved value is ignored, and any approval pops this fragment.
            parentViewModel.resultFlow.onApprove { _ ->
                navigateBack()
            }.launchIn(this)
        }

        root.apply {
            setContent {
                LevelTravelTheme {
                    SmsConfirmationScreen(
                        viewModel,
                        parentViewModel,
                        requireArguments().getBoolean(BACK_TO_EMAIL_BUTTON_FLAG),
                        onBackPressed = { onBackPressed() }
                    )
                }
            }
        }

        return root
    }

    override fun onBackPressed(): Boolean {
        navigateBack()
        // Returning true marks the back press as consumed after the pop is requested.
        return true
    }

    private fun navigateBack() {
        parentFragmentManager.popBackStack()
    }

    companion object {
        private const val CLIENT_ACTION_ORIGIN_FLAG = "CLIENT_ACTION_ORIGIN"
        private const val PHONE_FLAG = "PHONE"
        private const val BACK_TO_EMAIL_BUTTON_FLAG = "BACK_TO_EMAIL_BUTTON"
        private const val REQUEST_SMS_CODE_FLAG = "REQUEST_SMS_CODE"
        private const val CLIENT_FLAG = "CLIENT"
        private const val EVENT_FLAG = "EVENT_TYPE"
        fun newInstance(
            from: AuthFragmentAppearance, clientId: Int,
            phone: String, event: SendOtpSmsPlainObject.Event,
            requestSmsCodeAfterCallStart: Boolean,
            backToEmailButtonVisible: Boolean,
        ) = SmsConfirmationFragment().apply {
            // from must be a type bundleOf accepts, or creation throws; event is stored as its
            // value field.
            arguments = bundleOf(
                CLIENT_ACTION_ORIGIN_FLAG to from,
                PHONE_FLAG to phone,
                CLIENT_FLAG to clientId,
                EVENT_FLAG to event.value,
                BACK_TO_EMAIL_BUTTON_FLAG to backToEmailButtonVisible,
                REQUEST_SMS_CODE_FLAG to requestSmsCodeAfterCallStart,
            )
        }
    }
}
