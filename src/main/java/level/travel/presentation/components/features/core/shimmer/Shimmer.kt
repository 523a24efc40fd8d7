package level.travel.presentation.components.features.core.shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity

/** The highlight swept over the bones, fading in and out on both sides of its centre. */
class ShimmerColors(val highlight: Color, val edge: Color) {
    companion object {
        val Defaults = ShimmerColors(highlight = Color.White.copy(alpha = 0.75f), edge = Color.White.copy(alpha = 0f))
    }
}

/**
 * View sweeps across the shimmering element itself; Window sweeps across the screen width, so
 * every element shimmering with Window bounds shows the same band at the same moment.
 */
enum class ShimmerBounds { View, Window }

class Shimmer internal constructor(
    internal val colors: ShimmerColors,
    internal val bounds: ShimmerBounds,
    internal val progress: State<Float>,
    internal val windowWidth: Float,
)

@Composable
fun rememberShimmer(
    shimmerColors: ShimmerColors = ShimmerColors.Defaults,
    bounds: ShimmerBounds = ShimmerBounds.View,
): Shimmer {
    val progress = rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(SWEEP_MILLIS, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmerProgress",
    )
    val windowWidth = with(LocalDensity.current) { LocalConfiguration.current.screenWidthDp * density }
    return remember(shimmerColors, bounds, progress, windowWidth) { Shimmer(shimmerColors, bounds, progress, windowWidth) }
}

/**
 * Draws the sweeping highlight over what this element and its children draw, and nowhere else:
 * the band is blended onto the drawn pixels only.
 */
fun Modifier.shimmer(shimmer: Shimmer): Modifier {
    return composed {
    var left by remember { mutableFloatStateOf(0f) }
    this
        .onGloballyPositioned { left = it.positionInWindow().x }
        .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawWithContent {
            drawContent()
            val width = if (shimmer.bounds == ShimmerBounds.Window) shimmer.windowWidth else size.width
            val origin = if (shimmer.bounds == ShimmerBounds.Window) -left else 0f
            val band = width / 2
            // The band's centre travels from one band width before the start to one after the end.
            val centre = origin - band + (width + 2 * band) * shimmer.progress.value
            drawRect(
                brush = Brush.linearGradient(
                    colors = listOf(shimmer.colors.edge, shimmer.colors.highlight, shimmer.colors.edge),
                    start = Offset(centre - band / 2, 0f),
                    end = Offset(centre + band / 2, 0f),
                ),
                blendMode = BlendMode.SrcAtop,
            )
        }
    }
}

private const val SWEEP_MILLIS = 1200
