package app.di2

import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter
import level.travel.presentation.user_story.tour_feed.modules.feed.view.MelroNixFragment

/**
 * A tab host for the results feed in tests: it serves the feed's injector as the dispatching map
 * holds it (ResultsInjectors) over [graph]'s component, the rest from the component's map. The
 * feed's router of the screens it opens is [hostRouter].
 */
class ResultsHost(private val graph: SearchGraph, private val hostRouter: (Fragment) -> MelroNixRouter) : Fragment(), HasAndroidInjector {

    override fun androidInjector() = AndroidInjector<Any> {
        if (it is MelroNixFragment) ResultsInjectors.MelroNixFragmentFactory(graph.component) { host -> hostRouter(host) }.create(it).inject(it)
        else graph.component.dispatchingAndroidInjectorOfObject().maybeInject(it)
    }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, state: android.os.Bundle?) =
        android.widget.FrameLayout(inflater.context).apply { id = level.travel.R.id.fragment_placeholder }
}
