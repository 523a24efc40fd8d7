/*
 * Holds the editable state of the client profile screen for data binding: name, surname and phone
 * fields, the avatar URL, and click callbacks that the screen assigns. bindClient must run before
 * any change check, because it stores the original client that every comparison reads, and reading
 * the unset lateinit client throws. Each field edit and each avatar change recomputes hasChanges
 * by comparing the current values with that original. isValid combines the validity of all three
 * fields.
 */
package level.travel.presentation.user_story.client_profile.client_profile_edit

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import level.travel.BR
import level.travel.R
import level.travel.model.dto.ClientDto
import level.travel.presentation.components.view_model.FieldViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.createRuTextValidator
import level.travel.presentation.util.delegate.observe

class ClientProfileEditScreenViewModel : BaseObservable() {

    lateinit var navigationClickListener: () -> Unit
    lateinit var saveClickListener: () -> Unit
    lateinit var chooseAvatarClickListener: () -> Unit
    lateinit var deleteAvatarClickListener: () -> Unit
    lateinit var onClickLogout: () -> Unit
    lateinit var onClickDismissError: () -> Unit
    lateinit var onClickRetry: () -> Unit

    //<editor-fold desc="userAvatar">
    var userAvatar: String? by observe(null, BR.userAvatar) {
        hasChanges.set(hasUnsavedChanges())
    }
    //</editor-fold>

    private lateinit var client: ClientDto
    /**
     * Set only in bindClient and read-only from outside; it takes no part in change detection.
     */
    var email: String? = null
        private set

    val name = FieldViewModel(
        hintRes = R.string.client_name_field,
        value = "",
        normalTextColor = R.color.color_gray_dark,
        validator = createRuTextValidator(
            R.string.error_name_empty_text,
            R.string.error_name_not_ru_text
        ),
        onValueChanged = {
            hasChanges.set(hasUnsavedChanges())
        },
        defaultErrorLocal = R.string.error_name_empty_text
    )
    val surnameField = FieldViewModel(
        hintRes = R.string.client_surname_field,
        value = "",
        normalTextColor = R.color.color_gray_dark,
        validator = createRuTextValidator(
            R.string.error_surname_empty_text,
            R.string.error_surname_not_ru_text
        ),
        onValueChanged = {
            hasChanges.set(hasUnsavedChanges())
        },
        defaultErrorLocal = R.string.error_surname_empty_text
    )
    val phoneField = FieldViewModel(
        hintRes = R.string.client_phone_field,
        value = "",
        normalTextColor = R.color.color_gray_dark,
        onValueChanged = {
            hasChanges.set(hasUnsavedChanges())
        },
        defaultErrorLocal = R.string.error_phone_empty_text
    )

    val isSaveEnabled = ObservableBoolean(false)
    val hasChanges = ObservableBoolean(false)
    val errorObservable = ObservableField<Throwable>()

    private fun hasUnsavedChanges(): Boolean {
        return hasProfileFieldChanges() || hasAvatarChanged()
    }

    /**
     * Plain String equality, so a null avatar against a null original counts as unchanged.
     */
    fun hasAvatarChanged() = userAvatar != client.avatar

    /**
     * orEmpty makes null and empty text equal. For example, a null client.phone with an empty
     * field is no change, but the same null phone with the field holding "1" is a change.
     */
    fun hasProfileFieldChanges() = phoneField.value.orEmpty() != client.phone.orEmpty() ||
            surnameField.value.orEmpty() != client.surname.orEmpty() ||
            name.value.orEmpty() != client.name.orEmpty()

    fun bindClient(client: ClientDto) {
        // Stored before the fields and avatar are assigned, so any change check those assignments
        // trigger finds it initialized.
        this.client = client
        this.userAvatar = client.avatar

        name.value = client.name
        surnameField.value = client.surname
        email = client.email
        phoneField.value = client.phone
    }

    /**
     * Uses the non-short-circuit and, so each field's isValid runs even after an earlier one
     * returns false.
     */
    fun isValid(): Boolean = name.isValid() and surnameField.isValid() and phoneField.isValid()
}
