package app.text.span

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.geometry.Size
import kotlin.math.roundToInt

/**
 * Applies a shader brush and an alpha to the paint of the spanned text once its size is known.
 */
internal class ShaderBrushSpan(
    private val shaderBrush: ShaderBrush,
    private val alpha: Float
) : CharacterStyle(), UpdateAppearance {

    /**
     * Starts unspecified, and no shader is applied until setSize replaces it.
     */
    private var size: Size = Size.Unspecified

    /** A shader calculated based on [size]. */
    private var cachedShader: Pair<Size, Shader>? = null

    fun setSize(size: Size) {
        this.size = size
    }

    override fun updateDrawState(textPaint: TextPaint) {
        // Alpha is applied on every call, even before a size is known.
        // NaN leaves the paint alpha as it is.
        if (!alpha.isNaN()) textPaint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()

        if (size == Size.Unspecified) return

        val callshader = cachedShader

        // Reuses the cached shader when its stored size equals the current one,
        // otherwise builds a new one.
        val shader = if (callshader != null) {
            if (callshader.first == size) {
                callshader.second
            } else {
                shaderBrush.createShader(size)
            }
        } else {
            shaderBrush.createShader(size)
        }

        textPaint.shader = shader

        // Remembers which size this shader was built for.
        cachedShader = size to shader
    }
}
