package level.travel.presentation.user_story.auth.sms.view_model

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow

import level.travel.model.plain_object.auth.SendOtpSmsPlainObject

class SmsConfirmationResultViewModel(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Starts null; onApprove reacts only to a later pair whose second value is true.
     */
    val resultFlow: MutableStateFlow<Pair<SendOtpSmsPlainObject.Event, Boolean>?> =
        MutableStateFlow(null)
}
