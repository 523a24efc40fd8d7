/*
 * Hosts the tour search screen and picks its content fragment from a remote-config experiment
 * flag: SearchFragment when isNewSearch() is true, otherwise SearchTourFragment. It reports each
 * change of the top fragment to the host navigator by class name. The three lateinit fields must
 * be set before use, because reading an unset lateinit property throws.
 */
package level.travel.presentation.user_story.search_tour.modules.host.view

import android.content.Context
import androidx.fragment.app.Fragment
import app.ui.host.ActivityFragmentHost
import host.HostNavigator
import level.travel.business_logic.service.RemoteConfigService
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.model.remote_config.isNewSearch
import level.travel.presentation.TopFragmentTracker
import level.travel.presentation.user_story.search.SearchFragment
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourFragment

class SearchTourHostFragment : ActivityFragmentHost() {

  companion object {

    fun newInstance() = SearchTourHostFragment()
  }

  lateinit var hostNavigator: HostNavigator

  lateinit var remoteConfigService: RemoteConfigService

  lateinit var eventLogger: EventLogger

  /**
   * Reports the class name of each new top fragment to the host navigator, so hostNavigator must
   * be set before the first change arrives.
   */
  private val topFragmentController = TopFragmentTracker(this) {
    hostNavigator.onTopFragmentChanged(it::class.java.name)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Tracking starts on attach, so any top-fragment change after this point reaches
    // hostNavigator.
    topFragmentController.start()
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    // The tracker gets the raw hidden flag, where true means this host was just hidden.
    topFragmentController.onVisibilityChanged(hidden)
  }

  override fun createContentFragment(): Fragment {
    return if (remoteConfigService.experiment.isNewSearch()) {
      SearchFragment.create()
    } else {
      SearchTourFragment.newInstance()
    }
  }

}
