/*
 * Picks price bounds for analytics search parameters and joins collections into pipe-separated
 * strings.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.analytics.SearchParamsDto

/**
 * A filter min of exactly 0 falls back to the shown metadata minimum. A missing filter or price
 * gives 0 without reaching metadata, because null != 0 is true; maxPriceOf follows the same rule.
 */
internal fun minPriceOf(dto: SearchParamsDto): Int =
    if (dto.filter?.prices?.min != 0) dto.filter?.prices?.min ?: 0 else dto.metadata?.shownMinPrice ?: 0

internal fun maxPriceOf(dto: SearchParamsDto): Int =
    if (dto.filter?.prices?.max != 0) dto.filter?.prices?.max ?: 0 else dto.metadata?.shownMaxPrice ?: 0

/**
 * A null collection gives an empty string; [1, 2] gives "1|2".
 */
internal fun <T> Collection<T>?.joinValues() = this?.joinToString("|") ?: ""
internal fun <T, K> Collection<T>?.joinMappedValues(f: (T) -> K) = this?.map(f).joinValues()
internal fun <T, K> Collection<T>?.joinFilteredMappedValues(
    predicate: (T) -> Boolean,
    f: (T) -> K
) = this?.filter(predicate).joinMappedValues(f)
