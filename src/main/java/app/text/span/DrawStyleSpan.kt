/*
 * Maps a Compose draw style onto the Android paint of spanned text. Fill switches the paint to
 * fill mode. Stroke sets stroke mode and copies width, miter, join, cap and path effect,
 * converting Compose's cap and join values to Paint's enums. The two private converters fall back
 * to BUTT and MITER for values they do not recognize.
 */
package app.text.span

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Applies a fill or stroke draw style to the paint of the spanned text.
 */
internal class DrawStyleSpan(
        private val drawStyle: DrawStyle
) : CharacterStyle(), UpdateAppearance {

    /**
     * A null paint is ignored, and a style that is neither Fill nor Stroke leaves the paint unchanged.
     */
    override fun updateDrawState(paint: TextPaint?) {
        paint?.run {
            when (drawStyle) {
                // Fill is an object, so it is matched by equality. Stroke is a class, so it needs
                // a type check, which also smart-casts drawStyle for the fields below.
                Fill -> {
                    style = Paint.Style.FILL
                }
                is Stroke -> {
                    style = Paint.Style.STROKE
                    strokeWidth = drawStyle.width
                    strokeMiter = drawStyle.miter
                    strokeJoin = drawStyle.join.toStrokeJoin()
                    strokeCap = drawStyle.cap.toStrokeCap()
                    // A null path effect clears any effect the paint already had instead of
                    // keeping it.
                    pathEffect = drawStyle.pathEffect?.asAndroidPathEffect()
                }
            }
        }
    }

    /**
     * Compares by equality because StrokeCap values are not enum constants. That is why the when
     * needs an else branch.
     */
    private fun StrokeCap.toStrokeCap(): Paint.Cap {
        return when {
            this == StrokeCap.Butt -> {
                Paint.Cap.BUTT
            }
            this == StrokeCap.Round -> {
                Paint.Cap.ROUND
            }
            this == StrokeCap.Square -> {
                Paint.Cap.SQUARE
            }
            else -> Paint.Cap.BUTT
        }
    }

    private fun StrokeJoin.toStrokeJoin(): Paint.Join {
        return when {
            this == StrokeJoin.Miter -> {
                Paint.Join.MITER
            }
            this == StrokeJoin.Round -> {
                Paint.Join.ROUND
            }
            this == StrokeJoin.Bevel -> {
                Paint.Join.BEVEL
            }
            else -> Paint.Join.MITER
        }
    }
}
