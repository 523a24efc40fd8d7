package level.travel.presentation.components.features.checkout.flight_filters

import androidx.compose.runtime.snapshots.SnapshotStateMap
import level.travel.model.enums.wish_list.FlightClass
import level.travel.model.enums.wish_list.FlightDepartureInterval
import level.travel.model.enums.wish_list.FlightLuggageType
import level.travel.model.enums.wish_list.FlightTransition
import level.travel.model.enums.wish_list.FlightType

// ── Актуальное состояние фильтров ───────────────────────────────────────────
class FlightFilterState(
    val transitionCount:           SnapshotStateMap<Int, Boolean>,
    val transitionTime:            SnapshotStateMap<FlightTransition, Boolean>,
    val flightTypes:               SnapshotStateMap<FlightType, Boolean>,
    val forwardDepartureIntervals: SnapshotStateMap<FlightDepartureInterval, Boolean>,
    val backwardDepartureIntervals:SnapshotStateMap<FlightDepartureInterval, Boolean>,
    val luggageTypes:              SnapshotStateMap<FlightLuggageType, Boolean>,
    val forwardAirlines:           SnapshotStateMap<Int, Boolean>,
    val backwardAirlines:          SnapshotStateMap<Int, Boolean>,
    val departureAirports:         SnapshotStateMap<Int, Boolean>,
    val arrivalAirports:           SnapshotStateMap<Int, Boolean>,
    val flightClass:               SnapshotStateMap<FlightClass, Boolean>,
    val operators:                 SnapshotStateMap<Int, Boolean>,
)
