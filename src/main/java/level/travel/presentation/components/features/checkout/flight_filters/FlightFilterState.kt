package level.travel.presentation.components.features.checkout.flight_filters

import androidx.compose.runtime.snapshots.p_2
import level.travel.model.enums.wish_list.FlightClass
import level.travel.model.enums.wish_list.FlightDepartureInterval
import level.travel.model.enums.wish_list.FlightLuggageType
import level.travel.model.enums.wish_list.FlightTransition
import level.travel.model.enums.wish_list.FlightType

// ── Актуальное состояние фильтров ───────────────────────────────────────────
class FlightFilterState(
    val transitionCount:           p_2<Int, Boolean>,
    val transitionTime:            p_2<FlightTransition, Boolean>,
    val flightTypes:               p_2<FlightType, Boolean>,
    val forwardDepartureIntervals: p_2<FlightDepartureInterval, Boolean>,
    val backwardDepartureIntervals:p_2<FlightDepartureInterval, Boolean>,
    val luggageTypes:              p_2<FlightLuggageType, Boolean>,
    val forwardAirlines:           p_2<Int, Boolean>,
    val backwardAirlines:          p_2<Int, Boolean>,
    val departureAirports:         p_2<Int, Boolean>,
    val arrivalAirports:           p_2<Int, Boolean>,
    val flightClass:               p_2<FlightClass, Boolean>,
    val operators:                 p_2<Int, Boolean>,
)
