/*
 * List view holder that looks up its R.id.button Button once, when constructed.
 */
package app.ui.holder

import android.view.View
import android.widget.Button
import app.ui.list.ViewHolderBase
import level.travel.R

class ButtonViewHolder(view: View) : ViewHolderBase(view) {
    val button : Button = view.findViewById(R.id.button)
}
