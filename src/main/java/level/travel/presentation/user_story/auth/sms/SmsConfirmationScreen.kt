/*
 * Shows the SMS code entry screen and feeds codes to SmsConfirmationViewModel from two sources:
 * typing in SmsForm and the SMS user consent flow. A receiver registered with
 * LocalBroadcastManager passes consent broadcasts to an activity-result launcher, and the parsed
 * text becomes a CodeEntered event. Effects from the view model are collected while the screen is
 * composed. Hide publishes a result to SmsConfirmationResultViewModel, and Show stores an error
 * message in codeFlow, which the form displays and its validator reads.
 */
package level.travel.presentation.user_story.auth.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import presentation.state.AlertEvents
import presentation.state.VerificationEvents

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import level.travel.R
import level.travel.presentation.components.features.auth.component.AuthTopBar
import level.travel.presentation.components.features.auth.component.SmsForm
import level.travel.presentation.components.features.core.field.ValidationResult
import level.travel.presentation.user_story.auth.sms.view_model.SmsConfirmationResultViewModel
import level.travel.presentation.user_story.auth.sms.view_model.SmsConfirmationViewModel

@Composable
fun SmsConfirmationScreen(
    viewModel: SmsConfirmationViewModel,
    resultViewModel: SmsConfirmationResultViewModel,
    hasBackToEmailButton: Boolean,
    onBackPressed: () -> Unit,
) {
    val smsLauncher = rememberLauncherForActivityResult(SmsConsentContract()) { incomingMessage: String? ->
        incomingMessage?.let {
            // A null result (cancelled or failed consent) sends no event; otherwise the text,
            // already cut to four characters by SmsConsentContract, is treated like a typed code.
            viewModel.handleEvent(VerificationEvents.CodeEntered(it))
        }
    }

    // Forwards SMS user consent broadcasts to the consent launcher
    val context = LocalContext.current
    // Keyed on viewModel: if the view model changes, the old receiver is unregistered in onDispose
    // before a new one is registered, so only one receiver is active.
    DisposableEffect(viewModel) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The received broadcast intent itself is the launcher input, and the contract's
                // createIntent returns it unchanged.
                smsLauncher.launch(intent)
            }
        }

        LocalBroadcastManager.getInstance(context)
            .registerReceiver(
                receiver,
                IntentFilter("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT"),
            )

        // Unregistering on dispose stops broadcasts from reaching a launcher whose screen has left
        // composition.
        onDispose { LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver) }
    }

    // Runs in a coroutine scoped to this effect, so collection stops when the screen leaves
    // composition or viewModel changes.
    LaunchedEffect(viewModel) {
        viewModel.effectFlow.onEach { event ->
            when (event) {
                is AlertEvents.Hide -> resultViewModel.resultFlow.value = viewModel.event to true
                is AlertEvents.Show -> with (viewModel.state) { codeFlow.value = event.message }
                else -> {}
            }
        }.launchIn(this)
    }

    Scaffold(
        topBar = {
            AuthTopBar(
                stringResource(R.string.auth_enter_sms_code_page),
                onBackPressed,
            )
        },
        backgroundColor = colorResource(R.color.verylightpink),
    ) { innerPadding ->
        val state = viewModel.uiState.collectAsState()
        // Typed codes, resend and error reset all go through setEvent, whereas consent results use
        // handleEvent.
        SmsForm(
            phone = viewModel.phone,
            inputCode = state.value.inputState,
            serverError = state.value.codeFlow,
            isLoading = state.value.isLoading,
            backToEmail = hasBackToEmailButton,
            onBackToEmailClick = onBackPressed,
            onClickResendSms = {
                viewModel.setEvent(VerificationEvents.Resend)
            },
            checkSmsCode = {
                viewModel.setEvent(VerificationEvents.CodeEntered(it))
            },
            resetInputError = {
                viewModel.setEvent(VerificationEvents.Back)
            },
            modifier = Modifier.padding(innerPadding),
            validator = { _, _ ->
                when (viewModel.state.codeFlow.value != null) {
                    // Marks the field invalid whenever codeFlow holds a server message; the inputs
                    // are ignored and the error text is a single space.
                    true -> ValidationResult.ValidationError(" ")
                    else -> ValidationResult.ValidationSuccess
                }
            },
        )
    }
}
