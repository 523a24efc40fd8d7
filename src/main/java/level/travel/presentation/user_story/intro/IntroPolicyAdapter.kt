package level.travel.presentation.user_story.intro

import app.binding.IntroBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R

/**
 * List item that binds a [PolicyEntry] to its layout.
 *
 * @property viewModel The specialized view model for this entry.
 */
class IntroPolicyAdapter(private val viewModel: PolicyEntry) :
	AbstractBindableItem<IntroBinding>()
{
	/* === AbstractBindableItem related methods ============================ */

	/**
	 * {@inheritDoc}
	 */
	override fun bindItem(viewHolder: BindingViewHolder<out IntroBinding>, position: Int)
	{
		// Binds the entry given at construction; position is not used.
		viewHolder.binding.setIntroModel(viewModel)
	}

	/**
	 * {@inheritDoc}
	 */
	override fun getViewType(): Int = R.layout.item_intro_policy

	/**
	 * {@inheritDoc}
	 */
	override fun getItemSpanSize(position: Int): Int = position

}
