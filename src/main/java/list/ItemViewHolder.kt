package list

import android.view.View
import app.ui.list.ViewHolderBase

/**
 * Holder of a static row that binds nothing, such as the policies footer.
 */
class ItemViewHolder(itemView: View) : ViewHolderBase(itemView)
