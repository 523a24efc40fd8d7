/*
 * Tracks the DalraVel credit state of each client order and pushes one row per order to the view.
 * showMessage supplies the auth token, and showDalravelCredits stores the two view callbacks and
 * starts listening to the credit view model. showOrders then feeds the active orders into
 * processDalravel, which fetches each credit, optionally actualizes the hotel package, builds a
 * DTO and caches it in dtoByOrderId. The row callbacks read that cache to reload, create or verify
 * a credit, open screens or download documents, and every subscription they start goes into one
 * CompositeDisposable.
 */
package level.travel.presentation.user_story.client_profile.order_feed

import android.util.SparseArray
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import level.travel.FileDownloader
import level.travel.TravelLogger
import level.travel.ValueHolder
import level.travel.business_logic.facade.client.ClientFacade2
import level.travel.business_logic.facade.hotel.HotelPackageOperations
import level.travel.business_logic.use_case.PhoneVerifier
import level.travel.model.dto.dalravel.DalraVelCreditDTO
import level.travel.model.enums.OrderStatus
import level.travel.model.plain_object.client.order.ClientOrderPlainObject
import level.travel.model.plain_object.pay_late.DalraVelCreditStatusPO
import level.travel.presentation.user_story.client_profile.order_feed.interactor.PackageAvailability
import level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelCallbacks
import level.travel.presentation.user_story.tour_feed.modules.dalravel.Additional
import level.travel.presentation.user_story.tour_feed.modules.dalravel.Initial
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.DalravelCreditViewModel
import level.travel.presentation.util.extensions.subscribeByError
import dalravel.DalravelCreditApi

/**
 * Keeps the DalraVel credit row of each order in step with the server and pushes it to the view
 * through the two callbacks given in showDalravelCredits.
 */
class DalravelUseCase(
    private val router: LandaTroNavigator,
    private val dalravelFacade: DalravelCreditApi,
    private val downloadController: FileDownloader,
    private val clientFacade: ClientFacade2,
    private val hotelPackageFacade: HotelPackageOperations,
    private val dalravelCreditLiveViewModel: DalravelCreditViewModel,
    private val dalravelPhoneVerifierUseCase: PhoneVerifier,
) : LandaTroView {

    /**
     * Both callbacks must be set through showDalravelCredits before any order is shown or any click
     * arrives, or access throws.
     */
    lateinit var setDalravelCredit: (Int, DalraVelCreditDTO?, DalraVelCallbacks) -> Unit
    /**
     * Called with an order id when that order gets no DTO, either after processing or on a failure
     * with nothing cached.
     */
    lateinit var removeDalravelCredit: (Int) -> Unit

    /**
     * Every subscription started by this class is added here.
     */
    private val disposable = CompositeDisposable()
    /**
     * Holds the last DTO built for each order id. It is written only in processDalravel's
     * doOnNext; the click handlers and onOrderFailed read it.
     */
    private val dtoByOrderId = SparseArray<DalraVelCreditDTO>()
    /**
     * Set only by showMessage. showOrders stops early while it is null, but the other network
     * calls dereference it with !!, so they throw if it is still null.
     */
    private var authToken: String? = null

    /**
     * Passed along with every setDalravelCredit call, so each row's actions come back to this
     * instance with that row's order id.
     */
    private val dalravelCallbacks: DalraVelCallbacks = object : DalraVelCallbacks {
        override fun onPaymentClick(orderId: Int) {
            // Puts the row back into its loading state and refetches the order, then rebuilds the
            // row.
            loadCredit(orderId)
        }

        override fun onCancelClick(orderId: Int) =
            router.openUrl("https://tours.example/articles/agreement")

        override fun onDocumentClick(orderId: Int) =
            router.openUrl("https://promo.tours.example/dalravel")

        override fun onPayClick(orderId: Int) {}

        override fun onDetailsClick(orderId: Int) {
            // Does nothing until a DTO for this order is cached.
            dtoByOrderId[orderId]?.let {
                router.openDalravel(it.id, Additional(it.statusReason), it.requiredFields.orEmpty())
            }
        }

        override fun onRefreshClick(orderId: Int) =
            createDalravelCredit(orderId)

        override fun onDismissClick(orderId: Int) {
            // Both the phone and the credit id come from the cached DTO; if either is missing the
            // click does nothing.
            val phone = dtoByOrderId[orderId]?.phone ?: return
            val dalravelId = dtoByOrderId[orderId]?.id ?: return
            // Sends the code on the io scheduler. A failure is only logged and does not change the
            // row.
            dalravelPhoneVerifierUseCase.sendCode(dalravelId, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeByError { TravelLogger.recordException(it) }
                .addTo(disposable)
        }

        override fun onCreditClick(orderId: Int) =
            router.openUrl("https://m.dalravel.ru")

        override fun onCloseClick(orderId: Int) {
            // Downloads only when the cached DTO has a credit document URL.
            val url = dtoByOrderId[orderId]?.creditDocumentUrl
            url?.let { downloadController.downloadFile(it) }
        }

        override fun confirmDalraVel(
            orderId: Int,
            code: String,
            result: (Boolean) -> Unit
        ) {
            // If the cache lacks the phone, the id or the DTO, this returns without invoking
            // result.
            val phone = dtoByOrderId[orderId]?.phone ?: return
            val dalravelId = dtoByOrderId[orderId]?.id ?: return
            val dto = dtoByOrderId[orderId] ?: return
            // andThen subscribes to fetchCreditStatus only after verify completes. On a verify
            // error, doOnError reports false and the status request is skipped.
            dalravelPhoneVerifierUseCase
                .verify(dalravelId, phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    // A null DTO puts the row back into its loading state while the status is
                    // fetched.
                    setDalravelCredit.invoke(orderId, null, dalravelCallbacks)
                    result.invoke(true)
                }
                .doOnError { result.invoke(false) }
                .andThen(
                    dalravelFacade.fetchCreditStatus(authToken!!, dto.id)
                        .subscribeOn(Schedulers.io())
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    // Once the status arrives, the order is reloaded through the same path as a
                    // payment click.
                    onPaymentClick(orderId)
                }
                .subscribeByError { TravelLogger.recordException(it) }
                .addTo(disposable)
        }
    }


    /**
     * Shows the loading row first, then runs the single fetched order through processDalravel.
     * Per-order failures are handled inside processDalravel, so this handler sees errors that
     * escape it.
     */
    private fun loadCredit(orderId: Int) {
        setDalravelCredit.invoke(orderId, null, dalravelCallbacks)
        processDalravel(
            clientFacade.fetchOrder(authToken, orderId = orderId)
                .toObservable()
        )
            .subscribeByError { onOrderFailed(orderId, it) }
            .addTo(disposable)
    }

    /**
     * Keeps the last good row when one exists; otherwise the row is dropped. For example, a first
     * load that fails removes the row, while a later reload that fails restores the cached DTO.
     */
    private fun onOrderFailed(orderId: Int, error: Throwable) {
        TravelLogger.recordException(error)
        val cached = dtoByOrderId[orderId]
        if (cached == null) removeDalravelCredit.invoke(orderId)
        else setDalravelCredit.invoke(orderId, cached, dalravelCallbacks)
    }

    /**
     * Needs a cached DTO for the order id and payment type. The payment type is dereferenced with
     * !!, so it must be set.
     */
    private fun createDalravelCredit(orderId: Int) {
        setDalravelCredit.invoke(orderId, null, dalravelCallbacks)
        val dto = dtoByOrderId[orderId] ?: return
        dalravelFacade.payWithCredit(authToken!!, dto.orderId, dto.orderPaymentType!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // On success, opens the DalraVel screen in its initial mode for the new credit,
                // then reloads the order row.
                router.openDalravel(
                    it.dalravelCredit.id,
                    Initial,
                    it.dalravelCredit.requiredFields
                )
                loadCredit(orderId)
            }
            .subscribeByError { onOrderFailed(orderId, it) }
            .addTo(disposable)
    }

    /**
     * The callbacks must be stored before the subscription, because an emission calls loadCredit,
     * which invokes them.
     */
    override fun showDalravelCredits(
        setDalravelCredit: (Int, DalraVelCreditDTO?, DalraVelCallbacks) -> Unit,
        removeDalravelCredit: (Int) -> Unit
    ) {
        this.setDalravelCredit = setDalravelCredit
        this.removeDalravelCredit = removeDalravelCredit

        // Each emitted creditId is passed to loadCredit as the id to reload.
        dalravelCreditLiveViewModel.creditSubject
            .subscribe { loadCredit(it.creditId) }
            .addTo(disposable)
    }

    /**
     * Only orders for which dalravelActive() is true are processed; the others get no call on
     * either callback.
     */
    override fun showOrders(orders: List<ClientOrderPlainObject>) {
        if (authToken == null) {
            TravelLogger.recordException(IllegalStateException("Auth token is null"))
            return
        } else {
            // Errors are swallowed here, because per-order failures are already handled inside
            // processDalravel.
            processDalravel(
                orders
                    .filter { it.dalravelActive() }
                    .let { Observable.fromIterable(it) }
            )
                .subscribeByError()
                .addTo(disposable)
        }
    }

    /**
     * Stores the given string as the token used by every later credit, order and package request.
     */
    override fun showMessage(authToken: String) {
        this.authToken = authToken
    }

    /**
     * Per order: fetch the credit, check the package if needed, then build a DTO or null.
     * Orders can finish out of order. A failed order is logged and its row shows the cached DTO or
     * is removed, while the other orders go on.
     */
    private fun processDalravel(source: Observable<ClientOrderPlainObject>) =
        source
            .flatMapMaybe { order ->
                Singles.zip(
                    Single.just(order),
                    dalravelFacade.fetchCredit(authToken!!, order.dalravelCredit!!.id)
                )
                    .toMaybe()
                    .doOnError { e ->
                        AndroidSchedulers.mainThread().scheduleDirect { onOrderFailed(order.id, e) }
                    }
                    .onErrorComplete()
            }
            .flatMapMaybe { (order, credit) ->
                // The package is actualized only for open orders with an approved credit
                val fetchPkgActualized =
                    if (
                        order.state in arrayOf(OrderStatus.CREATED, OrderStatus.APPROVED)
                        && credit.status in arrayOf(
                            DalraVelCreditStatusPO.APPROVED,
                            DalraVelCreditStatusPO.MERGED
                        )
                    ) {
                        // The response is reduced to a PackageAvailability.
                        hotelPackageFacade
                            .actualizePackage(order.pkg.id)
                            .map {
                                // A missing response body fails this order.
                                val post =
                                    it.response()?.body() ?: throw IllegalArgumentException()
                                // Unavailable when the package is rotten or the request was
                                // unsuccessful. For example, rotten=false and success=true gives
                                // false; rotten=false and success=false gives true.
                                PackageAvailability(
                                    post.rotten || !post.success,
                                    post.pkg.price
                                )
                            }
                            .map { ValueHolder<PackageAvailability?>(it) }
                    } else {
                        // RxJava 2 cannot emit null, so "no package check" is carried as a
                        // ValueHolder holding null.
                        val valueHolder: ValueHolder<PackageAvailability?> = ValueHolder(null)
                        Single.just(valueHolder)
                    }

                // Bundles order, credit and availability for the next step. As in the first step,
                // the error handler runs onOrderFailed on the main thread because it touches the
                // view and the cache. onErrorComplete then drops only this order so the others
                // continue.
                Singles.zip(
                    Single.just(order),
                    Single.just(credit),
                    fetchPkgActualized
                )
                    .toMaybe()
                    .doOnError { e ->
                        AndroidSchedulers.mainThread().scheduleDirect { onOrderFailed(order.id, e) }
                    }
                    .onErrorComplete()
            }
            .map { (order, credit, packageInfo) ->
                val dto =
                    if (credit.status == DalraVelCreditStatusPO.SIGNED
                        || order.lastPaymentType().isDalravel()
                    ) {
                        // A DTO is built when the credit is SIGNED or the last payment was made
                        // through DalraVel. For example, an APPROVED credit with a card payment
                        // yields null and the row is removed.
                        DalraVelCreditDTO(
                            dalravelCredit = credit,
                            order = order,
                            packageAvailability = packageInfo.value
                        )
                    } else {
                        null
                    }
                // The order is kept alongside the DTO so a null result can still be tied to its
                // row.
                order to dto
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // This runs on the main thread, so the cache and the view callbacks are touched
                // only there.
                val (order, dto) = it

                if (dto == null) {
                    removeDalravelCredit.invoke(order.id)
                } else {
                    // The cache is keyed by the DTO's orderId, and the view is updated under
                    // order.id.
                    dtoByOrderId.put(dto.orderId, dto)
                    setDalravelCredit.invoke(order.id, dto, dalravelCallbacks)
                }
            }
}
