/*
 * Builds HotelTestimonialsViewModel objects where the SavedStateHandle comes from the caller and
 * the other three dependencies come from providers. The assisted factory in the same package calls
 * create(SavedStateHandle); that method resolves the providers and passes everything to
 * newInstance, which invokes the view model constructor. This class implements no Factory
 * interface and has no no-argument get, so an instance cannot be made without a handle.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_testimonials.view_model;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import level.travel.business_logic.use_case.testimonial.HotelTestimonialFetcher;
import level.travel.business_logic.use_case.testimonial.TopHotelTestimonialFetcher;

import app.backnav.TestimonialsPresenter;

public final class HotelTestimonialsViewModelFactory
{
    private final Provider<HotelTestimonialFetcher> hotelTestimonialFetcherProvider;
    private final Provider<TopHotelTestimonialFetcher> topHotelTestimonialFetcherProvider;
    private final Provider<TestimonialsPresenter> testimonialsPresenterProvider;

    /**
     * Stores the providers only; none of them is called until create receives a handle.
     */
    public HotelTestimonialsViewModelFactory(Provider<HotelTestimonialFetcher> hotelTestimonialFetcherProvider,
            Provider<TopHotelTestimonialFetcher> topHotelTestimonialFetcherProvider,
            Provider<TestimonialsPresenter> testimonialsPresenterProvider)
    {
        this.hotelTestimonialFetcherProvider = hotelTestimonialFetcherProvider;
        this.topHotelTestimonialFetcherProvider = topHotelTestimonialFetcherProvider;
        this.testimonialsPresenterProvider = testimonialsPresenterProvider;
    }

    public static HotelTestimonialsViewModelFactory create(Provider<HotelTestimonialFetcher> hotelTestimonialFetcherProvider,
            Provider<TopHotelTestimonialFetcher> topHotelTestimonialFetcherProvider,
            Provider<TestimonialsPresenter> testimonialsPresenterProvider)
    {
        return new HotelTestimonialsViewModelFactory(hotelTestimonialFetcherProvider,
                topHotelTestimonialFetcherProvider, testimonialsPresenterProvider);
    }

    /**
     * The handle is the first constructor argument, ahead of the two fetchers and the presenter.
     */
    public static HotelTestimonialsViewModel newInstance(SavedStateHandle savedStateHandle,
            HotelTestimonialFetcher hotelTestimonialFetcher, TopHotelTestimonialFetcher topHotelTestimonialFetcher,
            TestimonialsPresenter testimonialsPresenter)
    {
        return new HotelTestimonialsViewModel(savedStateHandle, hotelTestimonialFetcher, topHotelTestimonialFetcher,
                testimonialsPresenter);
    }

    /**
     * Providers are asked in the order hotel fetcher, top fetcher, presenter, once per call, so
     * each view model gets whatever the providers return at that moment.
     */
    public HotelTestimonialsViewModel create(SavedStateHandle savedStateHandle)
    {
        return newInstance(savedStateHandle, hotelTestimonialFetcherProvider.get(),
                topHotelTestimonialFetcherProvider.get(), testimonialsPresenterProvider.get());
    }
}
