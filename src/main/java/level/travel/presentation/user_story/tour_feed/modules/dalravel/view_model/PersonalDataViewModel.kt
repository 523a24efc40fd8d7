/*
 * Runs the personal-data section together with phone verification by a code. Editing the phone
 * triggers updatePhoneState, which either restores the verified state for a phone verified earlier
 * or clears the code and the verification. checkCode and resendCode pass the work to the two
 * constructor listeners, and both listeners report back through successVerifyPhoneByCode. The
 * observable flags carry this state to the view. isPersonalDataValid passes only when every field
 * is valid and the current phone is verified.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableLong
import level.travel.R
import level.travel.model.dto.dalravel.DalravelPersonalDto
import level.travel.presentation.components.view_model.Validatable
import level.travel.presentation.components.view_model.FieldViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.Validators
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.FieldsValidator
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.DalravelFieldViewModel
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.DalravelMaskedFieldViewModel

class PersonalDataViewModel(
		private val checkCodeListener: (phone: String, code: String, callback: (Boolean) -> Unit) -> Unit,
		private val resendCodeListener: (phone: String, callback: (Boolean) -> Unit) -> Unit
) {

	val headerRes = R.string.dalravel_personal_header

	val nameField = DalravelFieldViewModel(R.string.dalravel_name_label, R.string.dalravel_name_hint)
	val surnameField = DalravelFieldViewModel(R.string.dalravel_surname_label, R.string.dalravel_surname_hint)
	val patronymicField = DalravelFieldViewModel(R.string.dalravel_patronymic_label, R.string.dalravel_patronymic_hint)

	val birthDateField = DalravelMaskedFieldViewModel(R.string.dalravel_date_birth_label, R.string.dalravel_date_birth_hint, "[00]{.}[00]{.}[0000]")
	val birthPlaceField = DalravelFieldViewModel(R.string.dalravel_birth_place_label, R.string.dalravel_birth_place_hint, Validators.defaultList())
	val phoneField = DalravelMaskedFieldViewModel(R.string.dalravel_phone_label, R.string.dalravel_phone_hint, "+[0] ([000]) [000]-[00]-[00]", onValueChanged = { updatePhoneState() })

	val codeField = FieldViewModel(
			hintRes = R.string.phone_verify_code_label_short,
			value = "",
			normalTextColor = R.color.color_gray_dark,
			defaultErrorLocal = R.string.phone_verify_code_label_error
	)

	val phoneValid = ObservableBoolean(false)
	val resendTimer = ObservableLong(0)
	val resending = ObservableBoolean(false)
	val loading = ObservableBoolean(false)

	/**
	 * Every phone that has passed verification. Only contains is called on it, so a phone added
	 * twice does no harm.
	 */
	private val verifiedPhones = mutableListOf<String>()

	private var phoneVerified: Boolean = false

	/**
	 * Example: phone A is verified, and the user changes it to B, so phoneVerified turns false and
	 * the code is cleared. Changing back to A finds A in verifiedPhones and restores the verified
	 * state without calling a listener.
	 */
	private fun updatePhoneState() {
		// A phone that was already verified does not need a new code
		if (verifiedPhones.contains(phoneField.value)) {
			successVerifyPhoneByCode(true)
			return
		}
		codeField.value = ""
		phoneField.hintRes = R.string.dalravel_phone_label
		phoneVerified = false
		if (resending.get()) resending.set(false)
		phoneValid.set(FieldsValidator.areAllValid(phoneField))
	}

	fun checkCode() {
		val phone = phoneField.value ?: return
		val code = codeField.value ?: return
		loading.set(true)
		checkCodeListener(phone, code, ::successVerifyPhoneByCode)
	}

	fun resendCode() {
		val phone = phoneField.value ?: return
		resending.set(true)
		// ObservableLong.set notifies only when the value changes, so notifyChange makes observers
		// see the restart even when the timer already reads 60.
		resendTimer.set(60)
		resendTimer.notifyChange()
		resendCodeListener(phone, ::successVerifyPhoneByCode)
	}

	/**
	 * Serves as the callback for both listeners. On a failed result it only calls resetErrorLocal
	 * on the code field and leaves phoneVerified as it was.
	 */
	private fun successVerifyPhoneByCode(verified: Boolean) {
		loading.set(false)
		if (verified) {
			verifiedPhones.add(phoneField.value!!)
			phoneField.hintRes = R.string.dalravel_phone_label_verified
			phoneVerified = true
			phoneValid.set(false)
		} else {
			codeField.resetErrorLocal()
		}
	}

	fun isPersonalDataValid(): Boolean {
		val listValid = FieldsValidator.areAllValid(
				nameField,
				surnameField,
				patronymicField,
				birthDateField,
				birthPlaceField,
				phoneField
		)
		// Runs after areAllValid. codeField is not among the validated fields, so when the phone
		// is valid but unverified, the code field gets resetErrorLocal here.
		if (phoneField.isValid() && !phoneVerified) {
			codeField.resetErrorLocal()
		}
		return listValid && phoneVerified
	}

	fun toDto() = DalravelPersonalDto(
			name = nameField.value,
			surname = surnameField.value,
			patronymic = patronymicField.value,
			birthDate = birthDateField.value,
			birthPlace = birthPlaceField.value,
			phone = phoneField.value
	)
}
