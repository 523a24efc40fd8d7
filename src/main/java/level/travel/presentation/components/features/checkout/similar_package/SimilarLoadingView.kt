/*
 * Card that only inflates the loading layout into itself. It holds no data and is shown or hidden
 * by the loadingState binding.
 */
package level.travel.presentation.components.features.checkout.similar_package

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.annotation.AttrRes
import androidx.cardview.widget.CardView

import level.travel.R

internal class SimilarLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.SimilarViewStyle
) : CardView(context, attrs, defStyleAttr) {
    init {
        View.inflate(context, R.layout.view_similar_package_loading, this)
    }
}
