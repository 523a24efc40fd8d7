/*
 * Callbacks for departure picking: a tapped departure, or a retry request.
 */
package level.travel.presentation.components.features.search.departure

import level.travel.model.dto.search.ClientDepartureDto

interface DepartureSelectionListener {
    fun onClickDeparture(departure: ClientDepartureDto)

    fun onClickRetry()
}
