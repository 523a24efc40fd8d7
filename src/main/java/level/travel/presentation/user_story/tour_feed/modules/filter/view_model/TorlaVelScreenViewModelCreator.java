package level.travel.presentation.user_story.tour_feed.modules.filter.view_model;

import androidx.lifecycle.i0_2;

/**
 * Holds no state. create() returns a new creator each call, and each createViewModel builds a
 * fresh view model from the handle.
 */
public final class TorlaVelScreenViewModelCreator {

    public static TorlaVelScreenViewModelCreator create() {
        return new TorlaVelScreenViewModelCreator();
    }

    public static TorlaVelViewModel newInstance(i0_2 savedStateHandle) {
        return new TorlaVelViewModel(savedStateHandle);
    }

    
    public TorlaVelViewModel createViewModel(i0_2 savedStateHandle) {
        return newInstance(savedStateHandle);
    }
}
