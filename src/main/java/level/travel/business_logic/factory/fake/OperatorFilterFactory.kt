/*
 * Builds ten operator filter entries, each wrapped in its own Compose mutableStateOf, so a change
 * to one entry is observed on its own.
 */
package level.travel.business_logic.factory.fake

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import level.travel.model.dto.filter.OfferOperatorFilterDto

object OperatorFilterFactory {

    /**
     * Six entries start selected: three with a price and count, plus three name-only defaults. The
     * other four start unselected.
     */
    fun createOperatorFilterStates(): List<MutableState<OfferOperatorFilterDto>> = listOf(
        createDisabledOperatorFilter("AnexTour", 43615, 26),
        createDisabledOperatorFilter("TUI", 44596, 12),
        createEnabledOperatorFilter("Pegast", 58225, 31),
        createDisabledOperatorFilter("Coral", 47477, 9),
        createEnabledOperatorFilter("Biblio Globus", 34747, 43),
        createEnabledOperatorFilter("Horizon Tours", 29836, 19),
        createDisabledOperatorFilter("TezTour", 38753, 22),
        createDefaultOperatorFilter("ICS Travel"),
        createDefaultOperatorFilter("Intourist"),
        createDefaultOperatorFilter("Sunmar"),
    ).map { mutableStateOf(it) }

    /**
     * Sets only id, name and selection; minPrice and offersCount keep whatever defaults
     * OfferOperatorFilterDto declares.
     */
    fun createDefaultOperatorFilter(operatorName: String) = OfferOperatorFilterDto(
        operatorId = 0,
        name = operatorName,
        isSelected = true,
    )

    /**
     * Every builder sets operatorId to 0, so ids cannot tell entries apart. The third argument,
     * operatorLogoId, is stored as offersCount.
     */
    fun createEnabledOperatorFilter(
        operatorName: String,
        minPrice: Int,
        operatorLogoId: Int,
    ) = OfferOperatorFilterDto(
        operatorId = 0,
        name = operatorName,
        isSelected = true,
        minPrice = minPrice,
        offersCount = operatorLogoId,
    )

    fun createDisabledOperatorFilter(
        operatorName: String,
        minPrice: Int,
        operatorLogoId: Int,
    ) = OfferOperatorFilterDto(
        operatorId = 0,
        name = operatorName,
        isSelected = false,
        minPrice = minPrice,
        offersCount = operatorLogoId,
    )
}
