package androidx.activity.compose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

/**
 * Sets the Jetpack Compose UI content for this activity.
 *
 * If the first child of the activity's content view is already a [ComposeView], its parent
 * [CompositionContext] and content are replaced. Otherwise a new [ComposeView] is created and
 * set as the content view.
 */
fun ComponentActivity.a(
    parentCompositionContext: CompositionContext? = null,
    content: @Composable () -> Unit
) {
    // Only the first child of the content view is checked. A ComposeView anywhere else is not
    // reused.
    val existingComposeView =
        (window.decorView.findViewById<ViewGroup>(android.R.id.content))
            .getChildAt(0) as? ComposeView

    // Reusing the existing view swaps its content instead of adding a second ComposeView.
    if (existingComposeView != null) {
        with(existingComposeView) {
            setParentCompositionContext(parentCompositionContext)
            setContent(content)
        }
    } else {
        ComposeView(this).apply {
            // Set content and parent before setContentView
            setParentCompositionContext(parentCompositionContext)
            setContent(content)
            // The owners must be on the decor view before setContentView attaches the ComposeView,
            // because composition looks them up in the view tree when attached.
            c()
            setContentView(this, a)
        }
    }
}

/**
 * Sets the lifecycle, view model store and saved state registry owners on the decor view
 * where they are missing.
 */
private fun ComponentActivity.c() {
    // Set the view tree owners
    val decorView = window.decorView
    // Each owner is set only where missing, so owners already on the decor view are kept.
    if (decorView.findViewTreeLifecycleOwner() == null) {
        decorView.setViewTreeLifecycleOwner(this)
    }
    if (decorView.findViewTreeViewModelStoreOwner() == null) {
        decorView.setViewTreeViewModelStoreOwner(this)
    }
    if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
        decorView.setViewTreeSavedStateRegistryOwner(this)
    }
}

/**
 * This one params object is shared by every ComposeView created here.
 */
private val a =
    ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
