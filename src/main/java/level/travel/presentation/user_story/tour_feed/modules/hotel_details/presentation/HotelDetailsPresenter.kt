/*
 * Drives the hotel details screen. showTourRequest stores the arguments in viewState and wires the
 * view model's callbacks. observeLifecycle, called once the view exists, shows the screen and
 * starts showHotelDetails. That method zips the hotel requests into list blocks and, alongside
 * them, starts loadOffers and loadWishList. Every Rx subscription goes into one
 * CompositeDisposable, which showProgress clears. hotelState holds the hotel id and the wish list
 * entry id that the heart actions use.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation

import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.net.toUri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.favorite.FavoriteButtonViewModel
import app.ui.list.Item
import com.mapbox.mapboxsdk.geometry.LatLng
import tour_buy_banner.TourBuyBannerIsShown
import tour_buy_banner.TourBuyBannerEnabled
import tour_buy_banner.TourBuyBannerShown
import tour_buy_banner.CloseTourBuyBanner
import hotel.details.HotelExperiencesItem
import hotel.details.experiences.ExperienceGridModel
import hoteldetails.FacilitiesItem
import hoteldetails.FactsItem
import hoteldetails.FavoriteHotelItem
import hoteldetails.FullInfoItem
import hoteldetails.HotelImagesItem
import hoteldetails.MapItem
import hoteldetails.RatingsItem
import hoteldetails.TestimonialsItem
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import level.travel.INetworkListener
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.mapper.HotelFactMapper
import level.travel.business_logic.service.RemoteConfigService
import level.travel.business_logic.use_case.FeedbackUseCase
import level.travel.business_logic.use_case.auth.AuthFlag
import level.travel.business_logic.use_case.common.DeepLinkBuilder
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.business_logic.use_case.core.TriggerDispatcher
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.HotelFacility
import level.travel.model.dto.HotelExperienceDto
import level.travel.model.dto.HotelMetadataDto
import level.travel.model.dto.HotelTestimonialsDto
import level.travel.model.dto.HotelTourDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.wish_list.WishListDto
import level.travel.model.dto.wish_list.WishListHotelDto
import level.travel.model.enums.HotelTestimonialType
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.HotelRatingPlainObject
import level.travel.model.plain_object.HotelRefPlainObject
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.favorite.FavoriteState
import level.travel.presentation.user_story.popup.PopupLauncher
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.SearchSubjectsViewModel
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.interactor.HotelDetailsContract
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model.HotelDetailsScreenViewModel
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model.HotelFactsViewModel
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model.HotelHeaderViewModel
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model.TestimonialsViewModel
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model.HotelImagesItemViewModel
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListViewModel
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view.HotelDetailsView as HotelDetailsScreen

/**
 * Hotel details: loads the hotel's ref, rating, reviews and guest experiences, shows them as list
 * blocks, keeps the offers button (price of the hotel in the current search), the wish list state,
 * the share link and the map snapshot. The fragment passes its arguments in showTourRequest.
 */
class HotelDetailsPresenter(
    view: HotelDetailsScreen,
    private val resources: ResourceProvider,
    private val interactor: HotelDetailsContract,
    val viewState: HotelDetailsViewState,
    private val viewModel: HotelDetailsScreenViewModel,
    val favoritesViewModel: WishListViewModel,
    val feedRouter: MelroNixRouter,
    private val networkListener: INetworkListener,
    val feedbackUseCase: FeedbackUseCase,
    val eventLogger: EventLogger,
    private val triggerDispatcher: TriggerDispatcher,
    private val tourBuyBannerEnabled: TourBuyBannerEnabled,
    private val closeTourBuyBanner: CloseTourBuyBanner,
    private val tourBuyBannerShown: TourBuyBannerShown,
    private val tourBuyBannerIsShown: TourBuyBannerIsShown,
    private val deepLinkBuilder: DeepLinkBuilder,
    private val popupLauncher: PopupLauncher,
    private val isAuthorized: AuthFlag,
    private val remoteConfigService: RemoteConfigService,
) : HotelDetailsView {

    /** The hotel shown and its wish list entry. */
    class HotelState(var hotelId: Int = 0, var wishListItemId: Int? = null)

    /**
     * Nullable so that showProgress can detach the screen; every call through it is skipped once
     * it is null.
     */
    var view: HotelDetailsScreen? = view
    val hotelState = HotelState()
    /**
     * State of the heart button; its add and remove handlers are set in showTourRequest.
     */
    val favoriteViewModel = FavoriteButtonViewModel()
    private val imagesViewModel = HotelImagesItemViewModel()
    private val disposables = CompositeDisposable()
    /**
     * Kept only to launch the share coroutine; the lifecycle observer clears it on destroy.
     */
    private var owner: LifecycleOwner? = null
    /**
     * These keep their defaults until showTourRequest sets them; restoreState writes them out.
     */
    private var withNavBarPadding = true
    private var isReadOnly = false

    override fun showTourRequest(
        tourRequest: TourRequestPlainObject,
        groupedHotel: GroupedHotelDto?,
        tour: HotelTourDto?,
        tourFilter: TorlaVelDto?,
        withNavBarPadding: Boolean,
        isReadOnly: Boolean
    ) {
        viewState.primaryTourRequest = tourRequest
        viewState.groupedHotel = groupedHotel
        viewState.hotelTour = tour
        viewState.torlaVel = tourFilter
        this.withNavBarPadding = withNavBarPadding
        this.isReadOnly = isReadOnly
        // The grouped hotel's id wins, then the request's destination hotel, and 0 if neither is
        // present.
        hotelState.hotelId = groupedHotel?.hotel?.id ?: tourRequest.destinationHotelId ?: 0
        // Example: 2 adults and a list holding one child's age give 3. A null list counts as no
        // children.
        viewState.guestCount = tourRequest.adults + (tourRequest.kidsNumberAndAges?.size ?: 0)
        viewModel.hasNavBarPadding = withNavBarPadding
        viewModel.isHotelOnly = tourRequest.searchType == SearchType.HOTEL
        viewModel.compactSearchViewModel.bindTourRequest(tourRequest, false)
        // A content retry reloads everything, including offers and the wish list; an offers retry
        // reloads only the price.
        viewModel.onClickContentRetry = { showHotelDetails() }
        viewModel.onClickOffersRetry = { loadOffers() }
        viewModel.onShowOtherHotels = { feedRouter.openMelroNix(viewState.primaryTourRequest) }
        viewModel.shareClickListener = { shareHotel() }
        viewModel.navigationClickListener = { openMap() }
        // Each handler object receives this presenter, so a click reaches back into its state.
        favoriteViewModel.onClickAdd = HotelDetailsPresenterWishListedAction(this)
        favoriteViewModel.onClickRemote = HotelDetailsPresenterUnWishListedAction(this)
        imagesViewModel.onClickGallery = HotelDetailsPresenterGalleryMediaHandler(this)
        imagesViewModel.onChangeSnapPosition = HotelDetailsPresenterGalleryTrackingHandler(this)
        imagesViewModel.onClickTooltipBonus = HotelDetailsPresenterTooltipHandler(this)
        // The fragment calls this from onCreate, before its view exists: the screen is shown and
        // loaded once the view is created (observeLifecycle).
    }

    /** Loads the hotel blocks; a failure shows the error with a retry. */
    override fun showHotelDetails() {
        // The id is read once, so all four requests ask for the same hotel.
        val hotelId = hotelState.hotelId
        viewModel.showLoading()
        view?.setLoading(true)
        // zip emits only when all four succeed. A failure of the refs, ratings or reviews goes to
        // onError, while a failure of the experiences falls back to an empty list and does not
        // block the screen.
        disposables.add(
            Single.zip(
                interactor.getHotelRefs(hotelId),
                interactor.getHotelRatings(hotelId),
                interactor.obtainHotelTestimonials(hotelId),
                interactor.getHotelExperiences(hotelId).onErrorReturnItem(emptyList()),
                HotelMetadataCombiner<List<HotelRefPlainObject>, List<HotelRatingPlainObject>, HotelTestimonialsDto, List<HotelExperienceDto>, HotelMetadataDto>()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { metadata: HotelMetadataDto -> showMetadata(metadata) },
                    onError = {
                        HotelDetailsPresenterHotelDetailsErrorLogger(it)
                        view?.setLoading(false)
                        viewModel.showError(it)
                    }
                )
        )
        // Offers and the wish list load in parallel with the blocks and do not wait for them.
        loadOffers()
        loadWishList()
    }

    private fun showMetadata(metadata: HotelMetadataDto) {
        val ref = metadata.ref
        // Kept for sharing, the map and the hotel name passed to the offers screen.
        viewState.hotelRef = ref
        viewState.rating = metadata.rating
        viewState.experiences = metadata.experiences
        interactor.recordHotelView(ref.id)
        imagesViewModel.updateImages(ref)
        // The header and images always lead; every block after them is added only when its data is
        // present.
        val items = mutableListOf<Item>(FavoriteHotelItem(HotelHeaderViewModel(ref), favoriteViewModel), HotelImagesItem(imagesViewModel))
        ref.facts?.takeIf { it.isNotEmpty() }?.let { facts -> items += FactsItem(HotelFactsViewModel(facts.map(HotelFactMapper::toDto))) }
        // The room facilities come as names only.
        ref.roomFacilities?.takeIf { it.isNotEmpty() }?.let { names -> items += FacilitiesItem(names.map { HotelFacility(null, it, null) }) }
        // The score is divided by ten, so 87 becomes 8.7f; a missing score stays null.
        metadata.rating?.features?.let { items += RatingsItem(it.score?.let { score -> score / 10f }, it.scoreDescription, it.text) }
        if (ref.hotelInfo.isNotEmpty()) items += FullInfoItem(ref.hotelInfo)
        // The reviews section's "all reviews" opens the hotel's reviews on the review's tab.
        items += TestimonialsItem(TestimonialsViewModel(metadata.testimonials, true) { type ->
            feedRouter.openHotelTestimonials(ref.id, type ?: HotelTestimonialType.LEVEL_TRAVEL)
        })
        // Tapping an experience passes the tapped item, the whole list and the public URL (empty
        // when missing).
        if (metadata.experiences.isNotEmpty()) items += HotelExperiencesItem(ExperienceGridModel(resources, metadata.experiences, true, false, ref.name) {
            feedRouter.openHotelExperience(ref.name, ref.publicUrl.orEmpty().toUri(), it, metadata.experiences, withNavBarPadding)
        })
        viewModel.itemAdapter.update(items, true)
        // Navigation appears only when both coordinates exist; the map location below uses the
        // same check.
        viewModel.isNavigationVisible = ref.lat != null && ref.long != null
        viewModel.showContent()
        view?.setLoading(false)
        view?.showError(null)
        if (ref.lat != null && ref.long != null) view?.showMapLocation(ref.lat, ref.long)
    }

    /** The price of this hotel in the current search, from the feed's grouped hotel or a new request. */
    private fun loadOffers() {
        val groupedHotel = viewState.groupedHotel
        // Visibility is set before the early return, so a read-only screen hides the button.
        viewModel.isOfferButtonVisible = !isReadOnly
        // A read-only screen (an ordered hotel) offers no rooms.
        if (isReadOnly) return
        // A grouped hotel from the feed already carries the price, so no search is sent.
        if (groupedHotel != null) {
            showPrice(groupedHotel)
            return
        }
        val request = viewState.primaryTourRequest
        // Clears the old price while the new search runs.
        viewModel.price = null
        // Runs as a chain: enqueue the search, wait for the last polling status, then fetch this
        // hotel in that search. If the polling or the hotel lookup ends empty, onComplete runs
        // instead of onSuccess and clears the offers title. requestId is written into the very
        // request object held in viewState, so a later wish list add sends it.
        disposables.add(
            interactor.enqueueTourRequest(request)
                .flatMapMaybe { enqueued ->
                    // The search's id: the wish list keeps the hotel with this search, as the feed does.
                    request.requestId = enqueued.requestId
                    // The hotel's price is read once the operators have answered (the search's statuses).
                    interactor.pollMelroNix(enqueued.requestId).lastElement()
                        .flatMap { interactor.requestGroupedHotel(enqueued.requestId, hotelState.hotelId, viewState.torlaVel) }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = {
                        viewState.groupedHotel = it
                        showPrice(it)
                    },
                    onComplete = { viewModel.offersTitle = null },
                    onError = HotelDetailsPresenterGroupedHotelErrorLogger
                )
        )
    }

    private fun showPrice(groupedHotel: GroupedHotelDto) {
        viewState.minPrice = groupedHotel.minPrice
        // With a comma as the grouping separator, 123456 becomes "123 456 ₽".
        viewModel.price = "%,d ₽".format(groupedHotel.minPrice).replace(',', ' ')
        view?.onBack()
    }

    private fun loadWishList() {
        // Shows the spinner until a result arrives; the error path also returns the button to
        // RESULT.
        favoriteViewModel.setState(FavoriteState.LOADING)
        disposables.add(
            interactor.requestWishList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HotelDetailsPresenterLoadWishListExtractor(this)) {
                    HotelDetailsPresenterLoadWishListErrorLogger(it)
                    favoriteViewModel.setState(FavoriteState.RESULT)
                }
        )
    }

    /** Marks the heart from the saved wish list. */
    fun extractHotel(wishList: List<WishListDto>) {
        // Only hotel entries are searched, and the first with this hotel's id wins. With no match,
        // the entry id becomes null and the heart shows as not saved.
        val item = wishList.filterIsInstance<WishListHotelDto>().find { it.hotelId == hotelState.hotelId }
        hotelState.wishListItemId = item?.wishListId
        favoriteViewModel.setInWishList(item != null)
        favoriteViewModel.setState(FavoriteState.RESULT)
    }

    fun onHotelWishListed() {
        favoriteViewModel.setState(FavoriteState.LOADING)
        // Analytics are logged before the request, so they are sent even when the add fails.
        eventLogger.logEvents(AnalyticsEventFactory.trackHotelToFavourites(hotelState.hotelId, viewState.hotelRef?.name.orEmpty()))
        // Sends the requestId that loadOffers stored on the request; it is whatever the request
        // held if no search has run yet.
        disposables.add(
            interactor.addHotelToWishList(hotelState.hotelId, viewState.primaryTourRequest.requestId, null)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { favoriteViewModel.setState(FavoriteState.RESULT) }
                .subscribe(HotelDetailsPresenterSearchWishListHandler(true, this), ProcessSearchWishListErrorLogger)
        )
    }

    /** The wish list removes by the entry id that extractHotel or the add response stored. */
    fun onHotelUnWishListed() {
        // With no stored entry id, because the list has not loaded or the hotel was not found, the
        // click sends nothing.
        val itemId = hotelState.wishListItemId ?: return
        favoriteViewModel.setState(FavoriteState.LOADING)
        disposables.add(
            interactor.removeHotelFromWishList(itemId)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { favoriteViewModel.setState(FavoriteState.RESULT) }
                .subscribe(HotelDetailsPresenterSearchWishListHandler(false, this), ProcessSearchWishListErrorLogger)
        )
    }

    /** Shares a dynamic link to the hotel page. */
    private fun shareHotel() {
        // Sharing needs the loaded ref and a public URL; without them the click does nothing.
        val ref = viewState.hotelRef ?: return
        val link = ref.publicUrl ?: return
        eventLogger.logEvents(AnalyticsEventFactory.trackShareHotel(ref.id, ref.name))
        interactor.updateRateAppPrefs(ref.id)
        // After the view's lifecycle is destroyed the owner is null and nothing opens, though the
        // analytics above were already logged.
        val scope = owner?.lifecycleScope ?: return
        scope.launch {
            // If building the link fails, sharing falls back to the plain public URL, so a link
            // still opens.
            val uri = runCatching {
                deepLinkBuilder.buildDeepLink(
                    link = link,
                    socialTitle = ref.name,
                    socialDescription = "${ref.city.nameRu}, ${ref.country.nameRu}",
                    socialImageUrl = ref.images.firstOrNull()?.x500
                )
            }.getOrElse {
                HotelDetailsPresenterShareHotelErrorLogger(it)
                link.toUri()
            }
            viewState.deepLink = uri
            view?.openUri(uri)
        }
    }

    private fun openMap() {
        // The map opens only when the ref has both coordinates.
        val ref = viewState.hotelRef ?: return
        val lat = ref.lat ?: return
        val lon = ref.long ?: return
        feedRouter.openMap(LatLng(lat, lon), ref.name)
    }

    /** Opens the rooms and prices of the hotel (the offers button). */
    override fun onSearchApplied() {
        val ref = viewState.hotelRef
        // The hotel name falls back from the ref to the grouped hotel's name, and then to an empty
        // string.
        feedRouter.openNorreNo(
            tourRequest = viewState.primaryTourRequest,
            hotelTour = viewState.hotelTour,
            filter = viewState.torlaVel,
            offerId = hotelState.hotelId, // the offers screen reads this slot as its HOTEL_ID
            hotelName = ref?.name ?: viewState.groupedHotel?.hotel?.name.orEmpty(),
            hotel = viewState.groupedHotel?.hotel,
            feedType = null
        )
    }

    /** A search changed in the compact search form: the hotel keeps, the prices reload. */
    override fun bindCompactSearch(compactSearchAdapter: SearchSubjectsViewModel) {
        // The form's cancel closes it; the request stays.
        disposables.add(compactSearchAdapter.signalSubject.observeOn(AndroidSchedulers.mainThread()).subscribe({ view?.onClose() }, SetupCompactSearchErrorLogger))
        // For each request from the form, the presenter logs the change, replaces the request and
        // drops the grouped hotel. Dropping it makes loadOffers search for a new price instead of
        // reusing the feed's.
        disposables.add(
            compactSearchAdapter.tourRequestSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ newRequest ->
                    val oldRequest = viewState.primaryTourRequest
                    // The old request is captured before it is replaced, so the event can compare
                    // both.
                    eventLogger(eventProvider = { CompactSearchApplyEvent(oldRequest, newRequest, this).build() })
                    viewState.primaryTourRequest = newRequest
                    viewState.groupedHotel = null
                    viewModel.compactSearchViewModel.bindTourRequest(newRequest, false)
                    view?.onClose()
                    loadOffers()
                }, SetupCompactSearchErrorLogger)
        )
    }

    override fun showHotelImage(bitmap: Bitmap) {
        // Appends to the end of the list; each call adds another map block.
        viewModel.itemAdapter.add(MapItem(bitmap))
    }

    /** The view is created: the screen shows the request and loads the hotel. */
    override fun observeLifecycle(owner: LifecycleOwner) {
        this.owner = owner
        // The observer clears the owner on destroy, so shareHotel stops launching into a dead
        // scope.
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                this@HotelDetailsPresenter.owner = null
            }
        })
        view?.showScreen(viewModel)
        // A read-only screen skips opening the search request form.
        if (!isReadOnly) view?.openTourRequest(viewState.primaryTourRequest)
        // Loading starts only here, once the view exists.
        showHotelDetails()
    }

    /** Writes the screen's arguments under the keys the fragment reads back on re-creation. */
    override fun restoreState(savedState: Bundle) {
        // The filter is written as Serializable and the others as Parcelable, so the reader must
        // use the matching getters.
        savedState.putParcelable("TOUR_REQUEST", viewState.primaryTourRequest)
        savedState.putParcelable("GROUPED_HOTEL", viewState.groupedHotel)
        savedState.putParcelable("TOUR", viewState.hotelTour)
        savedState.putSerializable("TOUR_FILTER", viewState.torlaVel)
        savedState.putBoolean("WITH_NAV_BAR_PADDING", withNavBarPadding)
        savedState.putBoolean("IS_READ_ONLY", isReadOnly)
    }

    /** The screen goes away: pending requests stop. */
    override fun showProgress() {
        // clear, unlike dispose, leaves the container usable, so a later load can add new
        // subscriptions.
        disposables.clear()
        view = null
    }

    /** Back while the compact search form is open closes the form. */
    override fun hideProgress() {
        view?.onClose()
    }
}
