/*
 * Shows a tappable story viewer: one full-size content area with a row of segmented progress bars
 * drawn over it. Stories holds the current index and a touch-pause flag. Taps set the index
 * directly. StoriesProgressIndicator animates the current segment and, when it fills, reports the
 * next index through onStoryChanged. Every index change goes through that one state, which
 * restarts the indicator's animation and calls onChangeStory.
 */
package level.travel.presentation.components.features.stories

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.min

@Composable
fun Stories(
    modifier: Modifier = Modifier,
    storyCount: Int,
    durationMillis: Int,
    durationColor: Color = MaterialTheme.colors.primary,
    durationBackgroundColor: Color = durationColor.copy(alpha = 0.24f),
    isPaused: Boolean = false,
    onChangeStory: (index: Int) -> Unit = {},
    content: @Composable (index: Int) -> Unit,
) {
    // Both taps and the indicator write this value. Because remember has no keys, a new storyCount
    // does not reset it.
    var storyIndex by remember { mutableStateOf(0) }
    var isPauseByTouch by remember { mutableStateOf(false) }

    // This effect is keyed on the index, so it runs on the first composition with 0 and again only
    // when the index changes to a different value.
    LaunchedEffect(storyIndex, block = { onChangeStory(storyIndex) })

    BoxWithConstraints(
        modifier = modifier
    ) {
        Story(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    // A press pauses the indicator for as long as the finger is down. The finally
                    // block clears the pause whether the press is released or cancelled.
                    detectTapGestures(
                        onPress = {
                            try {
                                isPauseByTouch = true
                                tryAwaitRelease()
                            } catch (e: Exception) {
                                isPauseByTouch = false
                            } finally {
                                isPauseByTouch = false
                            }
                        },
                        onLongPress = { isPauseByTouch = true },
                        onTap = { offset ->
                            // A tap in the left third goes back, anywhere else goes forward
                            storyIndex =
                                if (offset.x < constraints.maxWidth / 3) max(0, storyIndex - 1)
                                else min(storyCount - 1, storyIndex + 1)
                            isPauseByTouch = false
                        }
                    )
                },
            content = content,
            index = storyIndex,
        )

        // This is drawn after Story inside the Box, so the bars sit on top of the content. Either
        // the caller's pause or a held press stops them.
        StoriesProgressIndicator(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp)
            ,
            index = storyIndex,
            storyCount = storyCount,
            durationMillis = durationMillis,
            color = durationColor,
            backgroundColor = durationBackgroundColor,
            isPaused = isPaused || isPauseByTouch,
            onStoryChanged = { storyIndex = it },
        )
    }
}

@Composable
fun StoriesProgressIndicator(
    modifier: Modifier = Modifier,
    storyCount: Int,
    index: Int,
    durationMillis: Int,
    isPaused: Boolean,
    color: Color = MaterialTheme.colors.primary,
    backgroundColor: Color = color.copy(alpha = 0.24f),
    onStoryChanged: (index: Int) -> Unit,
) {
    // This local copy is reset whenever the index argument changes. The effect increments it so it
    // can report the next index without waiting for a recomposition.
    var _index by remember(index) { mutableStateOf(index) }
    // Each new index gets a fresh Animatable starting at 0, so the next story's bar starts empty.
    val indicatorState = remember(index) { Animatable(0f) }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        for (cursor in 0 until storyCount) {
            // For example, with storyCount 4 and index 2 the segments show 1, 1, the animated
            // value, and 0.
            val progress = when {
                cursor == index -> indicatorState.value
                cursor > index -> 0f
                else -> 1f
            }

            LinearProgressIndicator(
                progress = progress,
                modifier = Modifier
                    .weight(1f)
                    .height(2.dp)
                    .padding(horizontal = 2.dp)
                    .clip(RoundedCornerShape(2.dp)),
                color = color,
                backgroundColor = backgroundColor,
            )
        }
    }

    // This effect restarts whenever the pause or the index changes. stop() keeps the current
    // value, so resuming continues from the same point.
    LaunchedEffect(isPaused, index) {
        if (isPaused) {
            indicatorState.stop()
            return@LaunchedEffect
        }

        for (i in index until storyCount) {
            // The duration scales with what is left of the bar. For example, with durationMillis
            // 5000, resuming at 0.4 runs for (1 - 0.4) × 5000 = 3000 ms.
            indicatorState.animateTo(
                targetValue = 1f,
                animationSpec = tween(
                    durationMillis = ((1f - indicatorState.value) * durationMillis).toInt(),
                    easing = LinearEasing,
                ),
            )
            // The effect advances only when a next story exists, so on the last story the bar
            // stays full and nothing is reported. The index change that follows re-keys this
            // effect, which cancels it and starts again with a new Animatable.
            if (_index + 1 <= storyCount -1) {
                indicatorState.snapTo(0f)
                _index++
                onStoryChanged(_index)
            }
        }
    }
}

@Composable
fun Story(
    modifier: Modifier = Modifier,
    index: Int,
    content: @Composable (index: Int) -> Unit,
) {
    // The modifier passed in carries the tap handling from Stories, and the content is centered.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The content is called again with each new index, so the caller chooses what each story
        // shows.
        content.invoke(index)
    }
}
