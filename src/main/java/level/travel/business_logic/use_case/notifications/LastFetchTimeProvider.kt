/*
 * Supplies an optional date; null means no date is available.
 */
package level.travel.business_logic.use_case.notifications

import java.util.Date

interface LastFetchTimeProvider {
    operator fun invoke(): Date?
}
