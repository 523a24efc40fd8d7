package app.ui.items

import android.view.View
import app.ui.list.ViewHolderBase

/**
 * A ViewHolder that binds no child views
 */
class EmptyViewHolder(
    itemView: View
) : ViewHolderBase(itemView)
