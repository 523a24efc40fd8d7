/*
 * Steps through a fixed list of intro scenes inside one root container. The first scene is shown
 * at construction, and each press of the next button moves on by one. currentIndex is the only
 * state. next binds the scene being left, then either ends through onEndListener or slides in the
 * following scene, relabels the button with that scene's order text, and reports the new index
 * through onViewPage.
 */
package level.travel.presentation.user_story.intro

import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

class SceneNavigator(
    private val scenes: List<IntroScene>,
    private val root: ViewGroup,
    private val buttonNext: Button,
    private val onEndListener: () -> Unit,
    private val onViewPage: (Int) -> Unit
) {

    private var currentIndex = 0

    init {
        // With no scenes there is nothing to show, so the end callback fires during construction,
        // no page is reported and the button gets no listener.
        if (scenes.isEmpty()) {
            onEndListener()
        } else {
            val item = scenes[currentIndex]
            root.addView(item.root)
            buttonNext.setText(item.order)
            buttonNext.setOnClickListener {
                next()
            }
            onViewPage(currentIndex)
        }
    }

    private fun animateTransition(oldScene: IntroScene, newScene: IntroScene) {
        TransitionManager.beginDelayedTransition(
            root, TransitionSet()
                .setOrdering(TransitionSet.ORDERING_SEQUENTIAL)
                .addTransition(
                    TransitionSet()
                        .setOrdering(TransitionSet.ORDERING_TOGETHER)
                        .apply {
                            // Old views slide toward the start with an extra 100 ms delay per
                            // view, for example 0, 100 and 200 ms for three views. The outer
                            // sequential ordering makes the new scene's set wait until this set
                            // finishes.
                            oldScene.views.forEachIndexed { index, view ->
                                addTransition(
                                    Slide(Gravity.START)
                                        .addTarget(view)
                                        .setStartDelay((100 * index).toLong())
                                )
                            }
                        }
                        .setDuration(200L)
                )
                .addTransition(
                    TransitionSet()
                        .setOrdering(TransitionSet.ORDERING_TOGETHER)
                        .apply {
                            newScene.views.forEachIndexed { index, view ->
                                addTransition(
                                    Slide(Gravity.END)
                                        .addTarget(view)
                                        .setStartDelay((100 * index).toLong())
                                )
                            }
                        }
                        .setDuration(200L)
                )
        )
        // Swapping views right after beginDelayedTransition lets that transition animate the
        // change.
        root.removeView(oldScene.root)
        root.addView(newScene.root)
    }

    fun next() {
        val oldScene = scenes[currentIndex]
        oldScene.onBind()
        // On the last scene the root keeps showing it and currentIndex stays put, so only
        // onEndListener reacts.
        if (currentIndex == scenes.lastIndex) {
            onEndListener()
        } else {
            val newScene = scenes[currentIndex + 1]
            animateTransition(oldScene, newScene)
            buttonNext.setText(newScene.order)
            // Pre-increment reports the index of the scene now shown.
            onViewPage(++currentIndex)
        }
    }

}
