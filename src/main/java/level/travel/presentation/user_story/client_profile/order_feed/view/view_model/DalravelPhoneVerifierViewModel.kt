/*
 * Drives an SMS code check. checkCode sends the field's value with result as the reply callback,
 * and the bindable loading flag stays true until result runs. resendCode restarts the 60-second
 * countdown that is exposed for binding.
 */
package level.travel.presentation.user_story.client_profile.order_feed.view.view_model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import level.travel.BR
import level.travel.R
import level.travel.presentation.components.view_model.FieldViewModel
import level.travel.presentation.util.delegate.observe

class DalravelPhoneVerifierViewModel(
    private val checkCodeListener: (String, (Boolean) -> Unit) -> Unit,
    private val resendCodeListener: () -> Unit,
) : BaseObservable() {

    @get:Bindable
    var loading: Boolean by observe(false, BR.loading)

    @get:Bindable
    var durationInSeconds: Long by observe(60L, BR.durationInSeconds)

    // region FIELDS

    val codeField = FieldViewModel(
        hintRes = R.string.phone_verify_code_label,
        value = "",
        initialErrorLocal = R.string.phone_verify_code_hint,
        normalTextColor = R.color.color_gray_dark,
        defaultErrorLocal = R.string.phone_verify_code_label_error,
        validateOnChange = true,
    )

    // endregion

    fun checkCode() {
        // A null field value returns before loading is set, so no check starts.
        val code = codeField.value ?: return
        loading = true
        checkCodeListener.invoke(code, ::result)
    }

    fun resendCode() {
        resendCodeListener.invoke()
        durationInSeconds = 60L
        notifyPropertyChanged(BR.durationInSeconds)
    }

    fun result(isValid: Boolean) {
        loading = false
        // Only a failed check touches the field, by calling resetErrorLocal on it; a valid code
        // just clears loading.
        if (!isValid) {
            codeField.resetErrorLocal()
        }
    }

}
