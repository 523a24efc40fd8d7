/*
 * An Android view that draws the shared order editing button through Compose and forwards its
 * clicks to onClick, which the list item assigns when binding.
 */
package level.travel.presentation.user_story.client_profile.order_changing.button

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.presentation.components.features.order.changing.OrderEditingButton

class OrderEditingButtonView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    // Defaults to a no-op, so a click before anything is assigned does nothing.
    var onClick: () -> Unit = {}

    @Composable
    override fun Content() {
        // onClick is a plain var, so it is read when the click happens.
        OrderEditingButton({ onClick() })
    }

}
