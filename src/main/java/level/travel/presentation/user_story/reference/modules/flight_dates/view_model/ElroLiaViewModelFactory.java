/*
 * Dagger factory building an ElroLiaViewModel from a single ResourceProvider. create stores the
 * Provider; get draws one ResourceProvider per call and passes it to newInstance, so each get
 * returns a new view model.
 */
package level.travel.presentation.user_story.reference.modules.flight_dates.view_model;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.presentation.ResourceProvider;

public final class ElroLiaViewModelFactory implements Factory<ElroLiaViewModel> {
    /**
     * Source of the view model's only constructor argument.
     */
    private final Provider<ResourceProvider> dependencyProvider;

    public ElroLiaViewModelFactory(Provider<ResourceProvider> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static ElroLiaViewModelFactory create(
            Provider<ResourceProvider> dependencyProvider) {
        return new ElroLiaViewModelFactory(dependencyProvider);
    }

    public static ElroLiaViewModel newInstance(ResourceProvider dependency) {
        return new ElroLiaViewModel(dependency);
    }

    @Override
    public ElroLiaViewModel get() {
        return newInstance(dependencyProvider.get());
    }
}
