/*
 * Holder that adds nothing to ViewHolderBase, for rows that need no view lookups.
 */
package lowcost

import android.view.View
import app.ui.list.ViewHolderBase

class EmptyViewHolder(itemView: View) : ViewHolderBase(itemView)
