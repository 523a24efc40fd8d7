/*
 * Holds the password form state for binding: three text fields, progress visibility, save-enabled
 * state, and click callbacks assigned from outside. Each change to a text field goes through its
 * observe delegate into updateSaveEnabled, which recomputes saveEnabled so the bound save control
 * follows the input.
 */
package level.travel.presentation.user_story.client_profile.client_password_edit

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import level.travel.presentation.util.delegate.observe

class ClientPasswordEditScreenViewModel: BaseObservable() {

    /**
     * All fields start as empty strings, which matches saveEnabled starting false.
     */
    private val currentPasswordProperty = observe<String?>("") { updateSaveEnabled() }
    private val passwordProperty = observe<String?>("") { updateSaveEnabled() }
    private val passwordConfirmationProperty = observe<String?>("") { updateSaveEnabled() }

    var currentPassword: String? by currentPasswordProperty
    var password: String? by passwordProperty
    var passwordConfirmation: String? by passwordConfirmationProperty

    val progressVisible = ObservableBoolean(false)
    val saveEnabled = ObservableBoolean(false)

    /**
     * If the layout invokes these before they are assigned, the lateinit read throws.
     */
    lateinit var navigationClickListener: () -> Unit
    lateinit var saveClickListener: () -> Unit

    // Saving is allowed once every field has at least 6 characters and the new password is confirmed
    private fun updateSaveEnabled() {
        // A null field counts as length 0 and keeps saving off. Example: "abcdef", "qwerty",
        // "qwerty" turns saving on, while a new password of "qwerty" with confirmation "qwertY"
        // keeps it off.
        val enabled = (currentPassword?.length ?: 0) >= 6 &&
                (password?.length ?: 0) >= 6 &&
                (passwordConfirmation?.length ?: 0) >= 6 &&
                password == passwordConfirmation

        saveEnabled.set(enabled)
    }

}
