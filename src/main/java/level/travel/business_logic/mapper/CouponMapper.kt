/*
 * Converts a coupon plain object into a CouponDto and works out the window in which the coupon can
 * be used. The start is the later of the creation time and the conditions' start date. The end is
 * the earliest of the purchase deadline, the conditions' end date and the expiry, and any of these
 * that is absent is skipped.
 */
package level.travel.business_logic.mapper

import dateformat.DateFormats
import level.travel.model.dto.popup.CouponDto
import level.travel.model.plain_object.popup.CouponPlainObject
import java.util.Date

object CouponMapper {
    private fun resolveAvailableFrom(from: CouponPlainObject): Date {
        val createdAt = DateFormats.unpatternedFormat().parse(from.createdAt)!!
        val availableFrom = from.conditions.dates?.from?.let { DateFormats.isoDateFormat().parse(it) }
            ?: createdAt
        // Example: created on day 5 with conditions starting on day 3 gives day 5, while
        // conditions starting on day 8 give day 8.
        return if (createdAt.after(availableFrom)) createdAt else availableFrom
    }

    fun resolveAvailableTo(from: CouponPlainObject): Date {
        // Date(Long.MAX_VALUE) acts as "no limit", so any real date wins the comparisons below;
        // when all three limits are absent, this far-future date is returned.
        val minDate = Date(Long.MAX_VALUE)
        // Купон можно использовать до покупки тура и до срока действия этого купона.
        val purchasePossibleTo = from.conditions.purchase?.to?.let { DateFormats.isoDateFormat().parse(it) }
            ?: minDate
        val couponPossibleTo = from.conditions.dates?.to?.let { DateFormats.isoDateFormat().parse(it) }
            ?: minDate
        val availableTo = if (purchasePossibleTo.before(couponPossibleTo)) purchasePossibleTo else couponPossibleTo
        val expiresAt = from.expiresAt?.let { DateFormats.unpatternedFormat().parse(it) }
            ?: availableTo
        return if (expiresAt.before(availableTo)) expiresAt else availableTo
    }

    fun toDto(from: CouponPlainObject) = CouponDto(
        id = from.id,
        pin = from.pin,
        availableFrom = resolveAvailableFrom(from),
        availableTo = resolveAvailableTo(from),
        used = from.used,
        title = from.title.orEmpty(),
        description = from.description.orEmpty(),
        usesLeft = from.usesLeft
    )
}
