/*
 * Holds one bindable form field: its value, an optional input mask, a label, a local error
 * resource and a server error message. A value change clears highlight, compares old and new by
 * their masked form, clears the local error or runs the validator, and then reports the value to
 * onValueChanged. isValid runs the full check and sets the default error on an empty or incomplete
 * value. textColor and displayHintRes switch to the error look while a local error is set.
 */
package level.travel.presentation.components.view_model

import android.text.InputFilter
import android.text.TextWatcher
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString
import level.travel.R
import level.travel.presentation.util.InputMaskUtil
import level.travel.presentation.util.delegate.observable

/**
 * defaultErrorLocal is the error set for an empty or incomplete value. validator gets the value
 * plus true during live checks or false from isValid, and only a SelectPositionEvent result counts
 * as a failure.
 */
open class FieldViewModel(
    hintRes: Int,
    mask: String? = null,
    value: String? = null,

    initialErrorLocal: Int? = null,
    private val normalTextColor: Int = R.color.color_gray_dark,
    private val errorTextColor: Int = R.color.guarantee_bad,
    private val defaultErrorLocal: Int,

    private val maxLength: Int? = null,
    private val onValueChanged: ((String?) -> Unit)? = null,
    private val validateOnChange: Boolean = false,
    private val validator: ((String?, Boolean) -> ViewModelEvent?)? = null,
) : BaseObservable(), Validatable {

    /**
     * As the booking's document forms name the parts: the label [titleId] and the error [errorId]
     * shown while the field is empty, the start value, and [showError] to check the value while it
     * is typed. [hintId] names the sample value the layout shows; [onChange] gets each new value,
     * empty for none.
     */
    constructor(
        titleId: Int,
        hintId: Int? = null,
        initValue: String? = null,
        errorId: Int,
        mask: String? = null,
        maxLen: Int? = null,
        onChange: ((String) -> Unit)? = null,
        showError: Boolean = false,
        validator: ((String?, Boolean) -> ViewModelEvent?)? = null,
    ) : this(
        hintRes = titleId,
        mask = mask,
        value = initValue,
        defaultErrorLocal = errorId,
        maxLength = maxLen,
        onValueChanged = onChange?.let { change -> { value: String? -> change(value.orEmpty()) } },
        validateOnChange = showError,
        validator = validator,
    )

    var textWatcher: TextWatcher? = null

    var initialErrorLocal: Int? = initialErrorLocal
        private set

    @get:Bindable
    var hintRes: Int = hintRes
        set(value) {
            field = value
            // data binding property id
            notifyPropertyChanged(158)
        }

    /**
     * notifyChange refreshes every binding, since formatting, mask completeness and value
     * comparison all read the mask.
     */
    @get:Bindable
    var mask by observable(mask) { notifyChange() }

    // data binding property ids to notify on change
    @get:Bindable
    var errorLocal by observable<Int?>(
        null,
        158,
        156,
        80
    )

    @get:Bindable
    var errorServer by observable<String?>(null, 81)

    @get:Bindable
    var highlight by observable(false) { notifyChange() }

    /**
     * The predicate clears highlight whenever the raw text changes. With a mask and both values
     * non-null, it treats the texts as equal when their masked forms match; otherwise it returns
     * null.
     */
    @get:Bindable
    var value by observable(
        initialValue = value,
        propertyChanges = intArrayOf(234, 222),
        areEqualPredicate = { old, new ->
            if (new != old) {
                highlight = false
            }

            val currentMask = this.mask
            if (currentMask == null || new == null || old == null) {
                null
            } else {
                InputMaskUtil.applyInputMask(currentMask, new) == InputMaskUtil.applyInputMask(
                    currentMask,
                    old
                )
            }
        },
        postChange = {
            if (!validateOnChange && isMaskSatisfied) {
                // Without live validation, a value that completes the mask drops the local error.
                clearErrorLocal()
            }

            if (validateOnChange) {
                // Warning mode: the validator result sets or clears errorLocal on each change.
                runValidator(true)
            }

            onValueChanged?.invoke(it)
        }
    )

    /**
     * Настраиваем фильтр максимальной длины (если есть)
     */
    val inputFilters: Array<InputFilter>
        get() = maxLength?.let { arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength)) } ?: emptyArray()

    @get:Bindable
    val textColor: Int
        get() = if (hasErrorLocal()) errorTextColor else normalTextColor

    /**
     * Shows the error resource in place of the label while a local error is set.
     */
    val displayHintRes: Int?
        get() = if (hasErrorLocal()) (errorLocal) else hintRes

    /**
     * Falls back to the raw value when there is no mask or applyInputMask returns null.
     */
    val formattedValue: String?
        get() {
            val currentMask = mask
            if (currentMask != null) {
                InputMaskUtil.applyInputMask(currentMask, value)?.let {
                    return it
                }
            }

            return value
        }

    val isMaskSatisfied: Boolean
        get() {
            val currentValue = value
            if (currentValue == null) {
                return false
            }

            val currentMask = mask
            if (currentMask == null) {
                return true
            }

            // The caret is placed at 0 with forward gravity, and complete tells whether the text
            // fills the mask.
            var maskEvaluator = Mask.getOrCreate(currentMask, listOf())

            return maskEvaluator.apply(
                CaretString(currentValue, 0, CaretString.CaretGravity.FORWARD(false))
            ).complete
        }

    /**
     * Once errorLocal is set, this returns false without rechecking until a value change clears
     * it. For example, an empty value sets defaultErrorLocal and returns false, while a complete
     * value on a field with no error and no validator clears both errors and returns true.
     */
    override fun isValid(): Boolean {
        if (hasErrorLocal()) {
            return false
        }

        if (value.isNullOrEmpty()) {
            resetErrorLocal()
            return false
        }

        if (!isMaskSatisfied) {
            resetErrorLocal()
            return false
        }

        if (!hasErrorLocal()) {
            return runValidator(false)
        }

        return true
    }

    fun hasErrorLocal(): Boolean {
        return errorLocal != null
    }

    private fun clearErrorLocal() {
        errorLocal = null
    }

    fun resetErrorLocal() {
        errorLocal = defaultErrorLocal
    }

    /**
     * A null validator, or any result other than SelectPositionEvent, passes and clears both
     * errors; a SelectPositionEvent puts its position into errorLocal.
     */
    private fun runValidator(isWarning: Boolean): Boolean {
        val viewModelEvent = validator?.invoke(value, isWarning)
        return if (viewModelEvent is SelectPositionEvent) {
            errorLocal = viewModelEvent.position
            false
        } else {
            errorLocal = null
            errorServer = null
            true
        }
    }

    fun reset() {
        errorLocal = null
        errorServer = null
        value = null
    }

    override fun toString(): String {
        return value ?: super.toString()
    }
}
