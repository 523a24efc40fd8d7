/*
 * Parses a two-date price matrix JSON with the app's Gson and checks how TourPriceMatrixMapper
 * turns it into one row per date. Each row holds cells carrying a start date, a night count and a
 * percent measured against the cheapest price.
 */
package level.travel.business_logic.mapper

import level.travel.GsonJsonConverter
import level.travel.model.plain_object.TourPriceMatrixResponse
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The price matrix of the empty feed: JSON read through the app's converter, then mapped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TourPriceMatrixMapperTest {

    /**
     * Top-level keys are dates and inner keys are night counts. Both 2026-07-02 cells have price
     * 0, and only one of them is flagged empty.
     */
    private val json = """
        {"result": {
          "2026-07-01": {
            "7":  {"start_date": "2026-07-01T12:00:00Z", "nights": 7,  "price": 50000, "link": "/a"},
            "10": {"start_date": "2026-07-01T12:00:00Z", "nights": 10, "price": 60000, "link": "/b"}
          },
          "2026-07-02": {
            "1":  {"start_date": "2026-07-02T12:00:00Z", "nights": 1, "price": 0, "link": "/c"},
            "7":  {"start_date": "2026-07-02T12:00:00Z", "nights": 7, "price": 0, "empty": true, "link": "/d"}
          }
        }}
    """.trimIndent()

    @Test
    fun percentsAreCountedFromTheCheapestNonEmptyCellAndBlankShortCellsAreDropped() {
        val response = GsonJsonConverter().gson.fromJson(json, TourPriceMatrixResponse::class.java)
        val matrix = TourPriceMatrixMapper.mapTo(response)

        assertEquals(2, matrix.size)
        val first = matrix[0]
        assertEquals(0.0, first[0].priceCoefficient, 0.001)
        // The cheapest non-empty price is 50000, so 50000 gives 0, and 60000 gives (60000 − 50000)
        // / 50000 × 100 = 20.
        assertEquals(20.0, first[1].priceCoefficient, 0.001)
        assertEquals(LocalDate(2026, 7, 1), first[0].startDate)
        assertEquals(7, first[0].duration)

        // The one-night cell with no price is dropped; the empty 7-night cell stays, flagged.
        val second = matrix[1]
        assertEquals(1, second.size)
        assertTrue(second[0].isEmpty)
        // Against the same 50000 base, a price of 0 gives (0 − 50000) / 50000 × 100 = −100.
        assertEquals(-100.0, second[0].priceCoefficient, 0.001)
    }
}
