/*
 * Animates a gold-on-blue bar once from empty to a random fraction, switching to an indeterminate
 * bar only if it fills exactly.
 */
package level.travel.presentation.components.features.core.progress

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import level.travel.presentation.util.theme.blueAccent
import level.travel.presentation.util.theme.goldAlias

/**
 * Progress is simulated, not tied to real work: it animates over durationMills toward a percentage
 * picked at random from depth.
 */
@Composable
fun FakeLinearProgressIndicator(
    modifier: Modifier = Modifier,
    durationMills: Int = 15000,
    depth: IntRange = IntRange(5, 50),
) {
    // The state object itself is the effect key, so setting its value does not restart the effect.
    val isStarted = remember { mutableStateOf(false) }
    val progressValue = remember { Animatable(0f) }
    val animationScope = rememberCoroutineScope()
    LaunchedEffect(isStarted) { // Шаг со спамом запуска эффекта исключается
        if (!isStarted.value) animationScope.launch {
            launch {
                isStarted.value = true
                // Percent becomes a fraction, e.g. 30 gives 0.3; the default range stops between
                // 0.05 and 0.5.
                progressValue.animateTo(
                    targetValue = depth.random() / 100f,
                    animationSpec = tween(durationMillis = durationMills)
                )
            }
        }
    }
    // Only a depth including 100 can reach 1F here; reading value recomposes on each animation
    // frame.
    if (progressValue.value == 1F) LinearProgressIndicator(
        modifier = modifier,
        color = goldAlias,
        backgroundColor = blueAccent,
    ) else LinearProgressIndicator(
        progress = progressValue.value,
        modifier = modifier,
        color = goldAlias,
        backgroundColor = blueAccent,
    )
}
