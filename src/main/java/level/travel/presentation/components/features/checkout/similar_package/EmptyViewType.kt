/*
 * Pairs each empty-result variant with a header and a body string resource, which
 * SimilarEmptyView.update sets on its two text views.
 */
package level.travel.presentation.components.features.checkout.similar_package

import androidx.annotation.StringRes

import level.travel.R

/**
 * Both properties hold resource ids rather than text, so they are passed to TextView.setText(Int).
 */
internal enum class EmptyViewType(
    @StringRes
    val header: Int,
    @StringRes
    val body: Int
) {
    FIRST_SEARCH(
        header = R.string.similar_package_first_empty_dialog_title,
        body = R.string.similar_package_first_empty_dialog_message
    ),
    CONSECUTIVE_SEARCH(
        header = R.string.similar_package_consecutive_empty_dialog_title,
        body = R.string.similar_package_consecutive_empty_dialog_message
    )
}
