/*
 * Loads one client order and fills the order-details screen model section by section.
 * showOrderInfo stores the auth token, pin and order id in the shared presenter state and wires
 * the click handlers. showLoading then calls refreshOrder, which fetches the order and passes it
 * to setOrder. setOrder builds one Maybe per screen section and chains them so sections are added
 * in a fixed order. All Rx work goes into one CompositeDisposable and the payment listener runs as
 * a coroutine job; hideLoading ends both.
 */
package level.travel.presentation.user_story.client_profile.order_details.presenter

import android.net.Uri
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import app.orders.details.OrderDetailsDataSource
import level.travel.INetworkListener
import level.travel.TravelLogger
import level.travel.retryMaybeWhenConnected
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.factory.TourRequestFactory
import level.travel.business_logic.mapper.ClientOrderDocumentMapper
import level.travel.business_logic.mapper.ClientOrderExtrasMapper
import level.travel.business_logic.mapper.ClientOrderPackageFlightMapper
import level.travel.business_logic.mapper.ClientOrderMapper
import level.travel.business_logic.mapper.OrderCreateMapper
import level.travel.business_logic.mapper.OthersPackageMapper
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.model.enums.PaymentType
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.model.plain_object.client.order.ClientOrderPlainObject
import level.travel.presentation.IntStateHolder
import level.travel.presentation.components.features.tooltip.CancelationTooltip
import level.travel.presentation.user_story.client_profile.order_details.view.OrderDetailsViewInput
import level.travel.presentation.user_story.client_profile.order_details.view_model.OrderDetailsScreenViewModel
import level.travel.presentation.user_story.client_profile.order_feed.LandaTroView
import level.travel.presentation.util.delegate.weakReference
import app.navigation2.Navigator2

class OrderDetailsPresenter(
	view: OrderDetailsViewInput,
	private val interactor: OrderDetailsDataSource,
	private val screenViewModel: OrderDetailsScreenViewModel,
	private val router: Navigator2,
	private val state: OrderDetailsPresenterState,
	private val payments: IntStateHolder,
	private val networkListener: INetworkListener,
	private val landaTroView: LandaTroView,
	private val logEvent: EventLogger,
) : OrderDetailsView {

	/**
	 * Held through weakReference, so it can become null; every call goes through ?. and is skipped
	 * once the view is gone.
	 */
	private val view: OrderDetailsViewInput? by weakReference(view)

	/**
	 * Once hideLoading has disposed it, any subscription added later is disposed at once, so
	 * refreshOrder does nothing after that.
	 */
	private val disposable = CompositeDisposable()
	/**
	 * SupervisorJob keeps a failing child from cancelling the scope; paymentsJob is the only
	 * coroutine launched here.
	 */
	private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
	private var paymentsJob: Job? = null

	/**
	 * Called on the main thread with each fetched order, including the delayed refreshes triggered
	 * by payments.
	 */
	private fun setOrder(clientOrder: ClientOrderPlainObject) {
		landaTroView.showOrders(listOf(clientOrder))
		interactor.trackOrderDetailsView(clientOrder)
		interactor.saveOrderHit(clientOrder)
		screenViewModel.title.set(clientOrder.id.toString())
		screenViewModel.subtitle.set(clientOrder.pin)
		screenViewModel.refresh()

		// Each produceUseCase result is cold: nothing is mapped or added until the chain below
		// subscribes.
		val order = produceUseCase(clientOrder, map = { it }) {
			screenViewModel.addOrder(it)
		}

		val hotel = produceUseCase(clientOrder, map = { it }) {
			screenViewModel.addOrderSummary(it)
		}

		// Only a package order with exactly two flights gets a flight section; with one or three
		// flights this stays null and the chain skips it.
		val flights = if (clientOrder.pkg.searchType == SearchType.PACKAGE && clientOrder.flights.size == 2) {
			produceUseCase(
				from = clientOrder,
				map = { ClientOrderPackageFlightMapper.toDto(it) },
				onAddFlights = { screenViewModel.addFlights(clientOrder.state, it, clientOrder.pkg.operator) }
			)
		} else {
			null
		}

		// Without a policy, the order itself is emitted without touching the view model, so the
		// chain still continues.
		val cancellationPolicy = clientOrder.pkg.cancellationPolicy?.let { policy ->
			produceUseCase(
				from = policy,
				map = { it },
				onAddFlights = { screenViewModel.setCancellationPolicy(it) }
			)
		} ?: Maybe.just(clientOrder)

		val others = produceUseCase(
			from = clientOrder,
			map = { OthersPackageMapper.map(it) },
			onAddFlights = { screenViewModel.addOthersPackage(it) }
		)

		val extras = produceUseCase(
			from = clientOrder,
			map = { ClientOrderExtrasMapper.toExtras(it) },
			onAddFlights = { screenViewModel.addExtras(it) },
		)

		val total = produceUseCase(
			from = clientOrder,
			map = { OrderCreateMapper.map(it) },
			onAddFlights = { screenViewModel.addOrderPrices(it) },
		)

		val tourists = produceUseCase(
			from = clientOrder,
			map = { it.tourists },
			onAddFlights = { screenViewModel.addTourists(it) }
		)

		val cancellationButton = produceUseCase(
			from = clientOrder,
			map = { ClientOrderMapper.map(it) },
			onAddFlights = { screenViewModel.addEditButton(it) }
		)

		// If a pin is stored, the order is fetched again with the client's token and the result is
		// dropped. A null token makes !! throw, and that error becomes false like any other. Empty
		// also becomes false, so this step never stops the chain and total still runs.
		val client = interactor.getClient()
			.flatMap { client ->
				state.label?.let {
					interactor.fetchClientOrder(
						authToken = client.authToken!!,
						pin = null,
						orderId = state.selectedIndex
					)
						.map { client }
				} ?: Maybe.just(client)
			}
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSuccess { screenViewModel.addClient(it) }
			.flatMap { Maybe.just(false) }
			.onErrorReturn { false }
			.defaultIfEmpty(false)
			.subscribeOn(Schedulers.computation())

		screenViewModel.refresh()

		// Each flatMap ignores its input and subscribes to the next section only after the
		// previous one emitted. A mapper that throws ends the chain, leaves the later sections
		// missing and is logged. flatMap<Any> widens the type because sections emit different
		// types.
		order
			.flatMap<Any> { hotel }
			.let { stream -> if (flights != null) stream.flatMap<Any> { flights } else stream }
			.flatMap { others }
			.flatMap { extras }
			.flatMap { tourists }
			.flatMap { cancellationPolicy }
			.flatMap { cancellationButton }
			.flatMap { client }
			.flatMap { total }
			.subscribeBy(
				onError = { TravelLogger.logError(it) }
			)
			.addTo(disposable)

		// Builds the share link from the order id and pin, opens it and reports it to the data
		// source.
		screenViewModel.shareClickListener = {
			val url = Uri.Builder()
				.scheme("https")
				.authority("booking.example")
				.path("/orders/${clientOrder.id}")
				.appendQueryParameter("pin", clientOrder.pin)
				.build()

			view?.openUri(url)
			interactor.handleDeepLink(clientOrder, url.toString())
		}

		// These three handlers open fixed pages and use nothing from the order.
		screenViewModel.onClickAirportsPaths = {
			router.openUrl("https://promo.booking.example/way")
		}

		screenViewModel.onClickBaggageRules = {
			router.openUrl("https://customer.booking.example/airports")
		}

		screenViewModel.onClickOrderProcess = {
			router.openUrl("https://customer.booking.example/rules")
		}

		screenViewModel.onClickOrderInfo = {
			router.openHotelDetails(buildTourRequest(it))
		}

		screenViewModel.expanded.set(true)
	}

	/**
	 * The fetch is asynchronous, so the view model is bound before setOrder fills it.
	 */
	override fun showLoading() {
		refreshOrder()

		view?.bindViewModel(screenViewModel)
	}

	/**
	 * Ends both the Rx subscriptions and the payment collector.
	 */
	override fun hideLoading() {
		disposable.dispose()
		paymentsJob?.cancel()
	}

	/**
	 * Reads the token, pin and id that showOrderInfo stored, so that call must come first. With
	 * delay 6000 the fetch starts six seconds after subscription.
	 */
	override fun refreshOrder(delay: Long) {
		view?.setRefreshing(true)

		Maybe.just(Unit)
			.delay(delay, TimeUnit.MILLISECONDS)
			.flatMap {
				interactor.fetchClientOrder(
					authToken = state.name,
					pin = state.label,
					orderId = state.selectedIndex
				)
			}
			.observeOn(AndroidSchedulers.mainThread())
			.doFinally {
				// Placed after observeOn, so on success, empty or error the spinner is cleared on
				// the main thread.
				view?.setRefreshing(false)
			}
			.retryMaybeWhenConnected(networkListener)
			.subscribeBy(
				onError = { TravelLogger.logError(it) },
				onComplete = {
					TravelLogger.logError(
						RuntimeException("order not found for orderId: ${state.selectedIndex}")
					)
				},
				onSuccess = ::setOrder
			)
			.addTo(disposable)
	}

	/**
	 * Starts from the default request and sets only the hotel, city and country ids and the hotel
	 * name from the order.
	 */
	private fun buildTourRequest(order: ClientOrderPlainObject): TourRequestPlainObject {
		return TourRequestFactory.createDefaultTourRequest().apply {
			destinationHotelId = order.hotel.id
			destinationHotelNameRu = order.hotel.name
			destinationCityId = order.hotel.place.id
			destinationCountryId = order.hotel.place.country.id
		}
	}

	// Maps the value in the background and hands the result to the callback on the main thread.
	private fun <R, T> produceUseCase(
		from: R,
		map: (R) -> T,
		onAddFlights: (T) -> Unit
	): Maybe<T> {
		// subscribeOn puts both just and map on the computation scheduler whatever its position.
		// An exception in map becomes onError.
		return Maybe.just(from)
			.map { map.invoke(it) }
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSuccess { onAddFlights.invoke(it) }
			.subscribeOn(Schedulers.computation())
	}

	/**
	 * Stores the token in name, the order id in selectedIndex and the pin in label; refreshOrder
	 * and the handlers below read these fields.
	 */
	override fun showOrderInfo(
		authToken: String?,
		orderPin: String?,
		orderId: Int
	) {
		state.name = authToken
		state.selectedIndex = orderId
		state.label = orderPin

		// Runs only when a token was passed.
		state.name?.let(landaTroView::showMessage)

		// Credits for other orders are ignored; only a credit whose order id matches the selected
		// one is added.
		landaTroView.showDalravelCredits({ creditOrderId, credit, callbacks ->
			if (creditOrderId == state.selectedIndex) {
				screenViewModel.addDalraVelCredit(credit, callbacks)
			}
		}, {})

		// Cancelling first keeps repeated calls from leaving several collectors that would each
		// trigger a refresh.
		paymentsJob?.cancel()
		paymentsJob = scope.launch {
			// The filter compares the captured id with the current state, not the emitted value.
			// After showOrderInfo(…, 42), every emission refreshes six seconds later while 42
			// stays selected and none do once the selection changes.
			payments.valueFlow
				.filter { orderId == state.selectedIndex }
				.collect {
					refreshOrder(6_000)
				}
		}

		// CARD is preselected only when the order can only be paid by card; otherwise no type is
		// preselected. Allowed types are the enabled methods with a non-null type.
		val openPayment = { order: ClientOrderPlainObject ->
			val type = when {
				order.canOnlyCard() -> PaymentType.CARD
				else -> null
			}

			val allowedPaymentTypes = order.paymentMethods
				.filter { it.enable }
				.mapNotNull { it.type }

			router.openPaymentSelection(authToken, order.id, type, allowedPaymentTypes, order.remaining, orderPin)
		}

		fun openDocuments(order: ClientOrderPlainObject) {
			val agreementDoc = order.agreementDoc
			val agreementLicense = order.agreementLicense
			val attachments = order.attachments

			// The documents screen opens only when all three values are present; otherwise the
			// click does nothing. Payment documents are requested while some amount remains.
			if (agreementDoc != null && agreementLicense != null && attachments != null) {
				router.openFenvoTra(
					orderId = order.id,
					agreementDoc = agreementDoc,
					agreementLicence = agreementLicense,
					documents = attachments.map(ClientOrderDocumentMapper::toDto),
					paymentDocuments = order.remaining > 0,
					covidDocuments = order.isPastStatus()
				)
			}
		}

		screenViewModel.onClickOrder = openPayment
		screenViewModel.onClickOrderExtra = ::openDocuments
		screenViewModel.onClickTooltip = { type ->
			view?.showTooltip(type)
		}
		// Logs the support channel before opening it.
		screenViewModel.onClickSupport = {
			logEvent.logEvents(
				AnalyticsEventFactory.trackSupportSocials(
					type = it,
					title = "order"
				)
			)

			view?.openSupport(it)
		}
		screenViewModel.navigationClickListener = { router.goBack() }
		// Logs that the tooltip was shown, then shows it only if the view is still attached.
		screenViewModel.onShowCancellationDetailsClick = { t ->
			logEvent.logEvents(
				AnalyticsEventFactory.trackTooltipCancellationPolicyShown()
			)

			view?.showTooltipIfAttached(CancelationTooltip(t))
		}
		// Logs the click before the router opens order changing.
		screenViewModel.onEditButtonClick = {
			logEvent.logEvents(
				AnalyticsEventFactory.trackOrderChangeEnterClicked()
			)

			router.openOrderChanging(it)
		}
	}
}
