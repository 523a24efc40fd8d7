package level.travel.presentation.util

import android.content.res.Resources
import android.util.TypedValue

import androidx.activity.ComponentActivity
import androidx.compose.runtime.staticCompositionLocalOf

import kotlin.math.roundToInt

/**
 * Reading this outside a provider throws instead of returning a default. A static local recomposes
 * the whole subtree when its value changes.
 */
val LocalActivity =
    staticCompositionLocalOf<ComponentActivity> {
        noLocalProvidedFor("LocalActivity")
    }

/**
 * Its Nothing return type lets it serve as the default for a local of any type.
 */
private fun noLocalProvidedFor(name: String): Nothing {
    error("CompositionLocal $name not present")
}

/**
 * Converts DP to PX values applying system display metrics
 */
fun dpToPxFloat(dpValue: Float): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dpValue,
        Resources.getSystem().displayMetrics
    )

/**
 * Converts DP to PX values applying system display metrics
 */
fun dpToPxRounded(dpValue: Int): Int =
        TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dpValue.toFloat(),
                Resources.getSystem().displayMetrics
        ).roundToInt()

/**
 * Converts PX to PX values applying system display metrics
 */
fun pxRounded(pxValue: Int): Int =
        TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                pxValue.toFloat(),
                Resources.getSystem().displayMetrics
        ).roundToInt()
