/*
 * Dagger factory that builds a DestinationPlaceListViewModel whose only dependency is a
 * ResourceProvider. create keeps the Provider; get fetches a ResourceProvider on each call and
 * passes it to newInstance, so every get yields a new view model.
 */
package level.travel.presentation.user_story.reference.modules.destination_city_old.view_model;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.presentation.ResourceProvider;

public final class DestinationPlaceListViewModelFactory implements Factory<DestinationPlaceListViewModel> {
    /**
     * Source of the ResourceProvider handed to the view model constructor.
     */
    private final Provider<ResourceProvider> dependencyProvider;

    public DestinationPlaceListViewModelFactory(Provider<ResourceProvider> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static DestinationPlaceListViewModelFactory create(
            Provider<ResourceProvider> dependencyProvider) {
        return new DestinationPlaceListViewModelFactory(dependencyProvider);
    }

    public static DestinationPlaceListViewModel newInstance(ResourceProvider dependency) {
        return new DestinationPlaceListViewModel(dependency);
    }

    @Override
    public DestinationPlaceListViewModel get() {
        return newInstance(dependencyProvider.get());
    }
}
