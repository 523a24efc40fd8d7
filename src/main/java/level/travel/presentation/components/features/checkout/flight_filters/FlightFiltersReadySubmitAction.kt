package level.travel.presentation.components.features.checkout.flight_filters

/**
 * Подтверждение фильтров — делегирование функции без параметров.
 */
internal class FlightFiltersReadySubmitAction(
    private val onClickSubmit: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Forwards the call unchanged; no filter state is read or sent.
        onClickSubmit()
    }
}
