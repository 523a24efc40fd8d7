package app.text.span

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.text.platform.i_2
import x.l_2

/**
 * Applies a shader brush and an alpha to the paint of the spanned text once its size is known.
 */
internal class ShaderBrushSpan(
    private val shaderBrush: ShaderBrush,
    private val alpha: Float
) : CharacterStyle(), UpdateAppearance {

    /**
     * Starts at the l_2.b.a() value, and no shader is applied until setSize replaces it.
     */
    private var size: Long = l_2.b.a()

    /** A shader calculated based on [size]. */
    private var cachedShader: Pair<l_2, Shader>? = null

    fun setSize(size: Long) {
        this.size = size
    }

    override fun updateDrawState(textPaint: TextPaint) {
        // Alpha is applied on every call, even before a size is known.
        i_2.a(textPaint, alpha)

        if (size == l_2.b.a()) return

        val callshader = cachedShader

        // Reuses the cached shader when l_2.f accepts its stored size against the current one,
        // otherwise builds a new one.
        val shader = if (callshader != null) {
            if (l_2.f(callshader.first.m(), size)) {
                callshader.second
            } else {
                shaderBrush.b(size)
            }
        } else {
            shaderBrush.b(size)
        }

        textPaint.shader = shader

        // Remembers which size this shader was built for.
        cachedShader = l_2.c(size) to shader
    }
}
