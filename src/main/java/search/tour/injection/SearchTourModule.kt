package search.tour.injection

import androidx.fragment.app.Fragment
import app.navigation.FragmentLinkNavigator
import app.navigation.FragmentNavigator
import level.travel.business_logic.service.RemoteConfigService
import level.travel.model.remote_config.isNewCompactSearch
import level.travel.presentation.user_story.search_tour.modules.host.view.SearchTourHostFragment
import navigation.AdultsAndKidsRouter
import navigation.CompactAdultsAndKidsRouter
import navigation.DefaultAdultsAndKidsRouter

/**
 * The search tab's routes: the pickers of the legacy form, chosen by the compact search
 * experiment, and the navigator that opens search results inside the tab host.
 */
class SearchTourModule {

    fun provideAdultsAndKidsRouter(fragment: Fragment, remoteConfigService: RemoteConfigService): AdultsAndKidsRouter =
        if (remoteConfigService.experiment.isNewCompactSearch()) CompactAdultsAndKidsRouter(fragment)
        else DefaultAdultsAndKidsRouter(fragment)

    fun provideFragmentNavigator(hostFragment: SearchTourHostFragment, router: AdultsAndKidsRouter): FragmentNavigator =
        FragmentLinkNavigator(hostFragment, router)
}
