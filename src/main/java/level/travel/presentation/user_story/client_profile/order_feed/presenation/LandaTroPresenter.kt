/*
 * Drives the client's order feed screen. It fetches the client, then pages through the client's
 * orders ten at a time, pushes each page into the screen view model and the view, and queues
 * downloads of each order's documents. Loads run as an Rx chain that moves between the main thread
 * and background threads, and the chain calls a coroutine for the orders request. Every method
 * reads the mutable state created in observeFeed, so observeFeed must run first. Reloads restart
 * through refreshFeed, and each client update also starts a background check for unseen
 * notifications.
 */
package level.travel.presentation.user_story.client_profile.order_feed.presenation

import androidx.lifecycle.LifecycleCoroutineScope
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxMaybe
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filterNotNull
import level.travel.INetworkListener
import level.travel.R
import level.travel.TravelLogger
import level.travel.retryMaybeWhenConnected
import level.travel.business_logic.mapper.ClientMapper
import level.travel.business_logic.mapper.OrderPaymentMethodMapper
import level.travel.business_logic.use_case.core.DownloadFile
import level.travel.business_logic.use_case.notifications.LastFetchTimeProvider
import level.travel.business_logic.use_case.notifications.NotificationIdsProvider
import level.travel.business_logic.use_case.notifications.NotificationsLoader
import level.travel.model.core.DownloadRequestDto
import level.travel.model.dto.ClientDto
import level.travel.model.enums.PaymentType
import level.travel.model.enums.StorageFileType
import level.travel.model.exceptions.ApiException
import level.travel.model.plain_object.client.order.ClientOrderPlainObject
import level.travel.presentation.IntStateHolder
import level.travel.presentation.ResourceProvider
import level.travel.presentation.SessionController
import level.travel.presentation.user_story.client_profile.order_feed.interactor.LandaTroUseCase
import level.travel.presentation.user_story.client_profile.order_feed.view_model.LandaTroScreenViewModel
import level.travel.presentation.util.delegate.weakReference
import level.travel.presentation.util.extensions.numberedFileName
import navigation.LandaTroRouter
import app.landatro.ui.LandaTroView

/**
 * The view passed in is held weakly, while landaTroView is held strongly.
 */
class LandaTroPresenter(
    view: LandaTroView,
    private val interactor: LandaTroUseCase,
    private val screenViewModel: LandaTroScreenViewModel,
    private val router: LandaTroRouter,
    private val payments: IntStateHolder,
    private val networkListener: INetworkListener,
    private val landaTroView: level.travel.presentation.user_story.client_profile.order_feed.LandaTroView,
    private val loadNotifications: NotificationsLoader,
    private val getLastNotificationsShow: LastFetchTimeProvider,
    private val getShownNotifications: NotificationIdsProvider,
    private val sessionProvider: SessionController,
    private val downloadFile: DownloadFile,
    private val resources: ResourceProvider
) : LandaTroPresenterContract {

    companion object {
        private const val PAGE_SIZE = 10
        private const val DELAY_FOR_REFRESH_ORDERS_STATE = 6000L
    }

    /**
     * Created only in observeFeed, so any earlier call that reads it throws
     * UninitializedPropertyAccessException. It holds the page index, the end-of-feed flag, the
     * refreshing flag and the current client.
     */
    private lateinit var state: LandaTroState

    private val view by weakReference(view)
    /**
     * Holds only the feed loads, so refreshFeed can cancel them without touching anything else.
     */
    private val loadFeedDisposables = CompositeDisposable()
    private val progressDisposables = CompositeDisposable()
    /**
     * Runs the downloads and the notification checks. SupervisorJob keeps one failed child from
     * cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Each request gets its own coroutine, so the downloads run in parallel and this method
     * returns at once.
     */
    private fun cacheFenvoTra(orders: List<ClientOrderPlainObject>) {
        orders.flatMap { order -> buildDownloadRequests(order) }
            .forEach { request -> scope.launch { downloadFile.download(request) } }
    }

    /**
     * Orders with a past status yield no requests. Otherwise the agreement document and the
     * license come first when present, each titled with a localized string, followed by attachment
     * url/title pairs. For example, a document but no license, remaining 500 and two attachments
     * gives one request. File names are numbered with the order id.
     */
    private fun buildDownloadRequests(order: ClientOrderPlainObject): List<DownloadRequestDto> {
        if (order.isPastStatus()) return emptyList()

        // Attachments are only cached once the order is fully paid
        val documents: List<Pair<String, String>> = listOfNotNull(
            order.agreementDoc?.let {
                it to resources.getString(R.string.order_details_agreement_doc_name_text)
            },
            order.agreementLicense?.let {
                it to resources.getString(R.string.order_details_agreement_license_name_text)
            },
        ) + (order.attachments.takeIf { order.remaining <= 0 } ?: emptyList())
            .map { it.url to it.title }
        return documents.map { (url, title) ->
            DownloadRequestDto(
                url = url,
                fileName = numberedFileName(title, order.id),
                fileType = StorageFileType.ORDER_DOCUMENT,
            )
        }
    }

    /**
     * Returns true only when a previous show time exists, the load gives a value, and some
     * notification is both unseen (its id is not in the shown set) and created after that time. If
     * the last show was at 100, a new id created at 150 gives true, while one created at 90 does
     * not.
     */
    private suspend fun hasNewNotifications(): Boolean {
        val lastNotificationShowTime = getLastNotificationsShow()
        if (lastNotificationShowTime == null) return false

        val authToken = state.authToken

        val notifications = loadNotifications.load(authToken).getOrNull()
        if (notifications == null) return false

        val shownNotifications = getShownNotifications()

        return notifications.any { notification ->
            notification.id !in shownNotifications &&
                    lastNotificationShowTime < notification.createdAt
        }
    }

    /**
     * Clears the refreshing and loading flags on the main thread when the chain emits or ends
     * empty. Errors skip this step and are handled in the onError of loadFeed.
     */
    private fun <T> Maybe<T>.hideProgressOnComplete(): Maybe<T> = this
        .observeOn(AndroidSchedulers.mainThread())
        .doOnComplete {
            state.refreshing = false
            screenViewModel.isLoading = false
            view?.setRefreshing(false)
        }
        .doOnSuccess {
            state.refreshing = false
            screenViewModel.isLoading = false
            view?.setRefreshing(false)
        }

    /**
     * The chain fetches the client, waits delay ms, and maps and applies the client on the main
     * thread. When a token exists it fetches the next orders page on io, otherwise it uses an
     * empty list. It then queues document downloads and clears progress. An ApiException with
     * message client_not_found goes to the router, and any other error is logged.
     */
    private fun loadFeed(delay: Long) {
        state.refreshing = true

        interactor.fetchClient()
            .showProgress()
            .delay(delay, TimeUnit.MILLISECONDS)
            .map { ClientMapper.toDto(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(::updateClient)
            .observeOn(Schedulers.io())
            .flatMap { client ->
                val authToken = client.authToken
                if (authToken != null) {
                    rxMaybe { obtainOrdersFeed(authToken) }
                } else {
                    Maybe.just(emptyList())
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { cacheFenvoTra(it) }
            .hideProgressOnComplete()
            .retryMaybeWhenConnected(networkListener)
            .subscribeBy(
                onError = { error ->
                    state.refreshing = false
                    screenViewModel.isLoading = false
                    view?.setRefreshing(false)
                    if (error is ApiException && error.message == "client_not_found") {
                        router.onClientNotFound()
                    } else {
                        TravelLogger.recordException(Exception("Failed to fetch client", error))
                    }
                }
            )
            .addTo(loadFeedDisposables)
    }

    /**
     * Reads state.page for the request, so the page advances only after a page has been fetched.
     * Page 0 is flagged to the view model as the first page.
     */
    private suspend fun obtainOrdersFeed(authToken: String): List<ClientOrderPlainObject> {
        return withContext(Dispatchers.Default) {
            val result = interactor.fetchOrders(authToken, state.page, PAGE_SIZE)
            val isFirstPage = state.page == 0
            // The list and its adapter belong to the main thread.
            withContext(Dispatchers.Main) {
                screenViewModel.updateOrders(result, isFirstPage)
                landaTroView.showOrders(result)
            }
            // With PAGE_SIZE 10, a 10-item page just moves the index on. A 7-item page sets
            // hasMore, and showLoading then stops asking for more.
            state.page++
            if (result.size < PAGE_SIZE) {
                state.hasMore = true
            }
            result
        }
    }

    /**
     * Marks refreshing as soon as the chain is subscribed, so a showLoading call that arrives
     * during the delay is ignored.
     */
    private fun <T> Maybe<T>.showProgress(): Maybe<T> = this
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { state.refreshing = true }

    /**
     * Always ends with a notification check, so each client update also refreshes the
     * new-notifications flag.
     */
    private fun updateClient(client: ClientDto) {
        state.client = client
        landaTroView.showMessage(state.authToken)
        screenViewModel.bindClient(state.client)
        stopFeed()
    }

    override fun loadFeed() {
        interactor.trackScreen()
        view?.showLandaTro(screenViewModel)
        refreshFeed(0L)
    }

    override fun clearFeed() {
        interactor.trackScreen()
        stopFeed()
        screenViewModel.refresh()
        refreshFeed(0L)
    }

    /**
     * Acts as the paging trigger. It does nothing while a load is running or once hasMore is set,
     * and otherwise loads the next page with no delay.
     */
    override fun showLoading() {
        if (state.refreshing) return
        if (state.hasMore) return

        loadFeed(0L)
    }

    override fun refreshFeed(delay: Long) {
        // In-flight loads are cancelled before the page resets, so a stale response cannot advance
        // the page. A reload pages again, so the last load's "no more pages" mark is cleared.
        loadFeedDisposables.clear()
        state.page = 0
        state.hasMore = false
        // Cleared again by hideProgressOnComplete or by the error handler in loadFeed.
        screenViewModel.isLoading = true
        loadFeed(delay)
    }

    /**
     * Must be the first call, because it creates the state that every other method reads. It wires
     * the click handlers to router calls and then starts the first load.
     */
    override fun observeFeed(scope: LifecycleCoroutineScope, client: ClientDto) {
        state = LandaTroState(client = client)
        screenViewModel.setOnEditProfileClick {
            router.openNotifications(state.authToken)
        }
        screenViewModel.navigateToSearch = { router.openSearch() }
        screenViewModel.setOnEditProfileDismiss {
            router.openEditProfile(state.client)
        }
        // Card is forced as the payment type only when the order allows nothing else. Enabled
        // methods are passed by type, together with the remaining amount.
        screenViewModel.setOnActiveOrderClick { order ->
            router.openPayment(
                state.authToken,
                order.id,
                if (order.canOnlyCard()) PaymentType.CARD else null,
                OrderPaymentMethodMapper.toOrderPaymentMethodDtos(order.paymentMethods).filter { it.enable }.map { it.type },
                order.remaining,
            )
        }
        screenViewModel.setOnPastOrderClick { order ->
            interactor.reportScreenView()
            router.openOrderDetails(state.authToken, order.id)
        }
        // launchWhenStarted collects only while the lifecycle is started. Each payments emission
        // reloads from page 0, with the chain waiting 6000 ms after the client fetch.
        scope.launchWhenStarted {
            payments.valueFlow
                .collect { refreshFeed(DELAY_FOR_REFRESH_ORDERS_STATE) }
        }
        refreshFeed(0L)
        // Runs after refreshFeed has started, so the passed client is bound immediately rather
        // than waiting for the fetch.
        updateClient(client)

        scope.launchWhenStarted {
            // Null clients are dropped. Each non-null client replaces state.client and rebinds the
            // view model.
            sessionProvider.clientFlow
                .filterNotNull()
                .collect(::updateClient)
        }

        landaTroView.showDalravelCredits(screenViewModel::showDalraVel, screenViewModel::hideDalraVel)
    }

    /**
     * Launches an unseen-notifications check on the Default dispatcher and passes the result to
     * the view model. It does not cancel feed loads.
     */
    override fun stopFeed() {
        scope.launch {
            screenViewModel.setHasNewNotifications(hasNewNotifications())
        }
    }
}
