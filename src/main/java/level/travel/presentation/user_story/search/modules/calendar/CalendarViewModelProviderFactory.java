/*
 * Exposes CalendarViewModelFactory as an AssistedViewModelFactory, so a caller with only a
 * SavedStateHandle can get a CalendarViewModel. createProvider wraps a single adapter in an
 * InstanceFactory whose get returns that same adapter each time, while every create call builds a
 * new view model.
 */
package level.travel.presentation.user_story.search.modules.calendar;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import viewmodel.assisted.AssistedViewModelFactory;

public final class CalendarViewModelProviderFactory implements AssistedViewModelFactory {

    private final CalendarViewModelFactory factory;

    CalendarViewModelProviderFactory(CalendarViewModelFactory factory) {
        this.factory = factory;
    }

    public static Provider<Object> createProvider(CalendarViewModelFactory factory) {
        return InstanceFactory.create(new CalendarViewModelProviderFactory(factory));
    }

    @Override
    public CalendarViewModel create(SavedStateHandle savedState) {
        return factory.createViewModel(savedState);
    }

}
