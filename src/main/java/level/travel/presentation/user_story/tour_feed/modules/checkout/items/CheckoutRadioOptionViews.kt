/*
 * Gathers the views of one radio option from any ViewBinding. The extractor lambdas run once in
 * the constructor, so the fields keep the views found at that moment. subtitle stays null when no
 * extractor is given.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewbinding.ViewBinding

class CheckoutRadioOptionViews<T : ViewBinding>(
    val selected: Boolean,
    binding: T,
    radioButton: (T) -> RadioButton,
    titles: (T) -> Array<TextView>,
    subtitle: ((T) -> TextView)? = null,
) {
    val root: View = binding.root
    val radioButton: RadioButton = radioButton(binding)
    val titles: Array<TextView> = titles(binding)
    /**
     * Null both when no extractor was given and, as a result, whenever the option has no subtitle
     * view.
     */
    val subtitle: TextView? = subtitle?.invoke(binding)
}
