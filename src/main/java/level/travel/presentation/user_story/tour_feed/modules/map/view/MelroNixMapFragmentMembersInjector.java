/*
 * Hands the presenter to the fragment through its setPresenter method instead of writing a field,
 * so any logic in that setter runs.
 */
package level.travel.presentation.user_story.tour_feed.modules.map.view;

import level.travel.presentation.user_story.tour_feed.modules.map.presenter.MelroNixMapPresenter;

public final class MelroNixMapFragmentMembersInjector
{
    public static void injectPresenter(MelroNixMapFragment fragment,
            MelroNixMapPresenter presenter)
    {
        fragment.setPresenter(presenter);
    }
}
