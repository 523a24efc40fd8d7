/*
 * Shows a coupon popup whose content follows the view model's uiState: a skeleton while loading,
 * an error popup on failure, and the coupon details once loaded. onCreate reads the arguments set
 * by one of the factories and sends the view model either an id to fetch or a ready coupon. Taps
 * and dismissal go to the view model as events. One-off effects come back through effectFlow and
 * trigger the clipboard copy.
 */
package level.travel.presentation.user_story.popup.coupon

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.R
import level.travel.model.dto.popup.CouponDto
import level.travel.presentation.components.features.popup.coupon.CouponErrorPopup
import level.travel.presentation.components.features.popup.coupon.CouponPopup
import level.travel.presentation.components.features.skeleton.CouponSkeleton
import level.travel.presentation.user_story.popup.BasePopupFragment
import level.travel.presentation.util.extensions.copyToClipboard

class CouponPopupFragment : BasePopupFragment() {
    private val viewModel: CouponPopupViewModel by viewModels()

    @Composable
    override fun PopupContent() {
        // Reading state.value inside the composable makes it recompose on each new uiState.
        val state = viewModel.uiState.collectAsState()

        when (val currentState = state.value) {
            is CouponPopupState.Loading -> {
                CouponSkeleton()
            }

            is CouponPopupState.Failed -> {
                // The error popup gets the dismiss function as its close action.
                CouponErrorPopup(currentState.throwable, ::dismiss)
            }

            is CouponPopupState.ShowCoupon -> {
                CouponPopup(
                    title = currentState.coupon.title,
                    description = currentState.coupon.description,
                    pin = currentState.coupon.pin,
                    availableTo = currentState.coupon.availableTo,
                    onCopyClick = {
                        viewModel.setEvent(CouponPopupEvent.CopyCoupon(currentState.coupon.pin))
                    },
                    onClick = {
                        viewModel.setEvent(
                            CouponPopupEvent.ScreenShown
                        )
                        dismiss()
                    }
                )
            }

            else -> {}
        }
    }

    /**
     * This runs again whenever the fragment is recreated, but a kept view model that already
     * holds a result gets no event again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a restore, an event is sent again only if the state is still Loading.
        if (savedInstanceState != null && viewModel.uiState.value !is CouponPopupState.Loading) return

        val args = requireArguments()

        // The id key is checked first, so a bundle holding both keys is treated as a fetch by id.
        if (args.containsKey(COUPON_ID)) {
            viewModel.setEvent(CouponPopupEvent.ReceiveCoupon(args.getLong(COUPON_ID)))
            return
        }

        // API 33 and later use the typed getParcelable. Older versions use the deprecated form
        // with a safe cast. A missing or mistyped coupon returns without an event.
        val coupon = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable(COUPON, CouponDto::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable(COUPON) as? CouponDto
        } ?: return

        viewModel.setEvent(CouponPopupEvent.CouponReceived(coupon))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dismiss is skipped during a configuration change; with no activity attached, the check
        // still sends it.
        if (activity?.isChangingConfigurations != true) {
            viewModel.setEvent(CouponPopupEvent.Dismiss)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection suspends while the view is below STARTED and ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            observeEffects(this)
        }
    }

    private fun observeEffects(scope: CoroutineScope) {
        viewModel.effectFlow.onEach { effect ->
            when (effect) {
                is CouponPopupEffect.CopyPin -> {
                    copyCoupon(effect.pin)
                }
            }
        }.launchIn(scope)
    }

    private fun copyCoupon(text: String) {
        // requireContext throws if the fragment is detached.
        val ctx = requireContext()
        ctx.copyToClipboard(text)
        Toast.makeText(ctx, R.string.coupon_copied_text, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * These are the argument keys shared by the factories and onCreate.
         */
        private const val COUPON_ID = "COUPON_ID"
        private const val COUPON = "COUPON"

        fun newInstanceById(id: Long): CouponPopupFragment {
            val fragment = CouponPopupFragment()
            val args = Bundle()
            args.putLong(COUPON_ID, id)
            fragment.arguments = args
            return fragment
        }

        fun newInstance(coupon: CouponDto): CouponPopupFragment {
            val fragment = CouponPopupFragment()
            val args = Bundle()
            args.putParcelable(COUPON, coupon)
            fragment.arguments = args
            return fragment
        }
    }
}
