package level.travel.presentation.components.features.checkout.flight_filters

/** Пустое действие для предпросмотра. */
internal object FlightFiltersReadyPreviewNoOp2 : () -> Unit {
    /**
     * Does nothing, so a preview action triggers no state change.
     */
    override fun invoke() {
    }
}
