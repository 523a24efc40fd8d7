/*
 * Renders the checkout cell where the user either spends bonus points or enters a promo code,
 * switching between the two with a radio controller. On bind it stores the binding, attaches a
 * text watcher to each input, pushes the view model into the binding, builds the radio controller
 * and shows the idle state; unbind detaches the watchers. The watchers and the radio listener both
 * read and write the shared viewModel and binding. Each apply click enters the loading state and
 * then hands a Bonuses or Promo value to onBonusesApply.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import android.graphics.Typeface
import android.text.Editable
import android.view.View
import android.widget.TextView
import app.binding.ClientBonusesBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.model.enums.BonusType
import level.travel.model.enums.Bonuses
import level.travel.model.enums.DiscountType
import level.travel.model.enums.Promo
import level.travel.presentation.components.RadioController
import level.travel.presentation.setVisibilityWithAnimation
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.ClientBonusesItemViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.ClientBonusesItemViewModel.Bonus
import level.travel.presentation.util.extensions.setViewEnabled
import level.travel.presentation.util.extensions.swapVisibility
import text.filter2.SimpleTextWatcher

/**
 * Элемент списка чекаута использования бонусов и промокода
 */
class BookingClientBonusesApplyItem(
    private val viewModel: ClientBonusesItemViewModel,
    private val onBonusesApply: (BonusType) -> Unit,
) : AbstractBindableItem<ClientBonusesBinding>()  {
    /**
     * Set in bindItem and read by the watchers and getToggleableInputs; while it is null, those do
     * nothing.
     */
    private var binding: ClientBonusesBinding? = null
    private var radioController: RadioController? = null

    private fun getBonusViews(binding: ClientBonusesBinding): List<TextView> {
        return listOf(binding.mFirstRadio, binding.mInputField, binding.mFirstRadio)
    }

    /**
     * Picks the radio to preselect from the stored choice: only Bonus.Promo maps to the promo
     * radio, and any other value maps to the bonus radio.
     */
    private fun getBonusRadioId(viewModel: ClientBonusesItemViewModel): Int {
        return when (viewModel.bonus) {
            Bonus.Promo -> R.id.radio_button_promo
            else -> R.id.radio_button_bonus
        }
    }

    /**
     * True only when a discount method of the given type exists and is enabled; a type that is
     * absent from the list yields false.
     */
    private fun hasDiscount(viewModel: ClientBonusesItemViewModel, type: DiscountType): Boolean {
        return viewModel.discountMethods.find { it.discountType === type }?.enable ?: false
    }

    private fun getPromoViews(binding: ClientBonusesBinding): List<TextView> {
        return listOf(binding.mSecondRadio, binding.mSecondInputField, binding.mSecondRadio)
    }

    /**
     * Keeps the bonus amount to digits within the user's balance. The apply button ends up enabled
     * only when a BONUS discount is enabled and the text is all digits. Input such as "007" is
     * rewritten to "7", and a lone "0" becomes empty. Because setText fires this watcher again,
     * the method returns early and lets that second pass run the checks. A value above bonusScore,
     * such as 900 against a score of 500, is replaced by scoreText with the cursor placed at its
     * end.
     */
    private val bonusWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(value: Editable?) {
            binding?.mApplyButton?.setViewEnabled(value != null && value.isNotEmpty())
            if (value != null) {
                val text = value.toString()
                binding?.mInputField?.setTypeface(null, when (text.isEmpty()) { true -> Typeface.NORMAL; false -> Typeface.BOLD })
                binding?.mApplyButton?.isEnabled = hasDiscount(viewModel, DiscountType.BONUS) && text.matches(Regex("\\d+"))
                if (text.startsWith("0")) {
                    // Strip leading zeros only
                    binding?.mInputField?.setText(text.trimStart('0'))
                    return
                }
                // toIntOrNull returns null for empty text and for numbers beyond the Int range, so
                // those values skip the cap.
                text.toIntOrNull()?.also {
                    if (it > viewModel.bonusScore) {
                        binding?.mInputField?.apply {
                            setText(viewModel.scoreText)
                            setSelection(viewModel.scoreText.length)
                        }
                    }
                }
            }
        }
    }

    /**
     * In this cell, mCancelButton is the button that applies the promo code in bindItem. It ends
     * up enabled only when a COUPON discount is enabled and the code is not blank.
     */
    private val promoWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(value: Editable?) {
            binding?.mCancelButton?.setViewEnabled(value != null && value.isNotEmpty())
            if (value != null) {
                val text = value.toString()
                binding?.mSecondInputField?.setTypeface(null, when (text.isEmpty()) { true -> Typeface.NORMAL; false -> Typeface.BOLD })
                binding?.mCancelButton?.isEnabled = hasDiscount(viewModel, DiscountType.COUPON) && !text.isBlank()
            }
        }
    }

    /**
     * The binding is stored before the watchers and setupBonuses run, because they reach the views
     * through it. Each click first enters the loading state, which locks the inputs and swaps the
     * button for a spinner, and only then reports the chosen discount. Bonuses text that is not a
     * valid Int is passed on as null.
     */
    override fun bindItem(viewHolder: BindingViewHolder<out ClientBonusesBinding>, position: Int) = viewHolder.binding.run {
        this@BookingClientBonusesApplyItem.binding = this
        mInputField.addTextChangedListener(bonusWatcher)
        mSecondInputField.addTextChangedListener(promoWatcher)
        setClientBonusesModel(viewModel)
        setupBonuses(this)
        updateLoadingState(this, false)
        mApplyButton.setOnClickListener {
            updateLoadingState(this, true)
            onBonusesApply(Bonuses(viewModel.bonuses.toIntOrNull()))
        }
        mCancelButton.setOnClickListener {
            updateLoadingState(this, true)
            onBonusesApply(Promo(viewModel.coupon))
        }
        Unit
    }

    /**
     * Detaches the same watcher instances that bindItem added, so a recycled view stops driving
     * this item.
     */
    override fun unbind(viewHolder: BindingViewHolder<out ClientBonusesBinding>) = viewHolder.binding.run {
        mInputField.removeTextChangedListener(bonusWatcher)
        mSecondInputField.removeTextChangedListener(promoWatcher)
        Unit
    }

    override fun getViewType() = R.layout.cell_booking_client_bonuses_apply

    /**
     * The cell always spans the full row.
     */
    override fun getItemSpanSize(spanCount: Int): Int = spanCount

    /**
     * Each radio is paired with the text view shown beneath it. Selecting an option stores it in
     * viewModel.bonus and animates between the header and options layouts, in opposite directions
     * for the two options. It then restores the idle state.
     */
    private fun setupBonuses(binding: ClientBonusesBinding) {
        val options = mapOf(
            binding.mFirstRadio to arrayOf<TextView>(binding.mSubtitleText),
            binding.mSecondRadio to arrayOf<TextView>(binding.mErrorText),
        )
        radioController = RadioController(options, { layoutId: Int ->
            when (layoutId) {
                R.id.radio_button_bonus -> {
                    viewModel.bonus = Bonus.Cashback
                    binding.mBonusLayout.swapVisibility(binding.mOptionsLayout, binding.mHeaderLayout, android.R.integer.config_mediumAnimTime)
                }
                R.id.radio_button_promo -> {
                    viewModel.bonus = Bonus.Promo
                    binding.mBonusLayout.swapVisibility(binding.mHeaderLayout, binding.mOptionsLayout, android.R.integer.config_mediumAnimTime)
                }
            }
            updateLoadingState(binding, false)
        }, RadioController.defaultTitleStyle()).apply {
            val hasBonus = hasDiscount(viewModel, DiscountType.BONUS)
            val hasPromo = hasDiscount(viewModel, DiscountType.COUPON)
            // A bonus method that is enabled, with no coupon errors, leads to the bonus radio when
            // errors is set, and otherwise to the stored choice. Every other case selects the
            // promo radio. callListener = true runs the listener, so the layout and
            // viewModel.bonus match the initial selection.
            selectOption(when (hasBonus && !viewModel.couponErrors) {
                true -> when (viewModel.errors) { true -> R.id.radio_button_bonus; false -> getBonusRadioId(viewModel) }
                false -> R.id.radio_button_promo
            }, callListener = true)
            // Radios and their related views are enabled only for the discount methods that are
            // switched on.
            setEnabled(R.id.radio_button_bonus, hasBonus)
            setEnabled(R.id.radio_button_promo, hasPromo)
            getBonusViews(binding).forEach { it.isEnabled = hasBonus }
            getPromoViews(binding).forEach { it.isEnabled = hasPromo }
        }

    }

    /**
     * A button is GONE while its field is empty. Otherwise it is INVISIBLE during loading, which
     * keeps its space for the progress view, and VISIBLE when idle. For example, bonus text "300"
     * while loading leaves the apply button invisible with mApplyProgress shown.
     */
    private fun updateLoadingState(binding: ClientBonusesBinding, isLoading: Boolean) = binding.run {
        when (isLoading) {
            true -> disableInputs(); false -> enableInputs()
        }
        val hasPromo = !mSecondInputField.text.isNullOrEmpty()
        val hasBonus = !mInputField.text.isNullOrEmpty()
        mApplyButton.visibility = when (hasBonus) {
            false -> View.GONE
            else -> when (isLoading) { true -> View.INVISIBLE; false -> View.VISIBLE }
        }
        mCancelButton.visibility = when (hasPromo) {
            false -> View.GONE
            else -> when (isLoading) { false -> View.VISIBLE; true -> View.INVISIBLE }
        }
        setVisibilityWithAnimation(mApplyProgress, hasBonus && isLoading)
        setVisibilityWithAnimation(mCancelProgress, hasPromo && isLoading)
        Unit
    }

    /**
     * Includes only the fields and radios of enabled discount methods, so enableInputs never turns
     * on a disabled option; the result is null before the first bind.
     */
    private fun getToggleableInputs(): List<TextView>? {
        return binding?.run {
            buildList {
                when (hasDiscount(viewModel, DiscountType.COUPON)) {
                    true -> addAll(listOf(mSecondInputField, mSecondRadio))
                    false -> {}
                }
                when (hasDiscount(viewModel, DiscountType.BONUS)) {
                    true -> addAll(listOf(mInputField, mFirstRadio))
                    false -> {}
                }
            }
        }
    }

    fun disableInputs() = getToggleableInputs()?.forEach { it.isEnabled = false }

    fun enableInputs() = getToggleableInputs()?.forEach { it.isEnabled = true }
}
