package app.text.span

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import y.g_2
import y.k_2
import y.l_2

/**
 * Applies a fill or stroke draw style to the paint of the spanned text.
 */
internal class DrawStyleSpan(
        private val drawStyle: g_2
) : CharacterStyle(), UpdateAppearance {

    /**
     * A null paint is ignored, and a style that is neither k_2 nor l_2 leaves the paint unchanged.
     */
    override fun updateDrawState(paint: TextPaint?) {
        paint?.run {
            when (drawStyle) {
                k_2 -> {
                    style = Paint.Style.FILL
                }
                is l_2 -> {
                    // Every stroke property is written here, so none keeps a value from an earlier
                    // style.
                    style = Paint.Style.STROKE
                    strokeWidth = drawStyle.f()
                    strokeMiter = drawStyle.d()
                    strokeJoin = drawStyle.c().toStrokeJoin()
                    strokeCap = drawStyle.b().toStrokeCap()
                    // A null path effect also clears any effect already set on the paint.
                    pathEffect = drawStyle.e()?.asAndroidPathEffect()
                }
            }
        }
    }

    /**
     * Cap values matching none of the three constants fall back to BUTT.
     */
    private fun Int.toStrokeCap(): Paint.Cap {
        return when {
            StrokeCap.g(this, StrokeCap.b.a()) -> {
                Paint.Cap.BUTT
            }
            StrokeCap.g(this, StrokeCap.b.b()) -> {
                Paint.Cap.ROUND
            }
            StrokeCap.g(this, StrokeCap.b.c()) -> {
                Paint.Cap.SQUARE
            }
            else -> Paint.Cap.BUTT
        }
    }

    /**
     * Join values matching none of the three constants fall back to MITER.
     */
    private fun Int.toStrokeJoin(): Paint.Join {
        return when {
            StrokeJoin.g(this, StrokeJoin.b.b()) -> {
                Paint.Join.MITER
            }
            StrokeJoin.g(this, StrokeJoin.b.c()) -> {
                Paint.Join.ROUND
            }
            StrokeJoin.g(this, StrokeJoin.b.a()) -> {
                Paint.Join.BEVEL
            }
            else -> Paint.Join.MITER
        }
    }
}
