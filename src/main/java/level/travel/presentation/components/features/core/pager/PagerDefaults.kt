package level.travel.presentation.components.features.core.pager

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

public object PagerDefaults {

    /**
     * A default fling behavior for the pager.
     *
     * @param state: The state of the pager.
     * @param decayAnimationSpec: The decay animation spec for the fling behavior.
     * @param animationSpec: The animation spec for the fling behavior.
     * @return [FlingBehavior] The default fling behavior for the pager.
     */
    @Composable
    fun rememberPagerFlingConfig(
        state: PagerState,
        decayAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),
        animationSpec: AnimationSpec<Float> = spring(stiffness = 2750f)
    ): FlingBehavior {
        // Keyed on all three inputs, so the same FlingBehavior instance is reused until one of
        // them changes.
        val flingBehavior = remember(state, decayAnimationSpec, animationSpec) {
            object : FlingBehavior {
                override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
                    // The velocity is negated before it reaches the pager state. Whatever
                    // state.fling returns is reported back to the scroll container.
                    return state.fling(
                        initialVelocity = -initialVelocity,
                        decayAnimationSpec = decayAnimationSpec,
                        pageAnimationSpec = animationSpec,
                        onDelta = {
                            // Deltas are inverted like the velocity passed above
                            -scrollBy(-it)
                        }
                    )
                }
            }
        }

        return flingBehavior
    }

}
