/*
 * Adapts one SimilarTourDto into the four text fields that the SimilarViewModel overrides expose:
 * room name, tour operator, a line with dates, nights and board, and a formatted price. Every
 * string is built once in the constructor, so the fields keep the values they got at construction.
 */
package level.travel.presentation.components.features.checkout.similar_package

import android.content.res.Resources
import androidx.databinding.ObservableField
import dateformat.DateFormats
import level.travel.R
import level.travel.model.dto.package_flights.SimilarTourDto

internal class SimilarTourViewModel(
    onClickHotelPackage: () -> Unit,
    private val tour: SimilarTourDto,
    resources: Resources,
) : SimilarViewModel(onClickHotelPackage) {
    private val roomName = ObservableField<String>(tour.roomName)

    private val tourOperatorName = ObservableField<String>(tour.tourOperatorName)

    /**
     * Both dates use the day-month format, and the nights count is passed twice: once to pick the
     * plural form and once as its format argument.
     */
    private val tourInfoText = ObservableField<String>(
        resources.getString(
            R.string.similar_package_multi_success_tour_info_text,
            DateFormats.dayMonthFormat().format(tour.startDate),
            DateFormats.dayMonthFormat().format(tour.endDate),
            resources.getQuantityString(
                R.plurals.nights, tour.nights, tour.nights
            ),
            tour.pansionName
        )
    )

    private val price = ObservableField<String>(
        DateFormats.numberFormat().format(tour.price)
    )

    private var selected: Boolean = false

    override val primaryText: ObservableField<String>
        get() = roomName

    override val secondaryText: ObservableField<String>
        get() = tourOperatorName

    override val tertiaryText: ObservableField<String>
        get() = tourInfoText

    override val label: ObservableField<String>
        get() = price

    override val isLoading: Boolean get() = selected
}
