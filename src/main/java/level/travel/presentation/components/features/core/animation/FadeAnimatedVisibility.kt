/*
 * Wraps Compose AnimatedVisibility so callers pass only visibility, modifier and content, while
 * the enter and exit transitions stay fixed as a fade-in and a fade-out.
 */
package level.travel.presentation.components.features.core.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Content runs in AnimatedVisibilityScope, so it can add its own per-child animations, and when
 * visible turns false it stays composed until the fade-out ends.
 */
@Composable
fun FadeAnimatedVisibility(visible: Boolean,
                           modifier: Modifier = Modifier,
                           content: @Composable AnimatedVisibilityScope.() -> Unit) =
                                AnimatedVisibility(
                                        visible = visible,
                                        modifier = modifier,
                                        enter = fadeIn(),
                                        exit = fadeOut(),
                                        content = content)
