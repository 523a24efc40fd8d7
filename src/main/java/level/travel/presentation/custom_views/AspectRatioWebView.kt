/*
 * In portrait, sizes the web view to the largest 4:3 box that fits the width and height it is
 * offered and measures it at exactly that size. In landscape, it keeps the normal WebView
 * measuring.
 */
package level.travel.presentation.custom_views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.webkit.WebView

@SuppressLint("SetJavaScriptEnabled")
internal class AspectRatioWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    companion object {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            val targetWidth = MeasureSpec.getSize(widthMeasureSpec)
            val targetHeight = MeasureSpec.getSize(heightMeasureSpec)

            // This is the height a 4:3 box would have at the full width. For example, 1080 x 2000
            // gives 810, which fits, so the view is 1080 x 810. 1080 x 600 gives 810, which is too
            // tall, so the height limits the box and the view is 800 x 600.
            val ratio = targetWidth * 3 / 4

            val (calculatedWidth, calculatedHeight) = if (ratio > targetHeight) {
                (targetHeight * 4 / 3) to targetHeight
            } else {
                targetWidth to ratio
            }

            super.onMeasure(
                MeasureSpec.makeMeasureSpec(calculatedWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(calculatedHeight, MeasureSpec.EXACTLY)
            )
        }
    }

}
