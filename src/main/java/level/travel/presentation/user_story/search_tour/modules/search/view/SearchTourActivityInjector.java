/*
 * Writes dependencies straight into fields of an AbstractSearchTourActivity, one static setter per
 * field, so an injector can fill an activity that already exists. The setters are independent and
 * can run in any order; each one only assigns, so calling it again replaces the earlier value.
 */
package level.travel.presentation.user_story.search_tour.modules.search.view;

import level.travel.business_logic.use_case.common.EventLogger;
import level.travel.presentation.user_story.search_tour.modules.search.view_model.SearchTourActivityViewModel;
import level.travel.presentation.user_story.trigger.TriggerViewModel;
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListViewModel;

public final class SearchTourActivityInjector {
    public static void injectViewModel(AbstractSearchTourActivity activity, SearchTourActivityViewModel viewModel) {
        activity.activityViewModel = viewModel;
    }

    public static void injectLogEvent(AbstractSearchTourActivity activity, EventLogger logEvent) {
        activity.logEvent = logEvent;
    }

    public static void injectTriggerViewModel(AbstractSearchTourActivity activity, TriggerViewModel triggerViewModel) {
        activity.triggerViewModel = triggerViewModel;
    }

    /**
     * The wish-list view model goes into the field named viewModel, which is a different field
     * from activityViewModel, the one set by injectViewModel.
     */
    public static void injectWishListViewModel(AbstractSearchTourActivity activity, WishListViewModel wishListViewModel) {
        activity.viewModel = wishListViewModel;
    }
}
