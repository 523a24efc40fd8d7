/*
 * Sets the fragment's presenter field by direct assignment, so that field must stay visible to
 * this package and must not be final.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.view;

import level.travel.presentation.user_story.tour_feed.modules.dalravel.presenter.DalravelPresenter;

public final class DalravelFragmentMembersInjector
{
    public static void injectPresenter(DalravelFragment fragment, DalravelPresenter presenter)
    {
        fragment.presenter = presenter;
    }
}
