/*
 * Routes incoming deep links to app screens through the navigator, and opens the link in a browser
 * when it can't be parsed or its data can't be fetched. handleLink normalizes the URI, drops beta
 * hosts and passes the link type to handleLinkType, which calls one handler per type. Fast links
 * are resolved remotely and their targets go through the same switch again. Network handlers retry
 * on reconnect, switch to the main thread, navigate on success, and log and open the browser on
 * error. Every subscription joins one CompositeDisposable that destroy disposes, and the view only
 * receives the progress model from start.
 */
package level.travel.presentation.user_story.deeplink.presenter

import android.net.Uri
import app.config3.AppConstants
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import level.travel.INetworkListener
import level.travel.TravelLogger
import level.travel.business_logic.extensions.withHttpsScheme
import level.travel.business_logic.factory.UriFactory
import level.travel.business_logic.mapper.TorlaVelMapper
import level.travel.business_logic.mapper.MelroNixSortMapper
import level.travel.model.core.LinkAction
import level.travel.model.enums.LinkType
import level.travel.model.hit_storage.LTHitStorageConstants
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.network.Success
import level.travel.presentation.user_story.auth.oauth.TinkoffActivityResultContract
import level.travel.presentation.user_story.deeplink.interactor.DeepLinkHandler
import level.travel.presentation.user_story.deeplink.view.DeepLinkView
import level.travel.presentation.util.delegate.WeakDelegates
import level.travel.presentation.util.extensions.findPathMatch
import level.travel.presentation.util.extensions.getHostOrEmpty
import level.travel.presentation.util.extensions.getLinkType
import level.travel.presentation.util.extensions.getQueryParameters
import level.travel.presentation.util.extensions.hasMobileAppRoomOffers
import level.travel.presentation.util.extensions.normalizeAmpersands
import level.travel.presentation.util.extensions.subscribeByError
import level.travel.retryMaybeWhenConnected
import level.travel.retrySingleWhenConnected
import navigation.AppNavigator
import app.progress.ProgressObservable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Only the view is held weakly, so the presenter does not keep the view alive. Every other
 * dependency is held strongly for the presenter's lifetime.
 */
class DeepLinkPresenter(
    private val interactor: DeepLinkHandler,
    private val router: AppNavigator,
    private val networkListener: INetworkListener,
    private val screenViewModel: ProgressObservable,
    viewInput: DeepLinkView
) : DeepLinkPresenterContract {

    private val viewDelegate = WeakDelegates.weakReference(viewInput)
    /**
     * Reads through the weak reference, so the view is null once it has been collected and every
     * use must be null-safe.
     */
    private val view: DeepLinkView? by viewDelegate
    /**
     * Shared by all network chains and loader timers. After it is disposed, RxJava's
     * CompositeDisposable immediately disposes any subscription added later.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun start() {
        // Does nothing if the view has already been collected.
        view?.render(screenViewModel)
    }

    override fun destroy() {
        // Cancels pending fetches and loader timers, so no navigation or progress change happens
        // after this call.
        compositeDisposable.dispose()
    }

    override fun handleLink(linkAction: LinkAction) {
        // The host and the link type are both read from the normalized URI, so both checks see the
        // same form of the link.
        Uri.parse(linkAction.link)
            .normalizeAmpersands()
            .let { uri ->
                val hostWebUrl = uri.getHostOrEmpty()
                val linkType = uri.getLinkType()

                // Links to these hosts are not handled
                if (AppConstants.betaDomains.contains(hostWebUrl)) {
                    // Because let is inline, this returns from handleLink itself, and no browser
                    // fallback is opened for these hosts.
                    return
                }

                handleLinkType(linkType, uri)
            }
    }

    /**
     * The original link and resolved fast-link targets both pass through this switch. Any type not
     * listed goes to the browser.
     */
    private fun handleLinkType(linkType: LinkType, uri: Uri) = when (linkType) {
        LinkType.MAIN -> openMainScreen()
        LinkType.PRICE_ALERT -> openPriceAlert(uri)
        LinkType.PACKAGE -> processPackageLink(uri)
        LinkType.SEARCH -> processMelroNixSearch(uri)
        LinkType.TOUR -> processTourLink(uri)
        LinkType.HOTEL -> processTourLink(uri) //Same as TOUR
        LinkType.EXPLORE -> openExplore(uri)
        LinkType.TOP_HOTELS -> openTopHotels(uri)
        LinkType.ORDER_PAY -> processPay(uri)
        LinkType.ORDER -> processOrder(uri)
        LinkType.CONTACTS -> openContactsScreen()
        LinkType.CLIENT -> openClientScreen()
        LinkType.FAST_LINK -> processFastLink(uri)
        LinkType.WISH_LIST -> processWishList(uri)
        // Hands the URI to the auth flow by setting the value of the flow held by the OAuth result
        // contract. No navigation happens here.
        LinkType.TINKOFF -> openTinkoffAuth(uri)
        LinkType.RESET_PASSWORD -> openResetPassword(uri)
        LinkType.ACTIONS -> handleActionLink(uri)
        LinkType.COUPON -> handleCoupon(uri)
        else -> openFallback(uri)
    }

    private fun openResetPassword(uri: Uri) {
        val params = uri.getQueryParameters()
        // Without a reset token the link is ignored, and no browser is opened. The confirmation
        // token and email may be null.
        val resetToken = params["reset_password_token"] ?: return
        val confirmToken = params["confirmation_token"]
        val userEmail = params["email"]
        router.openPasswordChange(resetToken, confirmToken, userEmail)
    }

    override fun onTopFragmentChanged(screenTag: String) {
        // Screen tags that are missing from the mapping are not recorded.
        val screenName = LTHitStorageConstants.ScreenNames.mapping[screenTag]
        screenName?.let(interactor::recordScreen)
    }

    private fun processPay(uri: Uri) {
        // For the path /orders/123/pay/abc, orderIdIndex is 0, orderId is 123, payIndex is 2 and
        // paymentHash is "abc".
        val segments = uri.pathSegments
        val orderIdIndex = segments.indexOf("orders")
        val payIndex = segments.indexOf("pay")

        val orderId = if (segments.count() > orderIdIndex + 1) segments[orderIdIndex + 1].toIntOrNull() else null
        val paymentHash = if (segments.count() > payIndex + 1) segments[payIndex + 1] else null
        // The pin query parameter is the hash passed to fetchOrder.
        val orderHash = uri.getQueryParameter("pin")

        // If any of the three parts is missing, the browser opens and no loader is shown.
        if (orderId == null || paymentHash == null || orderHash == null) {
            return openInBrowser(uri)
        }

        showLoader()
        // finalize switches to the main thread and opens the browser if the fetch fails.
        finalize(interactor.fetchOrder(orderHash, orderId), uri) { order ->
            router.openPinEntry(order.authToken, order.pin, order.orderId)
        }
    }

    private fun processMelroNixSearch(uri: Uri) {
        // The same https form of the URI supplies the filter, the sort type, the lookup key for
        // the saved request and the fallback URL.
        val normalizedUri = uri.withHttpsScheme()
        val filter = TorlaVelMapper.toFilterDto(normalizedUri)
        val sortType = MelroNixSortMapper.parseSortType(normalizedUri)
        interactor.fetchTourRequestById(normalizedUri.toString())
            .retrySingleWhenConnected(networkListener)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { savedTourRequest ->
                val tourRequest = (savedTourRequest as? Success<TourRequestPlainObject>)?.data
                if (tourRequest != null) {
                    router.openMelroNix(tourRequest, filter, sortType)
                } else {
                    openInBrowser(normalizedUri)
                }
            }
            .subscribeByError(
                onError = {
                    TravelLogger.recordException(it)
                    openInBrowser(normalizedUri)
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * The hotel details are fetched only after the tour emits. apply changes that same tour
     * object, so its destination fields are overwritten and the same instance is returned.
     */
    private fun enrichByHotel(
        tourSingle: Single<TourRequestPlainObject>,
        hotelId: Int
    ): Single<TourRequestPlainObject> =
        tourSingle.flatMap { tour ->
            Singles.zip(
                Single.just(tour), interactor.obtainHotelDetails(hotelId)
            )
        }.map { (tour, hotelPage) ->
            tour.apply {
                destinationHotelId = hotelPage.id
                destinationHotelNameRu = hotelPage.name
                destinationCityId = hotelPage.city.id
                destinationCountryId = hotelPage.country.id
            }
        }

    private fun processHotel(hotelId: Int, uri: Uri) {
        // The default request is taken right away on the calling thread, not when the chain is
        // subscribed.
        val tourRequest = Single.just(interactor.getDefaultTourRequest())
        enrichByHotel(tourRequest, hotelId).retrySingleWhenConnected(networkListener)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { tourRequestWithHotel -> openTourRequest(tourRequestWithHotel, uri) }
            .subscribeByError(
                onError = {
                    TravelLogger.recordException(it)
                    openInBrowser(uri)
                }
            )
            .addTo(compositeDisposable)
    }

    private fun processHotel(hotelId: Int, requestId: String, uri: Uri) {
        // A result that is not a Success fails the hard cast and ends in onError. A Success with
        // null data becomes an empty Maybe, and doOnComplete then opens the browser.
        interactor.fetchTourRequestById(requestId)
            .map { it as Success<TourRequestPlainObject> }
            .flatMapMaybe { tourRequest ->
                tourRequest.data?.let { savedTourRequest ->
                    Single.just(savedTourRequest)
                        .let { enrichByHotel(it, hotelId) }
                        .toMaybe()
                } ?: Maybe.empty()
            }
            .retryMaybeWhenConnected(networkListener)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { tourRequestWithHotel -> openTourRequest(tourRequestWithHotel, uri) }
            .doOnComplete { openInBrowser(uri) }
            .subscribeByError(
                onError = {
                    TravelLogger.recordException(it)
                    openInBrowser(uri)
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * A departure city is required. Without from, nothing is fetched and the browser opens.
     */
    private fun processHotel(hotelId: Int, queryMap: Map<String, String>, uri: Uri) {
        val departureCity = queryMap["from"]
        if (departureCity == null) {
            openInBrowser(uri)
            return
        }
        // Copies the query map and adds from_city with every "-RU" removed. For example,
        // from=moscow-RU gives from_city=moscow.
        val queryParamsMutable = queryMap
            .toMutableMap()
            .apply { put("from_city", departureCity.replace("-RU", "")) }
        // doOnSuccess fills in to_country, to_city and hotel_ids before flatMap subscribes to the
        // query fetch, so the request sees the completed map.
        interactor.obtainHotelDetails(hotelId)
            .doOnSuccess { hotelPage ->
                queryParamsMutable["to_country"] = hotelPage.country.id.toString()
                queryParamsMutable["to_city"] = hotelPage.city.id.toString()
                queryParamsMutable["hotel_ids"] = hotelPage.id.toString()
            }
            .flatMap { interactor.fetchTourRequestsByQuery(queryParamsMutable) }
            .map { it as Success<TourRequestPlainObject> }
            .flatMapMaybe { tourRequest ->
                tourRequest.data?.let { savedTourRequest ->
                    Single.just(savedTourRequest)
                        .let { enrichByHotel(it, hotelId) }
                        .toMaybe()
                } ?: Maybe.empty()
            }
            .retryMaybeWhenConnected(networkListener)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { tourRequestWithHotelId -> openTourRequest(tourRequestWithHotelId, uri) }
            .doOnComplete { openInBrowser(uri) }
            .subscribeByError(
                onError = {
                    TravelLogger.recordException(it)
                    openInBrowser(uri)
                }
            )
            .addTo(compositeDisposable)
    }

    private fun processTourLink(uri: Uri) {
        // The hotel id is the digits-only path match. With no match, or a value that is not an
        // Int, the browser opens before any loader is shown.
        val hotelId = uri.findPathMatch("[0-9]+")?.toIntOrNull()
            ?: return openInBrowser(uri)
        showLoader()
        // request_id takes precedence over from. A link with neither starts from the default tour
        // request.
        when {
            uri.queryParameterNames.contains("request_id") -> {
                val requestId = uri.getQueryParameter("request_id")!!
                processHotel(hotelId, requestId, uri)
            }

            uri.queryParameterNames.contains("from") -> {
                processHotel(hotelId, uri.getQueryParameters(), uri)
            }

            else -> processHotel(hotelId, uri)
        }
    }

    private fun processFastLink(uri: Uri) {
        // The target is resolved on the io scheduler and sent back through handleLinkType. This
        // chain has no reconnect retry, so any error opens the original link in the browser.
        showLoader()
        uri.toString()
            .let(interactor::getFastLinkTarget)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { link ->
                val expandedUri = Uri.parse(link)
                handleLinkType(expandedUri.getLinkType(), expandedUri)
            }
            .subscribeByError(
                onError = {
                    TravelLogger.recordException(it)
                    openInBrowser(uri)
                })
            .addTo(compositeDisposable)
    }

    /**
     * For /packages/42 the package id is 42. If the segment is missing or not numeric, the browser
     * opens instead, and no network call is made.
     */
    private fun processPackageLink(uri: Uri) {
        val segs = uri.pathSegments
        val idx = segs.indexOf("packages")
        val packageId = if (idx == -1 || (idx + 1) >= segs.size) {
            null
        } else {
            segs[idx + 1].toIntOrNull()
        }
        if (packageId == null) {
            openInBrowser(uri)
            return
        }
        router.openCheckout(packageId)
    }

    private fun processOrder(uri: Uri) {
        val orderId = uri.findPathMatch("[0-9]+")?.toIntOrNull()
            ?: return openInBrowser(uri)
        // The loader is shown before the pin is checked. If the pin is missing, the browser opens
        // while the loader timer keeps running.
        showLoader()
        val orderHash = uri.getQueryParameter("pin") ?: return openInBrowser(uri)
        finalize(interactor.fetchOrder(orderHash, orderId), uri) { order ->
            router.openPinEntry(order.authToken, order.pin, order.orderId)
        }
    }

    private fun processWishList(uri: Uri) {
        // Shows no loader, unlike the order links.
        val hash = uri.getQueryParameter("wish") ?: return openInBrowser(uri)
        finalize(interactor.appendWishList(hash), uri) {
            router.openWishList()
        }
    }

    private fun openExplore(uri: Uri) {
        // Explore links and top-hotels links both pass the whole URI to the same explore screen.
        router.openExplore(uri)
    }

    private fun openContactsScreen() {
        router.openContacts()
    }

    private fun openTopHotels(uri: Uri) {
        router.openExplore(uri)
    }

    private fun openClientScreen() {
        // Client links open the orders screen.
        router.openOrders()
    }

    private fun openTourRequest(tourRequest: TourRequestPlainObject, uri: Uri) {
        when {
            // Links with room offers open the room-offers screen, and all others open hotel
            // details.
            uri.hasMobileAppRoomOffers() -> router.openNorreNo(tourRequest)
            else -> router.openHotelDetails(tourRequest)
        }
    }

    private fun openPriceAlert(uri: Uri) {
        // Passes the full link string to the price-alert screen.
        router.openPriceAlert(uri.toString())
    }

    private fun openTinkoffAuth(uri: Uri) {
        TinkoffActivityResultContract.getUriFlow().value = uri
    }

    private fun handleCoupon(uri: Uri) {
        // If kind_id is missing or is not a Long, the link is ignored.
        uri.getQueryParameter("kind_id")?.toLongOrNull()?.let {
            router.showCouponPopup(it)
        }
    }

    private fun handleActionLink(uri: Uri) {
        // Both parameters are required. Any action type that is not matched below is ignored.
        val actionType = uri.getQueryParameter("action_type") ?: return
        val actionData = uri.getQueryParameter("action_data") ?: return
        // A "url" action opens the action data directly. The other types build a messenger, phone
        // or social URI from the action data with UriFactory and pass it to handleDeepLink.
        when (actionType) {
            "url" -> router.openUri(Uri.parse(actionData))
            "telegram" -> router.handleDeepLink(UriFactory.telegramUri(actionData))
            "call" -> router.handleDeepLink(UriFactory.telUri(actionData))
            "whatsapp" -> router.handleDeepLink(UriFactory.whatsAppUri(actionData))
            "viber" -> router.handleDeepLink(UriFactory.viberChatUri(actionData))
            "vk" -> router.handleDeepLink(UriFactory.vkChatUri(actionData))
            "instagram" -> router.handleDeepLink(UriFactory.instagramUri(actionData))
        }
    }

    private fun openMainScreen() {
        // Main links open the search screen.
        router.navigateToSearch()
    }

    private fun openFallback(uri: Uri) {
        openInBrowser(uri)
    }

    private fun openInBrowser(uri: Uri) {
        // Every fallback path ends here with the full link string.
        router.navigateToBrowser(url = uri.toString())
    }

    // Shows the loader and hides it again after three seconds
    private fun showLoader() {
        // The timer does not depend on any request. The flag clears after three seconds even if a
        // fetch is still running, and success does not clear it earlier. Each call starts its own
        // timer, and doFinally also clears the flag when destroy disposes the timer.
        screenViewModel.progressVisible = true
        Single.timer(3000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { screenViewModel.progressVisible = false }
            .doFinally { screenViewModel.progressVisible = false }
            .subscribeByError(
                onError = { screenViewModel.progressVisible = false }
            )
            .addTo(compositeDisposable)
    }

    private fun <T : Any> finalize(
        single: Single<T>,
        uri: Uri,
        success: (T) -> Unit
    ) {
        // No subscribeOn is applied, so the upstream runs on whatever scheduler the interactor's
        // Single uses, and there is no reconnect retry. doOnError opens the browser before the
        // error is logged.
        single.observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { result -> success(result) }
            .doOnError { openInBrowser(uri) }
            .subscribeBy(
                onError = {
                    TravelLogger.recordException(it)
                }
            )
            .addTo(compositeDisposable)
    }
}
