/*
 * Models a price chart screen as a loading, error or content state, where only the content state
 * carries data and the controls that change over time. Content implements TourPriceChartControls
 * by backing every control property with a Compose mutable state, so composables that read a
 * control recompose when another part of the UI writes it. The price matrix can be replaced in
 * place, while the date, night count and search type stay fixed for the life of the instance.
 */
package level.travel.presentation.components.features.empty.feed.prices

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import level.travel.model.dto.TourPriceMatrixDto
import level.travel.model.enums.PricesLoadAbility
import level.travel.model.enums.SearchType
import org.joda.time.LocalDate

sealed class TourPriceChartState2 {

    object Loading : TourPriceChartState2()

    object Error : TourPriceChartState2()

    class Content(
        priceMatrixItems: TourPriceMatrixDto,
        val date: LocalDate,
        val nights: Int,
        val type: SearchType
    ) : TourPriceChartState2(), TourPriceChartControls {

        /**
         * Backed by Compose state, so assigning a new matrix recomposes its readers without
         * building a new Content.
         */
        var priceMatrix: TourPriceMatrixDto by mutableStateOf(priceMatrixItems)

        /**
         * With no replay and no extra buffer, an emission made while nothing collects is dropped,
         * and emit suspends until every active collector has taken it.
         */
        private val refreshFlow = MutableSharedFlow<Unit>()
        /**
         * Both abilities start as AUTO_AVAILABLE for each new Content.
         */
        private val loadAbility = mutableStateOf(PricesLoadAbility.AUTO_AVAILABLE)
        private val reloadAbility = mutableStateOf(PricesLoadAbility.AUTO_AVAILABLE)
        private val isRefreshing = mutableStateOf(false)
        private val isAnimatingState = mutableStateOf(false)

        override var matrixAbility: PricesLoadAbility
            get() = loadAbility.value
            set(ability) { loadAbility.value = ability }

        /**
         * chartAbility reads and writes reloadAbility, not loadAbility, so it is kept apart from
         * matrixAbility.
         */
        override var chartAbility: PricesLoadAbility
            get() = reloadAbility.value
            set(ability) { reloadAbility.value = ability }

        /**
         * isLoading is held in isRefreshing, and isAnimating in its own state.
         */
        override var isLoading: Boolean
            get() = isRefreshing.value
            set(loading) { isRefreshing.value = loading }

        override var isAnimating: Boolean
            get() = isAnimatingState.value
            set(animating) { isAnimatingState.value = animating }

        /**
         * Returns the same flow every time, so emitters and collectors share one stream.
         */
        override val scrollRequests: MutableSharedFlow<Unit> get() = refreshFlow
    }
}
