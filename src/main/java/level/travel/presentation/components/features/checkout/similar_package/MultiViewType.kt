/*
 * Maps each multi-result variant to a title and message string resource, read by
 * SimilarResultMultipleView.update.
 */
package level.travel.presentation.components.features.checkout.similar_package

import androidx.annotation.StringRes

import level.travel.R

internal enum class MultiViewType(
    @StringRes
    val title: Int,
    @StringRes
    val message: Int
) {
    /**
     * Arguments are positional: the first is the title and the second is the message.
     */
    ROTTEN(
        R.string.similar_package_multi_rotten_dialog_title,
        R.string.similar_package_multi_rotten_dialog_message
    ),
    SEARCH(
        R.string.similar_package_multi_success_dialog_title,
        R.string.similar_package_multi_success_dialog_message
    )
}
