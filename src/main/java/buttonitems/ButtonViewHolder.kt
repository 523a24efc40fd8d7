/*
 * Looks up the Button by id once, when the holder is created.
 */
package buttonitems

import android.view.View
import android.widget.Button
import app.ui.list.ViewHolderBase
import level.travel.R

class ButtonViewHolder(view: View) : ViewHolderBase(view) {

    val button: Button = view.findViewById(R.id.button)
}
