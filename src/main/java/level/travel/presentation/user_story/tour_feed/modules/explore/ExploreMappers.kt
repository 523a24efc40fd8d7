/*
 * Turns an explore show response into the screen's ExploreComponents and into a filter payload,
 * and toggles compact-search visibility on any state. Each component mapper returns null when its
 * source data is empty, and the result holds that null in its slot. The visibility toggles write
 * to a flow that the state does not own exclusively.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

import components.ExploreComponents
import level.travel.model.dto.explore.ExploreBaseHotelsDto
import level.travel.model.dto.explore.ExploreShowDto
import level.travel.presentation.components.features.explore.components.alternative.NearestDepartureState
import level.travel.presentation.components.features.explore.components.another.ExploreAnotherCountryState
import level.travel.presentation.components.features.explore.components.another.ExploreAnotherResortsState
import level.travel.presentation.components.features.explore.components.kits.ExploreCountryKit
import level.travel.presentation.components.features.explore.components.kits.ExploreKitsState
import level.travel.presentation.components.features.explore.components.kits.ExploreRecommendedKit
import level.travel.presentation.components.features.explore.components.months.ExploreMonthsState
import level.travel.presentation.user_story.tour_feed.modules.filter.TorlaVelPayload

/**
 * Writes into the state's shared flow. Collectors, and any other state built with the same flow,
 * see the change.
 */
fun ExploreContract.State.hideCompactSearch() {
    isCompactSearchVisibleFlow.value = false
}

fun ExploreContract.State.showCompactSearch() {
    isCompactSearchVisibleFlow.value = true
}

/**
 * An empty month list yields null rather than an empty months state.
 */
private fun toMonthsState(dto: ExploreShowDto): ExploreMonthsState? {
    return if (dto.links.months.isNotEmpty()) {
        ExploreMonthsState(dto.links.months)
    } else {
        null
    }
}

/**
 * All recommended links form one kit placed first, and each country becomes its own kit. For
 * example, 3 recommended links and 2 countries give 3 kits: one recommended kit followed by two
 * country kits. When both lists are empty, the result is null.
 */
private fun toKitsState(dto: ExploreShowDto): ExploreKitsState? {
    val recommended = if (dto.links.recommended.isNotEmpty()) {
        listOf(ExploreRecommendedKit(dto.links.recommended))
    } else {
        emptyList()
    }
    val countries = if (dto.links.countries.isNotEmpty()) {
        dto.links.countries.map { ExploreCountryKit(dto = it) }
    } else {
        emptyList()
    }
    val kits = recommended + countries
    return if (kits.isNotEmpty()) {
        ExploreKitsState(kits = kits)
    } else {
        null
    }
}

/**
 * Copies into locals let nearestDeparture be smart-cast after the null check. The result exists
 * only when at least one flag is true and a departure is present. For example, fallbackSearch
 * true, regionalSearch false and a departure present give a state with those exact flags, while
 * both flags false give null.
 */
fun ExploreBaseHotelsDto.toAlternativeState(): NearestDepartureState? {
    val fallbackSearch = this.fallbackSearch
    val regionalSearch = this.regionalSearch
    val nearestDeparture = this.nearestDeparture
    return if ((fallbackSearch || regionalSearch) && nearestDeparture != null) {
        NearestDepartureState(
            dto = nearestDeparture,
            fallbackSearch = fallbackSearch,
            regionalSearch = regionalSearch
        )
    } else {
        null
    }
}

/**
 * Needs both a title and a non-empty country list; without either, the result is null.
 */
private fun toAnotherCountryState(dto: ExploreShowDto): ExploreAnotherCountryState? {
    val countryListTitle = dto.links.countryListTitle
    return if (countryListTitle != null) {
        val countryList = dto.links.countryList
        if (countryList.isNotEmpty()) {
            ExploreAnotherCountryState(
                title = countryListTitle,
                countryList = countryList,
            )
        } else {
            null
        }
    } else {
        null
    }
}

/**
 * Needs a title and at least one non-empty list among regions, metaregions and modifiers. All
 * three lists are passed on even when some are empty.
 */
private fun toAnotherResortsState(dto: ExploreShowDto): ExploreAnotherResortsState? {
    val resortListTitle = dto.links.resortListTitle
    return if (resortListTitle != null) {
        val destinationRegions = dto.links.destinationRegions
        val metaregions = dto.links.metaregions
        val modifiers = dto.links.modifiers
        if (destinationRegions.isNotEmpty() || metaregions.isNotEmpty() || modifiers.isNotEmpty()) {
            ExploreAnotherResortsState(
                title = resortListTitle,
                modifiers = dto.links.modifiers,
                destinationRegions = dto.links.destinationRegions,
                metaregions = dto.links.metaregions,
            )
        } else {
            null
        }
    } else {
        null
    }
}

/**
 * ExploreShowDto is used here as an ExploreBaseHotelsDto for the alternative section.
 */
fun ExploreShowDto.toComponents(): ExploreComponents {
    return ExploreComponents(
        months = toMonthsState(this),
        alternative = toAlternativeState(),
        kits = toKitsState(this),
        anotherCountries = toAnotherCountryState(this),
        anotherResorts = toAnotherResortsState(this),
    )
}

/**
 * The payload pairs the response's hotel count with its filters.
 */
fun ExploreShowDto.toFilterPayload(): TorlaVelPayload {
    return TorlaVelPayload(
        hotels = hotelsCount,
        filter = filters,
    )
}
