package level.travel.presentation.components.features.checkout.flight_filters

/** Пустое действие для предпросмотра. */
internal object FlightFiltersReadyPreviewNoOp3 : () -> Unit {
    /**
     * Does nothing, so a preview action leaves everything as it was.
     */
    override fun invoke() {
    }
}
