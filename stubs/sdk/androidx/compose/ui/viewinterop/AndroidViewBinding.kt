// Stand-in for compose ui-viewbinding's AndroidViewBinding (androidx.compose.ui:ui-viewbinding), for this build.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commitNow
import androidx.fragment.app.findFragment
import androidx.viewbinding.ViewBinding
import java.util.concurrent.atomic.AtomicReference

/**
 * Inflates the binding from [factory] inside an AndroidView and runs [update] on it at each
 * recomposition. Fragments inflated into FragmentContainerViews are removed when it leaves.
 */
@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {},
) {
    val localView = LocalView.current
    val localContext = LocalContext.current
    val parentFragment = remember(localView) {
        try {
            localView.findFragment<Fragment>()
        } catch (e: IllegalStateException) {
            null
        }
    }
    val binding = remember { AtomicReference<T>() }
    val containers = remember { mutableListOf<FragmentContainerView>() }
    AndroidView(
        factory = { context ->
            val inflater = parentFragment?.layoutInflater ?: LayoutInflater.from(context)
            factory(inflater, FrameLayout(context), false).also { binding.set(it) }.root.also { collectContainers(it, containers) }
        },
        modifier = modifier,
        update = { binding.get().update() },
    )
    // This stub looks up each container's fragment only when disposed and uses one effect for all
    // containers, whereas the library finds each fragment when that container's effect starts and
    // keeps one effect per container.
    DisposableEffect(localContext, parentFragment) {
        val fragmentManager = parentFragment?.childFragmentManager ?: (localContext as? FragmentActivity)?.supportFragmentManager
        onDispose {
            containers.forEach { container ->
                val fragment = fragmentManager?.findFragmentById(container.id)
                if (fragment != null && !fragmentManager.isStateSaved) fragmentManager.commitNow { remove(fragment) }
            }
            containers.clear()
        }
    }
}

private fun collectContainers(view: View, into: MutableList<FragmentContainerView>) {
    if (view is FragmentContainerView) into += view
    if (view is ViewGroup) for (i in 0 until view.childCount) collectContainers(view.getChildAt(i), into)
}
