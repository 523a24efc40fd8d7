/*
 * Creates TorlaVelViewModel instances, not TorlaVelScreenViewModel, from a SavedStateHandle
 * supplied by the caller. It has no dependencies, so create returns a new creator each time and
 * createViewModel just forwards to newInstance.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model;

import androidx.lifecycle.SavedStateHandle;

public final class TorlaVelScreenViewModelCreator {

    public static TorlaVelScreenViewModelCreator create() {
        return new TorlaVelScreenViewModelCreator();
    }

    public static TorlaVelViewModel newInstance(SavedStateHandle savedStateHandle) {
        return new TorlaVelViewModel(savedStateHandle);
    }

    
    public TorlaVelViewModel createViewModel(SavedStateHandle savedStateHandle) {
        return newInstance(savedStateHandle);
    }
}
