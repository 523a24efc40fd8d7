package level.travel.presentation.components.features.checkout.flight_filters

/** Пустое действие для предпросмотра. */
internal object FlightFiltersReadyPreviewNoOp1 : () -> Unit {
    /**
     * Does nothing, so a preview action causes no side effects.
     */
    override fun invoke() {
    }
}
