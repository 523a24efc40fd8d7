/*
 * Stores an SMS confirmation outcome in a nullable state flow. The extension below lets a
 * collector act only once, on the first approved outcome set after collection starts.
 */
package level.travel.presentation.user_story.auth.sms.view_model

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

import level.travel.model.plain_object.auth.SendOtpSmsPlainObject

class SmsConfirmationResultViewModel(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Null means no outcome yet, and the Boolean marks approval. A state flow replays its current
     * value to each new collector, so onApprove drops that first emission and ignores any value
     * set before collecting.
     */
    val resultFlow: MutableStateFlow<Pair<SendOtpSmsPlainObject.Event, Boolean>?> =
        MutableStateFlow(null)
}

/**
 * Skips the current value, waits for the first approved result and
 * passes its event to [action].
 */
fun Flow<Pair<SendOtpSmsPlainObject.Event, Boolean>?>.onApprove(
    action: suspend (SendOtpSmsPlainObject.Event) -> Unit
) = drop(1)
    .filter { it != null && it.second }
    .take(1)
    .mapNotNull { it?.first }
    .onEach { action(it) }
