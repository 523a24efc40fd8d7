/*
 * Lets a Compose app show one overlay above all of its content. FullScreenHandleableApplication
 * remembers one state and one composable reference, shares them through composition locals, and
 * draws the reference on top while the state is Active. FullScreen, called inside that tree, draws
 * a dimmed backdrop that sets the shared state to Inactive when tapped outside its centered inner
 * box.
 */
package level.travel.presentation.components.features.core.fullscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A read with no provider above it gets a default instance, which FullScreenHandleableApplication
 * never observes.
 */
private val LocalMutableFullScreenState = compositionLocalOf { MutableFullScreenState() }

private val LocalFullScreenComposableReference = compositionLocalOf { FullScreenComposableRef() }

/**
 * With innerBoxSizeFraction 0.8, the inner box covers a centered 80% of each side, and taps on the
 * margin close the overlay.
 */
@Composable
fun FullScreen(
    outerBoxBackground: Color = Color.Black.copy(alpha = 0.5f),
    innerBoxSizeFraction: Float = 1f,
    fullScreenContent: (@Composable BoxScope.() -> Unit)? = null
) {
    val fullScreenState = LocalMutableFullScreenState.current

    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier
            .background(outerBoxBackground)
            .fillMaxSize()
            .clickable { fullScreenState.state.value = FullScreenState.Inactive }
    ) {
        // Swallows clicks on the inner box so they don't close the full screen
        Box(
            modifier = Modifier
                .fillMaxSize(innerBoxSizeFraction)
                .align(Alignment.Center)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) { }
        ) {
            // With null content, the inner box stays empty but still absorbs clicks.
            fullScreenContent?.invoke(this)
        }
    }
}

@Composable
fun FullScreenHandleableApplication(applicationContent: @Composable () -> Unit) {
    // remember keeps the same state and reference across recompositions, so the values that
    // FullScreen reads through the locals match what this function reads.
    val mutableFullScreenState = remember { MutableFullScreenState() }
    val fullScreenComposableReference = remember { FullScreenComposableRef() }

    CompositionLocalProvider(
        LocalMutableFullScreenState provides mutableFullScreenState,
        LocalFullScreenComposableReference provides fullScreenComposableReference
    ) {
        // The overlay is emitted after applicationContent, so the Box stacks it on top.
        Box(modifier = Modifier.fillMaxSize()) {
            applicationContent()

            // Reading state.value here subscribes this composition, so setting the state to
            // Inactive removes the overlay on the next recomposition.
            when (mutableFullScreenState.state.value) {
                FullScreenState.Active -> fullScreenComposableReference.composableReference()
                FullScreenState.Inactive -> {}
            }
        }
    }
}
