/*
 * Holder that keeps the data binding whose root view it wraps.
 */
package app.ui.list

import androidx.databinding.ViewDataBinding

open class BindingViewHolder<T : ViewDataBinding>(val binding: T) : ViewHolderBase(binding.root)
