/*
 * Supplies BookingUseCase objects through Dagger's Factory interface from three dependencies: a
 * ClientFacade2, a CitizenshipFacade and a TouristSource. Nothing is resolved until get runs. Each
 * get call reads all three providers and builds a new BookingUseCase through newInstance. The
 * result is the type that TouristFactory takes from its BookingUseCase provider.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.tourist;

import javax.inject.Provider;

import dagger.internal.Factory;

import level.travel.business_logic.facade.booking.CitizenshipFacade;
import level.travel.business_logic.facade.client.ClientFacade2;

import app.gateway.TouristSource;

/**
 * Provides {@link BookingUseCase} instances built from injected facades.
 */
public final class BookingUseCaseFactory implements Factory<BookingUseCase> {

    private final Provider<ClientFacade2> clientProvider;
    private final Provider<CitizenshipFacade> bookingProvider;
    private final Provider<TouristSource> configProvider;

    public BookingUseCaseFactory(Provider<ClientFacade2> clientProvider, Provider<CitizenshipFacade> bookingProvider, Provider<TouristSource> configProvider) {
        this.clientProvider = clientProvider;
        this.bookingProvider = bookingProvider;
        this.configProvider = configProvider;
    }

    public static BookingUseCaseFactory create(Provider<ClientFacade2> clientProvider, Provider<CitizenshipFacade> bookingProvider, Provider<TouristSource> configProvider) {
        return new BookingUseCaseFactory(clientProvider, bookingProvider, configProvider);
    }

    /**
     * The arguments go in the order client, citizenship facade, tourist source, matching the
     * BookingUseCase constructor.
     */
    public static BookingUseCase newInstance(ClientFacade2 client, CitizenshipFacade booking, TouristSource config) {
        return new BookingUseCase(client, booking, config);
    }

    @Override
    public BookingUseCase get() {
        return newInstance(clientProvider.get(), bookingProvider.get(), configProvider.get());
    }
}
