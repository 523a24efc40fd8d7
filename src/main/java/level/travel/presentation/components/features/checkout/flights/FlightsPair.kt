/*
 * Renders a package-tour flight card: the outbound leg, a divider, an optional carousel of
 * alternative flight options, the return leg, and a footer with price, bonuses, extras and the
 * booking button. FlightsPair collects the StateFlows of PackageFlightsState and picks the
 * selected flight by index. It turns each leg into FlightLegDetails through toFlightLegDetails,
 * then computes the total price and bonus count from the package info keyed by the flight's tour
 * id. Tapping a carousel item writes its index back into state.flightIndex, which recomposes the
 * card for the new flight, and the footer button hands the current flight and its lock_flight
 * extra back to the caller.
 */
package level.travel.presentation.components.features.checkout.flights

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.defaults.StandardOptions
import dateformat.FormatFactory
import dateformat.FormatFactoryJoda
import dateformat.withTimeZone
import dateformat.withZone2
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.StateFlow
import level.travel.R
import level.travel.model.dto.AvailabilityDto
import level.travel.model.dto.LTExtra
import level.travel.model.dto.TourOperatorDto
import level.travel.model.dto.package_flights.BaggageDto
import level.travel.model.dto.package_flights.PackageFlightDto
import level.travel.model.dto.package_flights.PackageFlightFullInfoDto
import level.travel.model.dto.package_flights.UnknownBaggageItemDto
import level.travel.model.enums.SupportAction
import level.travel.model.enums.wish_list.FlightType
import level.travel.presentation.components.features.core.button.YellowButton
import level.travel.presentation.components.features.core.cashback.SuperAwareCashback
import level.travel.presentation.components.features.core.images.ImageResource
import level.travel.presentation.components.features.core.shimmer.ShimmerBounds
import level.travel.presentation.components.features.core.shimmer.rememberShimmer
import level.travel.presentation.components.features.core.shimmer.shimmer
import level.travel.presentation.components.features.hotel.icons.AvailabilityFlight
import level.travel.presentation.components.features.skeleton.Bone
import level.travel.presentation.components.features.tooltip.TooltipContent
import level.travel.presentation.user_story.tour_feed.modules.hotel_package.view_model.BaggageItemLabel
import level.travel.presentation.util.extensions.isEveningDeparture
import level.travel.presentation.util.extensions.isMorningArrival
import level.travel.presentation.util.extensions.letIf
import level.travel.presentation.util.extensions.flightTypeTooltip
import level.travel.presentation.util.theme.SkeletonBoneColor
import level.travel.presentation.util.theme.LevelTravelTheme
import org.joda.time.DateTime
import org.joda.time.Duration
import shapes.CarouselItemShape
import shapes.FlightsCardShape

/**
 * Composes the whole card. state.packageFlights must hold at least one flight, because the
 * selected index is clamped to lastIndex and then used to read the list.
 */
@Composable
fun FlightsPair(
    state: PackageFlightsState,
    onClickProcess: (PackageFlightDto, LTExtra?) -> Unit,
    onClickTooltip: (TooltipContent) -> Unit,
    onClickSupport: (SupportAction) -> Unit,
    modifier: Modifier = Modifier
) {
    val currentFlightIndex by state.flightIndex.collectAsState()
    val packagesInfo by state.packagesInfo.collectAsState()
    val checkoutProgress by state.checkoutProgress.collectAsState()
    // Checkout counts as in progress for any positive progress value; keying remember on the value
    // rebuilds the derived state whenever the value changes.
    val isCheckoutInProgress by remember(checkoutProgress) {
        derivedStateOf { checkoutProgress > 0 }
    }

    // Pixel height of the outbound leg block, written by onSizeChanged below and passed to
    // FlightsCardShape. It starts at 0, so the first frame builds the shape with zero height, and
    // a second composition follows once the size is measured.
    var flightInfoHeight by remember { mutableStateOf(0) }
    // Clamps the stored index so that a shorter flight list cannot be read past its end, e.g. a
    // stored index of 4 with three flights gives index 2. The derived state is rebuilt whenever
    // the list instance changes.
    val flightIndex by remember(state.packageFlights) {
        derivedStateOf {
            currentFlightIndex.coerceAtMost(state.packageFlights.lastIndex)
        }
    }
    val currentFlight = state.packageFlights[flightIndex]
    // Both legs come from the same selected flight: fromOrigin gives the outbound leg and toOrigin
    // the return leg.
    val fromOriginState = currentFlight.toFlightLegDetails(isFromOrigin = true)
    val toOriginState = currentFlight.toFlightLegDetails(isFromOrigin = false)

    val tourId = currentFlight.tourId
    val fuelCharge = currentFlight.fuelCharge
    val flightBonuses = currentFlight.bonuses
    // Package info is looked up by tour id. When packagesInfo has not loaded or has no entry for
    // the id, every derived price part falls back to 0, false or null.
    val packageInfo = packagesInfo?.info?.get(tourId)
    val tourPrice = packageInfo?.tourPrice ?: 0
    // The extra with code lock_flight is the fixed-flight surcharge; it enters the price only when
    // state.isFlightLock is set.
    val concretizationExtra = packageInfo?.extras?.find { it.code == "lock_flight" }
    val concretizationPrice: Int =
        if (state.isFlightLock && concretizationExtra != null) concretizationExtra.price else 0

    // Mandatory extras leave out lock_flight so that its price is not counted twice, because it is
    // added separately through concretizationPrice.
    val mandatoryExtras = packageInfo?.extras?.filter { extra ->
        extra.active && extra.mandatory && extra.code != "lock_flight"
    }?.toPersistentList() ?: persistentListOf()

    val mandatoryExtrasPrice: Int = mandatoryExtras.sumOf { it.price }

    val isConcretizationShown = state.isFlightLock && concretizationExtra != null
    // When the lock is shown, the lambda appends the lock_flight extra to the list passed to the
    // price details, so it is listed there even though it is kept out of mandatoryExtras. The
    // non-null assertion relies on isConcretizationShown having already checked it.
    val shownExtras = mandatoryExtras.letIf(isConcretizationShown) { it.add(concretizationExtra!!) }

    // Worked example: a tour of 50000, a fuel charge of 3000, mandatory extras of 1200 and a
    // locked flight with a 2500 lock extra give 56700. Without the lock the last term is 0 and the
    // total is 54200.
    val totalPrice = tourPrice + fuelCharge + mandatoryExtrasPrice + concretizationPrice
    val packageBonuses = packageInfo?.bonuses
    // Cashback identifiers outside the regular set mark a super cashback
    val isSuperCashback = !StandardOptions.standardOptions.contains(packageBonuses?.cashbackIdentifier)
    val bonusAbsolut = packageBonuses?.bonusAbsolut
    val fuelFreeRelativeBonuses = packageBonuses?.fuelFreeRelativeBonuses
    // An absolute bonus takes priority. Otherwise the package's fuel-free relative bonus and the
    // flight's own bonus are added, e.g. 300 and 50 give 350. If either is null the count is null
    // and no cashback badge is drawn.
    val bonusCount: Int? = bonusAbsolut
        ?: if (fuelFreeRelativeBonuses != null && flightBonuses != null) {
            fuelFreeRelativeBonuses + flightBonuses
        } else null

    // The booking counts as being without fixed flights only when all of these hold: the flight is
    // not locked, concretization is available, the package has no order concretization or
    // concretization is forced, and a lock_flight extra exists. This flag drives both the overlay
    // badge and the button label.
    val isWithoutConcretization = !state.isFlightLock && state.isConcretizationAvailable &&
        (packageInfo?.hasOrderConcretization == false || state.isConcretizationForced) &&
        concretizationExtra != null
    val packageMedicalInsurance = packageInfo?.hasMedicalInsurance == true
    val packageTransfer = packageInfo?.hasTransfer == true

    // The card shape gets the measured outbound height together with the same gap height and side
    // padding that FlightsDivider uses, so the shape and the divider strip are sized from one set
    // of values.
    Card(
        modifier = modifier,
        shape = FlightsCardShape(flightInfoHeight, state.gapHeight, state.paddingToGap),
        backgroundColor = Color.White,
        elevation = 2.dp
    ) {
        Column {
            // A Box with centered content lets FlightsConcretization draw over the middle of the
            // two legs instead of taking its own place in the column.
            Box(contentAlignment = Alignment.Center) {
                Column {
                    // Only the outbound leg reports its size, because flightInfoHeight is read by
                    // the card shape; the return leg has no size callback.
                    FlightDirectionInfo(
                        fromOriginState,
                        onClickTooltip,
                        onClickSupport,
                        Modifier
                            .fillMaxWidth()
                            .onSizeChanged { flightInfoHeight = it.height }
                            .padding(8.dp)
                    )

                    FlightsDivider(state.gapHeight, state.paddingToGap)

                    // The carousel appears only when there is a choice, that is, when there are
                    // two or more flights.
                    if (state.packageFlights.size > 1) {
                        // Selecting an item writes straight into the shared flightIndex StateFlow.
                        // The new value comes back through collectAsState and recomposes the card
                        // for the chosen flight.
                        FlightsCarousel(
                            isLoadingFlow = state.isHotelsLoading,
                            flights = state.packageFlights,
                            flightIndex = flightIndex,
                            itemWidth = state.carouselItemWidth,
                            onClickFlightItem = { state.flightIndex.value = it },
                            modifier = Modifier.padding(8.dp)
                        )
                    }

                    FlightDirectionInfo(
                        toOriginState,
                        onClickTooltip,
                        onClickSupport,
                        Modifier
                            .fillMaxWidth()
                            .padding(8.dp)
                    )
                }

                if (isWithoutConcretization) {
                    // These are the outbound and return departure dates as formatted by
                    // toFlightLegDetails, or its dash placeholder when a departure date is
                    // missing.
                    FlightsConcretization(
                        fromDepartureFullDate = fromOriginState.departureFullDate,
                        toDepartureFullDate = toOriginState.departureFullDate
                    )
                }
            }

            // onClickProcess passes the lock_flight extra itself, not just its price, and passes
            // it even when the flight is not locked and the extra was left out of the total.
            FlightsTotal(
                totalPrice = totalPrice,
                bonusCount = bonusCount,
                isSuperCashback = isSuperCashback,
                instantConfirmation = packageInfo?.instantConfirmation ?: false,
                tourOperator = currentFlight.tourOperator,
                isSelected = state.isSelected,
                isCheckoutInProgress = isCheckoutInProgress,
                isWithoutConcretization = isWithoutConcretization,
                availability = currentFlight.availability,
                hasTransfer = packageTransfer,
                hasInsurance = packageMedicalInsurance,
                extras = shownExtras,
                fuelCharge = fuelCharge,
                onClickProcess = { onClickProcess(currentFlight, concretizationExtra) },
                onClickTooltipBonus = onClickTooltip
            )
        }
    }
}

/**
 * Draws the thin line between the two legs inside a strip gapHeight tall, inset on both sides by
 * paddingToGap, with the line centered vertically.
 */
@Composable
fun FlightsDivider(
    gapHeight: Dp,
    paddingToGap: Dp
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxWidth()
            .height(gapHeight)
            .padding(horizontal = paddingToGap)
    ) {
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.white_light)
        )
    }
}

/**
 * Lists every flight option in a horizontal row. The active item is the one whose index equals
 * flightIndex, and a click reports the item's index rather than the flight itself.
 */
@Composable
fun FlightsCarousel(
    isLoadingFlow: StateFlow<Boolean>,
    flights: List<PackageFlightDto>,
    flightIndex: Int,
    itemWidth: Dp,
    onClickFlightItem: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    val isLoading by isLoadingFlow.collectAsState()

    LazyRow(modifier = modifier) {
        itemsIndexed(flights) { index, flight ->
            FlightsCarouselItem(
                isActive = flightIndex == index,
                flight = flight,
                itemWidth = itemWidth,
                modifier = Modifier.clickable { onClickFlightItem(index) }
            )
        }

        // While more options are loading, one shimmering placeholder is appended after the real
        // items.
        if (isLoading) {
            item { FlightsCarouselSkeletonItem(itemWidth = itemWidth) }
        }
    }
}

/**
 * Summarises one option from its return leg (toOrigin) only: baggage icons, the departure and
 * arrival times, and the fuel charge.
 */
@Composable
internal fun FlightsCarouselItem(
    isActive: Boolean,
    flight: PackageFlightDto,
    itemWidth: Dp,
    modifier: Modifier = Modifier
) {
    val baseFlightInfo = flight.toOrigin
    // Missing baggage data becomes an unknown hand item and an unknown checked item, so the icons
    // still render.
    val baggage = baseFlightInfo.baggageDto ?: BaggageDto(
        hand = UnknownBaggageItemDto,
        baggage = UnknownBaggageItemDto
    )
    val fuelCharge = flight.fuelCharge
    // A positive fuel charge uses the white icon; zero or less uses the green one.
    val fuelChargeIcon =
        if (fuelCharge > 0) R.drawable.ic_fuel_charge_white else R.drawable.ic_fuel_charge_green
    // A time is printed only when the point has a date and the leg's time field is non-zero;
    // otherwise the no-time placeholder is shown. Each time is printed in its own point's time
    // zone, so departure and arrival can be in different zones.
    val timeDeparture =
        if (baseFlightInfo.departurePoint.date != null && baseFlightInfo.time != 0) {
            FormatFactoryJoda.HHmm_colon.withZone2(baseFlightInfo.departurePoint.timeZone)
                .print(baseFlightInfo.departurePoint.date)
        } else {
            stringResource(R.string.flights_no_time_data_text)
        }
    val timeArrival =
        if (baseFlightInfo.arrivalPoint.date != null && baseFlightInfo.time != 0) {
            FormatFactoryJoda.HHmm_colon.withZone2(baseFlightInfo.arrivalPoint.timeZone)
                .print(baseFlightInfo.arrivalPoint.date)
        } else {
            stringResource(R.string.flights_no_time_data_text)
        }
    // Only the active item gets the yellow background. The others stay transparent but keep the
    // same width, shape and padding, so every item lines up.
    Box(
        modifier = modifier
            .width(itemWidth)
            .background(
                color = if (isActive) colorResource(R.color.yellow) else Color.Transparent,
                shape = CarouselItemShape()
            )
            .padding(all = 8.dp)
            .padding(bottom = 10.dp)
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                verticalAlignment = Alignment.Bottom
            ) {
                FlightHandBaggage(
                    baggage = BaggageItemLabel(baggage.hand),
                    modifier = Modifier.padding(all = 2.dp)
                )
                FlightBaggage(
                    baggage = BaggageItemLabel(baggage.baggage),
                    modifier = Modifier.padding(start = 2.dp)
                )
                SkiEquipmentIcon(
                    modifier = Modifier.padding(start = 2.dp),
                    skiEquipmentDto = baggage.skiEquipment
                )
            }
            Text(
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(top = 2.dp),
                text = "$timeDeparture-$timeArrival",
                style = MaterialTheme.typography.body2
            )
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The charge is always printed with a leading plus sign, e.g. +0 when there is no
                // charge.
                Text(
                    text = "+$fuelCharge",
                    style = MaterialTheme.typography.body2
                )
                ImageResource(
                    fuelChargeIcon,
                    Modifier.padding(start = 4.dp)
                )
            }
        }
    }
}

/**
 * Placeholder with the same width, shape and padding as a real item, so the row keeps its layout
 * when loading ends and the placeholder is removed.
 */
@Composable
internal fun FlightsCarouselSkeletonItem(itemWidth: Dp) {
    // The shimmer instance is remembered, so it survives recomposition of this item.
    val shimmerInstance = rememberShimmer(bounds = ShimmerBounds.Window)
    // The shimmer modifier comes before the padding, so the effect covers the padded area as well
    // as the content.
    Box(
        modifier = Modifier
            .width(itemWidth)
            .background(
                color = Color.Transparent,
                shape = CarouselItemShape()
            )
            .shimmer(shimmerInstance)
            .padding(all = 8.dp)
            .padding(bottom = 10.dp)
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                verticalAlignment = Alignment.Bottom
            ) {
                // Baggage is passed as null here where real items pass a label. The two bones
                // below stand in for the time line and the fuel line.
                FlightHandBaggage(baggage = null, modifier = Modifier.padding(all = 2.dp))
                FlightBaggage(baggage = null, modifier = Modifier.padding(start = 2.dp))
            }
            Bone(SkeletonBoneColor, Modifier.height(10.dp).width(70.dp))
            Bone(SkeletonBoneColor, Modifier.height(16.dp).width(54.dp))
        }
    }
}

/**
 * Price row: an optional instant-confirmation icon, the total formatted as currency, then a
 * cashback badge that appears only when bonusCount is non-null.
 */
@Composable
private fun FlightsPriceInfo(
    instantConfirmation: Boolean,
    totalPrice: Int,
    bonusCount: Int?,
    isSuperCashback: Boolean,
    onClickTooltipBonus: (TooltipContent) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (instantConfirmation) {
            ImageResource(
                R.drawable.ic_icon_instant_confirmation_total,
                Modifier.padding(end = 8.dp)
            )
        }
        Text(
            text = FormatFactory.currency.format(totalPrice),
            style = MaterialTheme.typography.h4
        )
        if (bonusCount != null) {
            SuperAwareCashback(
                bonusCount,
                isSuperCashback,
                onClickTooltipBonus,
                Modifier.padding(start = 8.dp)
            )
        }
    }
}

/**
 * Footer of the card, showing the price row, the operator name, the price details with extras and
 * fuel, the booking button and the availability line, from top to bottom.
 */
@Composable
private fun FlightsTotal(
    totalPrice: Int,
    bonusCount: Int?,
    isSuperCashback: Boolean,
    instantConfirmation: Boolean,
    tourOperator: TourOperatorDto,
    isSelected: Boolean,
    isCheckoutInProgress: Boolean,
    isWithoutConcretization: Boolean,
    availability: AvailabilityDto,
    hasTransfer: Boolean,
    hasInsurance: Boolean,
    extras: ImmutableList<LTExtra>,
    fuelCharge: Int,
    onClickProcess: () -> Unit,
    onClickTooltipBonus: (TooltipContent) -> Unit
) {
    // The continue wording needs both this card being selected and checkout having started; with
    // either one alone the label falls through to the other cases.
    val isContinue = isSelected && isCheckoutInProgress
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.flight_barrier))
            .padding(8.dp)
    ) {
        FlightsPriceInfo(
            instantConfirmation = instantConfirmation,
            totalPrice = totalPrice,
            bonusCount = bonusCount,
            isSuperCashback = isSuperCashback,
            onClickTooltipBonus = onClickTooltipBonus
        )

        Text(
            text = stringResource(
                R.string.hotel_package_tour_from_operator_text,
                tourOperator.name
            ),
            modifier = Modifier.padding(top = 8.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.body2
        )

        FlightPriceDetails(
            hasTransfer,
            hasInsurance,
            extras,
            fuelCharge,
            Modifier.padding(
                top = 8.dp,
                bottom = 16.dp
            )
        )

        YellowButton(
            onClick = onClickProcess,
            contentPadding = PaddingValues(
                horizontal = 8.dp,
                vertical = 0.dp
            )
        ) {
            Text(
                text = stringResource(
                    when {
                        isContinue -> R.string.flights_continue_booking_with_flights_action
                        isWithoutConcretization -> R.string.flights_start_booking_without_concrete_flights_action
                        else -> R.string.flights_start_booking_with_concrete_flights_action
                    }
                ),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.button
            )
        }
        // Shown below the button; it draws nothing when the availability tooltip is null.
        FlightsAvailability(availability)
    }
}

@Composable
private fun FlightsAvailability(
    availability: AvailabilityDto,
    modifier: Modifier = Modifier
) {
    val tooltip = availability.tooltip
    if (tooltip != null) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
        ) {
            AvailabilityFlight(
                availability.flight,
                Modifier.padding(end = 8.dp)
            )
            Text(
                text = tooltip,
                style = MaterialTheme.typography.body2
            )
        }
    }
}

/**
 * Round badge, 210 dp across, laid over the legs when booking without fixed flights; its text
 * names both departure dates.
 */
@Composable
private fun FlightsConcretization(
    fromDepartureFullDate: String,
    toDepartureFullDate: String
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .background(
                color = colorResource(id = R.color.flight_barrier),
                shape = CircleShape
            )
            .size(210.dp)
            .padding(
                horizontal = 16.dp
            )
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ImageResource(R.drawable.ic_flight_change)
            Text(
                text = stringResource(
                    id = R.string.hotel_package_not_concrete_flight_text,
                    fromDepartureFullDate,
                    toDepartureFullDate
                ),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )
        }
    }
}

/**
 * Picks the requested leg and passes this flight's tour operator id. Regular-flight hints are
 * never hidden on this path, because hideRegularFlightInfo is always false here.
 */
@Composable
private fun PackageFlightDto.toFlightLegDetails(
    isFromOrigin: Boolean
): FlightLegDetails =
    (if (isFromOrigin) fromOrigin else toOrigin).toFlightLegDetails(tourOperator.id, false)

/**
 * Turns one leg into display strings: times, dates, duration, transfer details and flight-type
 * texts. It must run in composition because most of its fallbacks come from string resources.
 */
@Composable
fun PackageFlightFullInfoDto.toFlightLegDetails(
    tourOperatorId: Int,
    hideRegularFlightInfo: Boolean
): FlightLegDetails {
    val baggage = baggageDto ?: BaggageDto(
        hand = UnknownBaggageItemDto,
        baggage = UnknownBaggageItemDto
    )
    // The duration is null when either point lacks a date.
    val duration = getFormattedDuration(departurePoint.date, arrivalPoint.date)
    val departureMarked = isMorningArrival()
    val arrivalMarked = isEveningDeparture()

    val timeDeparture: String
    val departureDate: String
    val departureFullDate: String
    // Without a departure date, all three texts fall back to placeholders; the full date uses a
    // literal dash placeholder, which also reaches FlightsConcretization.
    if (departurePoint.date == null) {
        timeDeparture = stringResource(R.string.flights_no_time_data_text)
        departureDate = stringResource(R.string.flights_no_data_long_text)
        departureFullDate = " --:-- "
    } else {
        // A zero time field hides the clock time but still lets the date be shown.
        timeDeparture = if (time == 0) {
            stringResource(R.string.flights_no_time_data_text)
        } else {
            FormatFactoryJoda.HHmm_colon.withZone2(departurePoint.timeZone)
                .print(departurePoint.date)
        }
        // Dates are formatted in the point's own time zone, so the day shown is the local day at
        // that point.
        departureDate = FormatFactory.dMMEE_spaced.withTimeZone(departurePoint.timeZone)
            .format(departurePoint.date.toDate())
        departureFullDate = FormatFactory.dMMMM_spaced.withTimeZone(departurePoint.timeZone)
            .format(departurePoint.date.toDate())
    }

    val timeArrival: String
    val arrivalDate: String
    // Arrival follows the same rules as departure but has no full-date form.
    if (arrivalPoint.date == null) {
        timeArrival = stringResource(R.string.flights_no_time_data_text)
        arrivalDate = stringResource(R.string.flights_no_data_long_text)
    } else {
        timeArrival = if (time == 0) {
            stringResource(R.string.flights_no_time_data_text)
        } else {
            FormatFactoryJoda.HHmm_colon.withZone2(arrivalPoint.timeZone)
                .print(arrivalPoint.date)
        }
        arrivalDate = FormatFactory.dMMEE_spaced.withTimeZone(arrivalPoint.timeZone)
            .format(arrivalPoint.date.toDate())
    }

    val transitionName: String?
    val transitionArrivalTime: String?
    val transitionTimeDuration: String?
    val transitionDepartureTime: String?
    val logoId: Int
    // With no transfer, all transfer texts are null and the plain flight logo is used.
    if (transition == null) {
        transitionName = null
        transitionArrivalTime = null
        transitionTimeDuration = null
        transitionDepartureTime = null
        logoId = R.drawable.ic_flight
    } else {
        // Transfer times and the layover length are shown only when both ends are known; if either
        // is missing, only the transfer name remains. These times are formatted without applying a
        // point time zone.
        if (transition.arrival != null && transition.departure != null) {
            transitionName = transition.name
            transitionArrivalTime = FormatFactory.Hmm_colon.format(transition.arrival.toDate())
            transitionDepartureTime = FormatFactory.Hmm_colon.format(transition.departure.toDate())
            transitionTimeDuration = getFormattedDuration(transition.arrival, transition.departure)
        } else {
            transitionName = transition.name
            transitionArrivalTime = null
            transitionTimeDuration = null
            transitionDepartureTime = null
        }
        // Any transfer switches the logo, even one with no known times.
        logoId = R.drawable.ic_flights_transport
    }

    val flightImageId: Int?
    val flightTypeTitle: String
    val hintText: String
    // The when covers all four flight types, so each branch must assign the image, the title and
    // the hint.
    when (type) {
        FlightType.CHARTER -> {
            flightImageId = R.drawable.ic_flight_charter
            flightTypeTitle =
                stringResource(R.string.hotel_package_charter_flight_title_text)
            hintText =
                stringResource(R.string.hotel_package_charter_flight_info_text)
        }

        FlightType.REGULAR -> {
            flightImageId = R.drawable.ic_flight_regular
            flightTypeTitle =
                stringResource(R.string.hotel_package_regular_flight_title_text)
            // Tour operator 78 gets no hint for regular flights
            hintText = if (!hideRegularFlightInfo && tourOperatorId != 78) {
                stringResource(R.string.hotel_package_regular_flight_info_text)
            } else {
                ""
            }
        }

        // Block flights and unknown flights have no type image.
        FlightType.BLOCK -> {
            flightTypeTitle =
                stringResource(R.string.hotel_package_block_flight_title_text)
            hintText =
                stringResource(R.string.hotel_package_block_flight_info_text)
            flightImageId = null
        }

        FlightType.NA -> {
            flightTypeTitle =
                stringResource(R.string.hotel_package_unknown_flight_title_text)
            hintText = stringResource(R.string.common_empty_text)
            flightImageId = null
        }
    }

    // The transfer flag depends only on whether a transfer exists, not on whether its times are
    // known.
    val hasTransitionPoint = transition != null
    // The tooltip text for the type comes from the string resource id that flightTypeTooltip
    // returns.
    val flightTypeFeatureValue = stringResource(type.flightTypeTooltip())

    // Arguments are positional, so their order must match the FlightLegDetails
    // constructor.
    return FlightLegDetails(
        fromOrigin,
        logoId,
        airlineName,
        baggage,
        timeDeparture,
        departureDate,
        departurePoint.name ?: "",
        departureFullDate,
        duration,
        timeArrival,
        arrivalDate,
        arrivalPoint.name ?: "",
        departureMarked,
        arrivalMarked,
        hasTransitionPoint,
        transitionName,
        transitionArrivalTime,
        transitionTimeDuration,
        transitionDepartureTime,
        flightImageId,
        flightTypeTitle,
        hintText,
        flightTypeFeatureValue
    )
}

/**
 * Returns the absolute length between two times, or null when either time is missing. Equal times
 * give the short no-data string instead of a zero length.
 */
@Composable
private fun getFormattedDuration(timeStart: DateTime?, timeEnd: DateTime?): String? {
    if (timeStart != null && timeEnd != null) {
        val duration = Duration(timeStart, timeEnd)
        if (duration.millis == 0L) {
            return stringResource(R.string.flights_no_data_short_text)
        }
        // Negative spans are flipped, so an end time earlier than the start still gives a positive
        // length, e.g. minus 2 h 30 min becomes 2 h 30 min before formatting.
        val period = (if (duration.millis < 0L) duration.negated() else duration).toPeriod()
        return FormatFactoryJoda.HHmm_spaced.print(period)
    }
    return null
}

/**
 * The preview shows only the divider, 12 dp high with 1 dp of padding on each side.
 */
@Preview
@Composable
private fun FlightsPairPreview() {
    LevelTravelTheme {
        FlightsDivider(gapHeight = 12.dp, paddingToGap = 1.dp)
    }
}
