/*
 * Runs a payment's 3-D Secure check in a full-screen dialog and reports how it ended. The fragment
 * is built with a payment id and secure parameters. onCreate unpacks them and hands them to its
 * own view model. The screen draws one Compose panel per view model state: a method check, a
 * challenge, an error or nothing. Actions that the view model emits are collected while the view
 * is started. Each action closes the dialog, and all but Finish first pass an effect to the
 * parent's result view model.
 */
package level.travel.presentation.user_story.payment.modules.auth

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.R
import level.travel.model.dto.payment.PaymentSecureDto
import level.travel.presentation.ViewModelFragment
import level.travel.presentation.components.features.core.layout.PageBox
import level.travel.presentation.components.features.payment.auth.PaymentAuthAppBar
import level.travel.presentation.components.features.payment.auth.PaymentAuthError
import level.travel.presentation.components.features.payment.auth.PaymentAuthSecureAuth
import level.travel.presentation.components.features.payment.auth.PaymentAuthSecureCheck
import level.travel.presentation.parentViewModels
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * Фрагмент для прохождения 3ds индификации в случае верификации успешной оплаты
 */
class PaymentAuthFragment: ViewModelFragment() {

    companion object {

        /**
         * Создать инстанс фрагмента с параметрами
         * @param id идентификатор покупки
         * @param secure значения параметров 3ds проверки
         */
        fun newInstance(
            id: Int,
            secure: PaymentSecureDto
        ): PaymentAuthFragment {
            // The two keys must match the ones onCreate reads back. The secure value is stored as
            // a parcelable.
            val args = bundleOf(
                "PAYMENT_ID" to id,
                "PAYMENT_SECURE" to secure
            )
            // Arguments are set before the fragment is attached, so onCreate's requireArguments
            // finds them.
            return PaymentAuthFragment().apply {
                arguments = args
            }
        }

    }

    //region ViewModels

    private val authViewModelDelegate by viewModels<PaymentAuthViewModel>()

    /**
     * Receives the outcome of each finished step just before this dialog closes.
     */
    private val resultViewModelDelegate by parentViewModels<PaymentAuthResultViewModel>()

    //endregion

    //region Method

    /**
     * Подписаться на полученные events
     */
    private fun CoroutineScope.observeEvents() {
        // Every branch ends in dismiss. Three of them forward an effect first, so the result is
        // set before the dialog goes away. For example, a 3DS v1 completion becomes a Redirect
        // carrying md and paRes, and a v2 completion becomes a Navigate carrying session data and
        // cres. Finish closes the dialog without any result.
        authViewModelDelegate.effectFlow
            .onEach { action ->
                when (action) {
                    is PaymentAuthAction.Complete3dsV1 -> {
                        val effect = PaymentAuthEffect.Redirect(action.md, action.paRes)
                        resultViewModelDelegate.setEvent(effect)
                        dismiss()
                    }
                    is PaymentAuthAction.Complete3dsV2 -> {
                        val effect = PaymentAuthEffect.Navigate(action.threeDsSessionData, action.cres)
                        resultViewModelDelegate.setEvent(effect)
                        dismiss()
                    }
                    is PaymentAuthAction.PaymentSuccess -> {
                        resultViewModelDelegate.setEvent(PaymentAuthEffect.Close)
                        dismiss()
                    }
                    is PaymentAuthAction.Finish -> dismiss()
                }
            }.launchIn(this)
    }

    /**
     * При создании фрагмента извлечь параметры из хранилища, отправить в модель
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog uses the payment-auth dialog theme instead of the default dialog frame.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_PaymentAuth)
        // This throws if the fragment was made without newInstance. A missing id then reads as 0
        // through getInt.
        val args = requireArguments()
        val id = args.getInt("PAYMENT_ID")
        val key = "PAYMENT_SECURE"
        // API 33 and up use the typed getParcelable. Older versions use the deprecated untyped
        // call with a safe cast.
        val extras: PaymentSecureDto? = if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelable(key, PaymentSecureDto::class.java)
        } else {
            // A value of another type casts to null and ends up in the exception below.
            @Suppress("DEPRECATION") args.getParcelable(key) as? PaymentSecureDto
        }
        // A missing secure parameter is a hard failure, because no check can run without it.
        val secure = extras ?: throw IllegalArgumentException("No parcelable value found for key: $key")
        val event = PaymentAuthEvent.SecurePaymentReceived(id, secure)
        // The payment is sent while the view model still has its initial state. A retained view
        // model keeps its current step after recreation; a new one gets the payment again.
        if (authViewModelDelegate.state is PaymentAuthState.Cancelled) {
            authViewModelDelegate.setEvent(event)
        }
    }

    /**
     * Создать вью окна
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole dialog body is one ComposeView, so the layout comes from the view model's
        // uiState rather than from XML.
        val ctx = requireContext()
        val compose = ComposeView(ctx)
        compose.setContent {
            LevelTravelTheme {
                val uiState by authViewModelDelegate.uiState.collectAsState()
                PageBox {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The back button sends FinishRequested to the view model instead of
                        // dismissing directly. Closing stays on the same action path as the other
                        // results.
                        PaymentAuthAppBar(onClickBack = { authViewModelDelegate.setEvent(PaymentAuthEvent.FinishRequested) })
                        // Crossfade animates between steps. Cancelled shows an empty box, and any
                        // state not listed here draws nothing. The method-check and challenge
                        // panels get the activity and the view model's callbacks, so their results
                        // flow back into the view model.
                        Crossfade(uiState) { state ->
                            when(state) {
                                is PaymentAuthState.Cancelled -> Box(contentAlignment = Alignment.TopStart) {
                                }
                                is PaymentAuthState.ThreeDsMethod -> PaymentAuthSecureCheck(
                                    activity = activity as FragmentActivity,
                                    listener = authViewModelDelegate.paymentCheckCallback,
                                    url = state.threeDsMethod.url,
                                    data = state.threeDsMethod.data
                                )
                                is PaymentAuthState.ThreeDsChallenge -> PaymentAuthSecureAuth(
                                    activity = activity as FragmentActivity,
                                    listener = authViewModelDelegate.threeDsCallback,
                                    request = state.request
                                )
                                is PaymentAuthState.Failure -> PaymentAuthError(state.error, state.onRetry)
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
        return compose
    }

    override fun onStart() {
        super.onStart()
        // The window is stretched to full width and height here, once the dialog window exists.
        // Without this it would keep the theme's dialog size.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    /**
     * После создания вью подписаться на получаемые события
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is bound to the view's lifecycle and waits until it is started. Effects are
        // handled only while the screen is visible, and the collection stops with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { observeEvents() }
    }

    //endregion

}
