/*
 * List cell with an agreement checkbox, a rich text of links and an action button whose label
 * depends on the DalravelState. The item keeps the disabled and checked flags itself. Each change
 * to them calls notifyItemChanged with a Bundle of the flags, and bindWithPayload then refreshes
 * only the button's enabled state and the progress bar. A full bind also rewires the listeners and
 * resets the text, the checkbox and the label.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import app.binding.AgreementBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.custom_views.RichTextView
import level.travel.presentation.toVisibility
import level.travel.presentation.user_story.tour_feed.modules.dalravel.Additional
import level.travel.presentation.user_story.tour_feed.modules.dalravel.Initial
import level.travel.presentation.user_story.tour_feed.modules.dalravel.DalravelState
import level.travel.presentation.components.ListItem
import androidx.core.os.bundleOf

class DalravelAgreementItem(
    state: DalravelState,
    private val onButtonClick: (() -> Unit)?,
    private val onLinkClick: ((String) -> Unit)?
) : AbstractBindableItem<AgreementBinding>(), ListItem<Boolean> {

    companion object {
        private const val IS_DISABLED = "IS_DISABLED"
        private const val IS_AGREEMENT_CHECKED = "IS_AGREEMENT_CHECKED"
        private const val DALRAVEL_STATE = "DALRAVEL_STATE"
    }

    private var disabled = false
    private var agreementChecked = false
    private var state: DalravelState = state

    override fun bindItem(viewHolder: BindingViewHolder<out AgreementBinding>, position: Int) {
        val context = viewHolder.binding.root.context
        viewHolder.binding.apply {
            actionButton.setOnClickListener(this@DalravelAgreementItem::onButtonClicked)
            // The four URLs fill the format arguments of R.string.agreement in order.
            richText.setText(context.getString(R.string.agreement,
                "https://tours.example/articles/agreement",
                "https://tours.example/articles/license_agreement",
                "https://tours.example/articles/order_information",
                "https://tours.example/articles/order_information"
            ))
            richText.setOnLinkClicked(object : RichTextView.OnLinkClickListener {
                override fun onLinkClicked(link: String) {
                    // A tapped link goes to the optional callback. When the callback is null, the
                    // tap does nothing.
                    onLinkClick?.invoke(link)
                }
            })
            // The listener is cleared before isChecked is restored. Otherwise, restoring the saved
            // value on a recycled view would fire onAgreementCheckedChanged and post a needless
            // change.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = agreementChecked
            checkBox.setOnCheckedChangeListener(this@DalravelAgreementItem
                ::onAgreementCheckedChanged)

            // The button works only when the item is not disabled and the box is checked. For
            // example, disabled=false with checked=true enables it, and any other combination
            // disables it.
            actionButton.isEnabled = !disabled && agreementChecked
            progressBar.visibility = disabled.toVisibility()
            updateButtonText(this, state)
        }
    }

    override fun bindWithPayload(
        viewHolder: BindingViewHolder<out AgreementBinding>,
        position: Int,
        payload: Bundle
    ) {
        // getBoolean reads a missing key as false. A bundle without these keys therefore leaves
        // the button disabled.
        val isDisabled = payload.getBoolean(IS_DISABLED)
        val isChecked = payload.getBoolean(IS_AGREEMENT_CHECKED)

        viewHolder.binding.apply {
            // This applies the same rule as the full bind, using the flags carried in the payload.
            actionButton.isEnabled = !isDisabled && isChecked
            progressBar.visibility = isDisabled.toVisibility()
        }
    }

    override fun getViewType(): Int = R.layout.cell_dalravel_agreement_item

    private fun onButtonClicked(view: View) {
        onButtonClick?.invoke()
    }

    private fun onAgreementCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        setAgreementChecked(isChecked)
    }

    private fun toBundle() = bundleOf(
        IS_DISABLED to disabled,
        IS_AGREEMENT_CHECKED to agreementChecked,
        DALRAVEL_STATE to state
    )

    /**
     * Called from the checkbox listener. It records the value and posts a payload, so the button's
     * enabled state follows the box without a full rebind.
     */
    private fun setAgreementChecked(isChecked: Boolean) {
        this.agreementChecked = isChecked
        notifyItemChanged(toBundle())
    }

    /**
     * Public switch. Passing true disables the button whatever the checkbox says, and the progress
     * bar visibility follows the flag through the payload bind.
     */
    fun setDisabled(isDisabled: Boolean) {
        this.disabled = isDisabled
        notifyItemChanged(toBundle())
    }

    /**
     * This when is used as an expression without an else branch. It compiles only because Initial
     * and Additional cover every DalravelState case.
     */
    private fun updateButtonText(binding: AgreementBinding, state: DalravelState) {
        binding.actionButton.setText(
            when (state) {
                is Initial -> R.string.dalravel_proceed_btn
                is Additional -> R.string.dalravel_finish_btn
            }
        )
    }

}
