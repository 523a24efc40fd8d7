/*
 * Generates deterministic price data around one fixed base day: a chart with one entry per day and
 * a matrix of start days by night counts. Both derive every date from initialDate, so moving that
 * date shifts all results together.
 */
package level.travel.business_logic.factory.fake

import kotlin.math.abs
import kotlin.math.sin

import level.travel.model.dto.TourPriceChartDto
import level.travel.model.dto.TourPriceChartEntryDto
import level.travel.model.dto.TourPriceMatrixDto
import level.travel.model.dto.TourPriceMatrixEntryDto

import org.joda.time.LocalDate

/**
 * Stateless singleton; all outputs depend only on the loop indices and initialDate.
 */
object FakeTourPriceFactory {
  fun initialDate(): LocalDate {
    // Joda LocalDate uses one-based months, unlike java.util.Calendar, so 6 here means the sixth
    // month.
    return LocalDate(2022, 6, 23)
  }

  /**
   * Produces 21 entries from base minus 10 days to base plus 10. The price for index `it` is
   * |sin(it × 36°)| × 10000, truncated by toInt; for example, it = 1 gives sin 36° ≈ 0.5878 and a
   * price of 5877. Indices 0, 5, 10, 15 and 20 give angles that are multiples of 180°, where the
   * sine is zero, and the null branch covers exactly those indices.
   */
  fun createPriceChart(): TourPriceChartDto {
    return TourPriceChartDto(
      entries = (0..20).map {
        TourPriceChartEntryDto(
          // every fifth day has no price
          price = if ((it % 5) > 0) {
            (abs(sin(Math.toRadians(it * 36.0))) * 10000).toInt()
          } else {
            // Null marks a missing price, which is distinct from a price of zero.
            null
          },
          startDate = initialDate().plusDays(it - 10)
        )
      }
    )
  }

  /**
   * 9 dates (-4..+4) by 5 night counts (5..9). For example, i = 2 and j = 1 gives 6*10000 + 2*1000
   * = 62000. isEmpty is true only for i of 0, 4 or 8 with 8 nights.
   */
  fun createPriceMatrix(): TourPriceMatrixDto {
    // priceCoefficient grows with the night index, from 0.0 at 5 nights to 16.0 at 9 nights,
    // regardless of the start date. Every link is left empty.
    return TourPriceMatrixDto(
      columns = (0..8).map { i ->
        (0..4).map { j ->
          TourPriceMatrixEntryDto(
            startDate = initialDate().plusDays(i - 4),
            duration = j + 5,
            price = (j + 5) * 10000 + i * 1000,
            priceCoefficient = j * 4.0,
            isEmpty = ((i % 4) == 0) && j == 3,
            link = ""
          )
        }
      }
    )
  }
}
