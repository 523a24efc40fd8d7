/*
 * Turns a grouped hotel-filter response into the list of toggles shown for the current selection.
 * In the same pass it clears every group of the tour filter whose visible selection comes out
 * empty. Two overloads do this: one reads strings from Android Resources, the other from a
 * ResourceProvider, and they label star ids of zero or below differently. Groups run in a fixed
 * order, which is also the order of the toggles in the result. Each toggle keeps a callback that
 * later writes into the same tourFilter through its push, remove or reset methods, so the toggles
 * and the filter share state after the call returns.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.extensions

import android.content.res.Resources
import level.travel.R
import level.travel.WifiFilterTypeGroup
import level.travel.model.dto.TorlaVelDto
import level.travel.model.plain_object.GroupedHotelFiltersResponsePlainObject
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.features.core.filter.FilterToggle

// Builds a toggle for every active filter and resets the filter groups that have no active selection.
fun GroupedHotelFiltersResponsePlainObject.toFilterItems(resources: Resources, tourFilter: TorlaVelDto, showDisabled: Boolean): List<FilterToggle> = buildList<FilterToggle> {
	// An entry counts only if it is selected and, unless showDisabled is true, not disabled. After
	// the safe call a null countries list gives null, so isNullOrEmpty covers both a missing group
	// and a group filtered down to nothing, and either case resets countries in tourFilter. With
	// showDisabled false, a country that is selected but disabled is dropped here and so is also
	// cleared from the filter.
	countries?.filter { it.selected && (showDisabled || it.disabled.not()) }.also {
		if (it.isNullOrEmpty()) {
			tourFilter.resetCountries()
		} else {
			// Each country gets its own toggle, and the checked state is passed as push, so
			// unchecking one chip affects only that country's id.
			addAll(it.map { country -> FilterToggle(country.name) { tourFilter.pushCountries(country.id, push = it) } })
		}
	}
	// In these flag groups the id is the Boolean value itself, so only a selected, visible entry
	// whose id is true yields a toggle. The elvis fires when the list is null or nothing matches.
	// MutableList.add returns true, so a match never reaches the reset.
	instantConfirm?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_instant_confirmation_text)) {
			// Inside the toggle lambda, it is the checked state and shadows the outer entry, so
			// the flag follows the chip: pushInstantConfirm(false) on uncheck.
			tourFilter.pushInstantConfirm(it)
		})
	} ?: tourFilter.resetInstantConfirm()
	freeCancel?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_free_tour_cancellation_text)) {
			tourFilter.pushFreeCancel(it)
		})
	} ?: tourFilter.resetFreeCancel()
	superCashback?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_only_super_cashback_text)) {
			tourFilter.pushSuperCashback(it)
		})
	} ?: tourFilter.resetSuperCashback()
	noSingleMen?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_allow_single_men_short_text)) {
			tourFilter.pushNoSingleMan(it)
		})
	} ?: tourFilter.resetNoSingleMen()
	adultsOnly?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_adults_only_text)) {
			tourFilter.pushAdultsOnly(it)
		})
	} ?: tourFilter.resetAdultsOnly()
	// After filtering, meals sort by minPrice ascending, so the cheapest meal's toggle comes
	// first. The reset check sees the same elements, because sortedWith only reorders them.
	meals?.filter { it.selected && (showDisabled || it.disabled.not()) }?.sortedWith { o1, o2 -> compareValues(o1.minPrice, o2.minPrice) }.also {
		if (it.isNullOrEmpty()) {
			tourFilter.resetMeal()
		} else {
			addAll(it.map { meal -> FilterToggle(meal.name) { tourFilter.pushMeal(meal.id, it) } })
		}
	}
	regions?.filter { it.selected && (showDisabled || it.disabled.not()) }.also {
		if (it.isNullOrEmpty()) {
			tourFilter.resetRegion()
		} else {
			addAll(it.map { region -> FilterToggle(region.name) { tourFilter.pushRegion(region.id, push = it) } })
		}
	}
	// Stars sort by numeric id: selected ids 5, 3 and 4 give toggles in the order 3, 4, 5.
	stars?.filter { it.selected && (showDisabled || it.disabled.not()) }?.sortedWith { o1, o2 -> compareValues(o1.id, o2.id) }.also {
		if (it.isNullOrEmpty()) {
			tourFilter.resetStars()
		} else {
			// Every star id, zero included, is shown as the number followed by a star sign.
			addAll(it.map { star -> FilterToggle("${star.id}★") { tourFilter.pushStars(star.id, push = it) } })
		}
	}
	operators?.filter { it.selected && (showDisabled || it.disabled.not()) }.also {
		if (it.isNullOrEmpty()) {
			tourFilter.resetOperator()
		} else {
			addAll(it.map { operator -> FilterToggle(operator.name) { tourFilter.pushOperator(operator.id, it) } })
		}
	}
	// Rating holds a single value. Checking pushes this id, and unchecking clears the whole rating
	// group rather than only this id. For example, id 4 gives the title string, a space, then
	// "4+".
	rating?.filter { it.selected && (showDisabled || it.disabled.not()) }.also {
		if (it.isNullOrEmpty()) {
			tourFilter.resetRating()
		} else {
			addAll(it.map { rating ->
				FilterToggle("${resources.getString(R.string.tour_filter_rating_title_text)} ${rating.id}+") { isChecked ->
					if (isChecked) tourFilter.pushRating(rating.id) else tourFilter.resetRating()
				}
			})
		}
	}
	// Only line ids 1, 2 and 3 have labels, and mapNotNull drops any other id. If every selected
	// line has another id, no toggle is added, and resetLine is not called either, because the
	// filtered list is not empty.
	line?.filter { it.selected && (showDisabled || it.disabled.not()) }.also {
		if (it.isNullOrEmpty()) {
			tourFilter.resetLine()
		} else {
			addAll(
				it.mapNotNull { line ->
					FilterToggle(
						when (line.id) {
							1 -> resources.getString(R.string.tour_filter_line1_full_text)
							2 -> resources.getString(R.string.tour_filter_line2_full_text)
							3 -> resources.getString(R.string.tour_filter_line3_full_text)
							else -> return@mapNotNull null
						}
					) { isChecked -> if (isChecked) tourFilter.pushLine(line.id) else tourFilter.resetLine() }
				}
			)
		}
	}
	// surface.id.label is passed to getString, so it is a string resource id. The toggle text is
	// the group title, a space, then that string.
	beachSurface?.filter { it.selected && (showDisabled || it.disabled.not()) }.also {
		if (it.isNullOrEmpty()) {
			tourFilter.resetBeachSurface()
		} else {
			addAll(it.map { surface ->
				FilterToggle(
					"${resources.getString(R.string.tour_filter_beach_surface_title_text)} ${resources.getString(surface.id.label)}"
				) { tourFilter.pushBeachSurface(surface.id, push = it) }
			})
		}
	}
	// Same shape as beach surface: the toggle text is the title plus the type's own label
	// resource, and the checked state adds or removes this type id.
	beachType?.filter { it.selected && (showDisabled || it.disabled.not()) }.also {
		if (it.isNullOrEmpty()) {
			tourFilter.resetBeachType()
		} else {
			addAll(it.map { type ->
				FilterToggle(
					"${resources.getString(R.string.tour_filter_beach_type_title_text)} ${resources.getString(type.id.label)}"
				) { tourFilter.pushBeachType(type.id, push = it) }
			})
		}
	}
	// All selected wifi entries collapse into a single toggle, not one per entry.
	wifi?.filter { it.selected && (showDisabled || it.disabled.not()) }.also {
		if (it.isNullOrEmpty()) {
			tourFilter.resetWifi()
		} else {
			// Free wifi only when every selected type belongs to the free group
			val group = if (WifiFilterTypeGroup.FREE_WIFI.types.containsAll(it.map { it.id })) WifiFilterTypeGroup.FREE_WIFI
			else WifiFilterTypeGroup.ANY_WIFI
			// The callback pushes or removes the whole type set of the chosen group, not the ids
			// that were selected. With ANY_WIFI chosen, unchecking removes every ANY_WIFI type
			// from tourFilter.
			add(FilterToggle(
				if (group == WifiFilterTypeGroup.FREE_WIFI) resources.getString(R.string.tour_filter_free_wifi_text)
				else resources.getString(R.string.tour_filter_present_wifi_text)
			) { isChecked ->
				if (isChecked) tourFilter.pushWifi(group.types)
				else tourFilter.removeWifi(group.types)
			})
		}
	}
	// The toggle text comes entirely from the resource that type.id.label points to. The checked
	// state is passed positionally to pushCategory, adding or removing this category.
	category?.filter { it.selected && (showDisabled || it.disabled.not()) }.also {
		if (it.isNullOrEmpty()) {
			tourFilter.resetCategory()
		} else {
			addAll(it.map { type ->
				FilterToggle(resources.getString(type.id.label)) { isChecked -> tourFilter.pushCategory(type.id, isChecked) }
			})
		}
	}
	// Ski distance holds a single value, like rating: checking pushes this distance, and
	// unchecking resets the group.
	skiDistance?.filter { it.selected && (showDisabled || it.disabled.not()) }.also {
		if (it.isNullOrEmpty()) {
			tourFilter.resetSkiDistance()
		} else {
			addAll(it.map { distance ->
				FilterToggle(distance.name) { isChecked -> if (isChecked) tourFilter.pushSkiDistance(distance.id) else tourFilter.resetSkiDistance() }
			})
		}
	}
	// Price bounds are read from tourFilter, not from the response, and no branch here resets
	// them. With both bounds null, no price toggle is added. For example, priceMin 50000 and
	// priceMax 120000 give "50000", the currency string, " - ", "120000", the currency string.
	if (tourFilter.priceMin != null && tourFilter.priceMax != null) {
		add(FilterToggle("${tourFilter.priceMin} ${resources.getString(R.string.common_ruble_char_text)} - ${tourFilter.priceMax} ${resources.getString(R.string.common_ruble_char_text)}") { isChecked ->
			if (isChecked) {
				// On check, both bounds are pushed again with the values read when the callback
				// runs. Unchecking clears both at once through resetPrice.
				tourFilter.pushPriceMin(tourFilter.priceMin)
				tourFilter.pushPriceMax(tourFilter.priceMax)
			} else tourFilter.resetPrice()
		})
	} else if (tourFilter.priceMin != null) {
		// With only a lower bound, the first character of the from-budget string is title-cased
		// before the amount and currency string are appended.
		add(FilterToggle(
			"${resources.getString(R.string.tour_filter_budget_from_text).replaceFirstChar { it.titlecaseChar() }} ${tourFilter.priceMin} ${resources.getString(R.string.common_ruble_char_text)}"
		) { isChecked ->
			if (isChecked) {
				tourFilter.pushPriceMin(tourFilter.priceMin)
			} else tourFilter.resetPrice()
		})
	} else if (tourFilter.priceMax != null) {
		// With only an upper bound, the label mirrors the lower-bound case, using the to-budget
		// string and priceMax.
		add(FilterToggle(
			"${resources.getString(R.string.tour_filter_budget_to_text).replaceFirstChar { it.titlecaseChar() }} ${tourFilter.priceMax} ${resources.getString(R.string.common_ruble_char_text)}"
		) { isChecked ->
			if (isChecked) {
				tourFilter.pushPriceMax(tourFilter.priceMax)
			} else tourFilter.resetPrice()
		})
	}

	// Unlike the other lists, takeIf turns an empty ltExtras into null, so the outer elvis resets
	// extras for null or empty input. The inner check resets when filtering leaves nothing. The
	// let returns the filtered list, which is never null, so the two resets never run together.
	ltExtras?.takeIf { it.isNotEmpty() }?.let {
		it.filter { it.selected && (showDisabled || it.disabled.not()) }.also {
			if (it.isEmpty()) {
				tourFilter.resetExtras()
			} else {
				addAll(it.map { extra -> FilterToggle(extra.name) { isChecked -> tourFilter.pushExtra(extra.id, push = isChecked) } })
			}
		}
	} ?: tourFilter.resetExtras()
	// Payment and travel benefits work the same way: one toggle per selected visible entry, and
	// the checked state is passed as push for that benefit id.
	paymentBenefits?.filter { it.selected && (showDisabled || it.disabled.not()) }.also {
		if (it.isNullOrEmpty()) {
			tourFilter.resetPaymentBenefits()
		} else {
			addAll(it.map { benefit -> FilterToggle(benefit.name) { isChecked -> tourFilter.pushPaymentBenefit(benefit.id, push = isChecked) } })
		}
	}
	travelBenefits?.filter { it.selected && (showDisabled || it.disabled.not()) }.also {
		if (it.isNullOrEmpty()) {
			tourFilter.resetTravelBenefits()
		} else {
			addAll(it.map { benefit -> FilterToggle(benefit.name) { isChecked -> tourFilter.pushTravelBenefit(benefit.id, push = isChecked) } })
		}
	}
	// The water, facility and family flags below follow the instantConfirm pattern: a true,
	// selected, visible entry gives one toggle, and any other case resets that flag in tourFilter.
	pool?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_water_activities_pool_text)) {
			tourFilter.pushPool(it)
		})
	} ?: tourFilter.resetPool()
	heatedPool?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_water_activities_heated_pool_text)) {
			tourFilter.pushWarmPool(it)
		})
	} ?: tourFilter.resetWarmPool()
	aquapark?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_water_activities_aquapark_text)) {
			tourFilter.pushAquapark(it)
		})
	} ?: tourFilter.resetAquapark()
	thermal?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_water_activities_thermal_text)) {
			tourFilter.pushThermal(it)
		})
	} ?: tourFilter.resetThermal()
	fitness?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_facilities_fitness_text)) {
			tourFilter.pushFitness(it)
		})
	} ?: tourFilter.resetFitness()
	aircon?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_facilities_aircon_text)) {
			tourFilter.pushAircon(it)
		})
	} ?: tourFilter.resetAircon()
	parking?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_facilities_parking_text)) {
			tourFilter.pushParking(it)
		})
	} ?: tourFilter.resetParking()
	bar?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_facilities_bar_text)) {
			tourFilter.pushBar(it)
		})
	} ?: tourFilter.resetBar()
	massage?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_facilities_massage_text)) {
			tourFilter.pushMassage(it)
		})
	} ?: tourFilter.resetMassage()
	skiIn?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_facilities_ski_in_text)) {
			tourFilter.pushSkiIn(it)
		})
	} ?: tourFilter.resetSkiIn()
	skiOut?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_facilities_ski_out_text)) {
			tourFilter.pushSkiOut(it)
		})
	} ?: tourFilter.resetSkiOut()
	nanny?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_family_nanny_text)) {
			tourFilter.pushNanny(it)
		})
	} ?: tourFilter.resetNanny()
	kidsMenu?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_family_kids_menu_text)) {
			tourFilter.pushKidsMenu(it)
		})
	} ?: tourFilter.resetKidsMenu()
	kidsClub?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_family_kids_club_text)) {
			tourFilter.pushKidsClub(it)
		})
	} ?: tourFilter.resetKidsClub()
	kidsPool?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_family_kids_pool_text)) {
			tourFilter.pushKidsPool(it)
		})
	} ?: tourFilter.resetKidsPool()
}

/**
 * Same mapping as the Resources overload, with strings resolved through
 * ResourceProvider.getString. The groups, their order, filtering and callbacks match that
 * overload; only the star label differs. Calling it also resets empty groups in tourFilter as a
 * side effect.
 */
fun GroupedHotelFiltersResponsePlainObject.toFilterItems(resources: ResourceProvider, tourFilter: TorlaVelDto, showDisabled: Boolean): List<FilterToggle> = buildList<FilterToggle> {
	// Countries: the isNullOrEmpty check covers both a null group and one filtered empty by the
	// selected-and-visible rule, and either resets countries.
	countries?.filter { it.selected && (showDisabled || it.disabled.not()) }.also {
		if (it.isNullOrEmpty()) {
			tourFilter.resetCountries()
		} else {
			addAll(it.map { country -> FilterToggle(country.name) { tourFilter.pushCountries(country.id, push = it) } })
		}
	}
	// The flag toggle carries no id, only a label. Its callback receives the checked state, so
	// unchecking sends false rather than resetting.
	instantConfirm?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_instant_confirmation_text)) {
			tourFilter.pushInstantConfirm(it)
		})
	} ?: tourFilter.resetInstantConfirm()
	freeCancel?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_free_tour_cancellation_text)) {
			tourFilter.pushFreeCancel(it)
		})
	} ?: tourFilter.resetFreeCancel()
	superCashback?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_only_super_cashback_text)) {
			tourFilter.pushSuperCashback(it)
		})
	} ?: tourFilter.resetSuperCashback()
	noSingleMen?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_allow_single_men_short_text)) {
			tourFilter.pushNoSingleMan(it)
		})
	} ?: tourFilter.resetNoSingleMen()
	adultsOnly?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_adults_only_text)) {
			tourFilter.pushAdultsOnly(it)
		})
	} ?: tourFilter.resetAdultsOnly()
	// compareValues gives ascending minPrice order, so meal toggles run from cheapest to dearest.
	meals?.filter { it.selected && (showDisabled || it.disabled.not()) }?.sortedWith { o1, o2 -> compareValues(o1.minPrice, o2.minPrice) }.also {
		if (it.isNullOrEmpty()) {
			tourFilter.resetMeal()
		} else {
			addAll(it.map { meal -> FilterToggle(meal.name) { tourFilter.pushMeal(meal.id, it) } })
		}
	}
	regions?.filter { it.selected && (showDisabled || it.disabled.not()) }.also {
		if (it.isNullOrEmpty()) {
			tourFilter.resetRegion()
		} else {
			addAll(it.map { region -> FilterToggle(region.name) { tourFilter.pushRegion(region.id, push = it) } })
		}
	}
	// The filtered stars are ordered by id before labels are built, so the toggles run from the
	// lowest star count upward.
	stars?.filter { it.selected && (showDisabled || it.disabled.not()) }?.sortedWith { o1, o2 -> compareValues(o1.id, o2.id) }.also {
		if (it.isNullOrEmpty()) {
			tourFilter.resetStars()
		} else {
			// Ids above zero show as the number with a star sign. An id of zero or below gets the
			// no-stars string instead, for example id 0 shows that string rather than "0★".
			addAll(it.map { star ->
				FilterToggle(
					if (star.id > 0) "${star.id}★" else resources.getString(R.string.tour_filter_stars_none_text)
				) { tourFilter.pushStars(star.id, push = it) }
			})
		}
	}
	operators?.filter { it.selected && (showDisabled || it.disabled.not()) }.also {
		if (it.isNullOrEmpty()) {
			tourFilter.resetOperator()
		} else {
			addAll(it.map { operator -> FilterToggle(operator.name) { tourFilter.pushOperator(operator.id, it) } })
		}
	}
	// Selecting a rating and then unchecking it calls resetRating, which clears the group even if
	// other rating entries were selected.
	rating?.filter { it.selected && (showDisabled || it.disabled.not()) }.also {
		if (it.isNullOrEmpty()) {
			tourFilter.resetRating()
		} else {
			addAll(it.map { rating ->
				FilterToggle("${resources.getString(R.string.tour_filter_rating_title_text)} ${rating.id}+") { isChecked ->
					if (isChecked) tourFilter.pushRating(rating.id) else tourFilter.resetRating()
				}
			})
		}
	}
	// Ids outside 1 to 3 are skipped by the labeled return inside mapNotNull, so such a line never
	// produces a toggle here.
	line?.filter { it.selected && (showDisabled || it.disabled.not()) }.also {
		if (it.isNullOrEmpty()) {
			tourFilter.resetLine()
		} else {
			addAll(
				it.mapNotNull { line ->
					FilterToggle(
						when (line.id) {
							1 -> resources.getString(R.string.tour_filter_line1_full_text)
							2 -> resources.getString(R.string.tour_filter_line2_full_text)
							3 -> resources.getString(R.string.tour_filter_line3_full_text)
							else -> return@mapNotNull null
						}
					) { isChecked -> if (isChecked) tourFilter.pushLine(line.id) else tourFilter.resetLine() }
				}
			)
		}
	}
	beachSurface?.filter { it.selected && (showDisabled || it.disabled.not()) }.also {
		if (it.isNullOrEmpty()) {
			tourFilter.resetBeachSurface()
		} else {
			addAll(it.map { surface ->
				FilterToggle(
					"${resources.getString(R.string.tour_filter_beach_surface_title_text)} ${resources.getString(surface.id.label)}"
				) { tourFilter.pushBeachSurface(surface.id, push = it) }
			})
		}
	}
	beachType?.filter { it.selected && (showDisabled || it.disabled.not()) }.also {
		if (it.isNullOrEmpty()) {
			tourFilter.resetBeachType()
		} else {
			addAll(it.map { type ->
				FilterToggle(
					"${resources.getString(R.string.tour_filter_beach_type_title_text)} ${resources.getString(type.id.label)}"
				) { tourFilter.pushBeachType(type.id, push = it) }
			})
		}
	}
	// Only the wifi group as a whole gets a chip. Its label and the type set it toggles come from
	// the group chosen below.
	wifi?.filter { it.selected && (showDisabled || it.disabled.not()) }.also {
		if (it.isNullOrEmpty()) {
			tourFilter.resetWifi()
		} else {
			// Free wifi only when every selected type belongs to the free group
			val group = if (WifiFilterTypeGroup.FREE_WIFI.types.containsAll(it.map { it.id })) WifiFilterTypeGroup.FREE_WIFI
			else WifiFilterTypeGroup.ANY_WIFI
			add(FilterToggle(
				if (group == WifiFilterTypeGroup.FREE_WIFI) resources.getString(R.string.tour_filter_free_wifi_text)
				else resources.getString(R.string.tour_filter_present_wifi_text)
			) { isChecked ->
				if (isChecked) tourFilter.pushWifi(group.types)
				else tourFilter.removeWifi(group.types)
			})
		}
	}
	category?.filter { it.selected && (showDisabled || it.disabled.not()) }.also {
		if (it.isNullOrEmpty()) {
			tourFilter.resetCategory()
		} else {
			addAll(it.map { type ->
				FilterToggle(resources.getString(type.id.label)) { isChecked -> tourFilter.pushCategory(type.id, isChecked) }
			})
		}
	}
	skiDistance?.filter { it.selected && (showDisabled || it.disabled.not()) }.also {
		if (it.isNullOrEmpty()) {
			tourFilter.resetSkiDistance()
		} else {
			addAll(it.map { distance ->
				FilterToggle(distance.name) { isChecked -> if (isChecked) tourFilter.pushSkiDistance(distance.id) else tourFilter.resetSkiDistance() }
			})
		}
	}
	// The price toggle depends only on tourFilter.priceMin and priceMax, so it appears even when
	// the response has no price data.
	if (tourFilter.priceMin != null && tourFilter.priceMax != null) {
		add(FilterToggle("${tourFilter.priceMin} ${resources.getString(R.string.common_ruble_char_text)} - ${tourFilter.priceMax} ${resources.getString(R.string.common_ruble_char_text)}") { isChecked ->
			if (isChecked) {
				tourFilter.pushPriceMin(tourFilter.priceMin)
				tourFilter.pushPriceMax(tourFilter.priceMax)
			} else tourFilter.resetPrice()
		})
	} else if (tourFilter.priceMin != null) {
		add(FilterToggle(
			"${resources.getString(R.string.tour_filter_budget_from_text).replaceFirstChar { it.titlecaseChar() }} ${tourFilter.priceMin} ${resources.getString(R.string.common_ruble_char_text)}"
		) { isChecked ->
			if (isChecked) {
				tourFilter.pushPriceMin(tourFilter.priceMin)
			} else tourFilter.resetPrice()
		})
	} else if (tourFilter.priceMax != null) {
		add(FilterToggle(
			"${resources.getString(R.string.tour_filter_budget_to_text).replaceFirstChar { it.titlecaseChar() }} ${tourFilter.priceMax} ${resources.getString(R.string.common_ruble_char_text)}"
		) { isChecked ->
			if (isChecked) {
				tourFilter.pushPriceMax(tourFilter.priceMax)
			} else tourFilter.resetPrice()
		})
	}

	// An empty ltExtras and a null one both end in resetExtras, through the outer elvis.
	ltExtras?.takeIf { it.isNotEmpty() }?.let {
		it.filter { it.selected && (showDisabled || it.disabled.not()) }.also {
			if (it.isEmpty()) {
				tourFilter.resetExtras()
			} else {
				addAll(it.map { extra -> FilterToggle(extra.name) { isChecked -> tourFilter.pushExtra(extra.id, push = isChecked) } })
			}
		}
	} ?: tourFilter.resetExtras()
	paymentBenefits?.filter { it.selected && (showDisabled || it.disabled.not()) }.also {
		if (it.isNullOrEmpty()) {
			tourFilter.resetPaymentBenefits()
		} else {
			addAll(it.map { benefit -> FilterToggle(benefit.name) { isChecked -> tourFilter.pushPaymentBenefit(benefit.id, push = isChecked) } })
		}
	}
	travelBenefits?.filter { it.selected && (showDisabled || it.disabled.not()) }.also {
		if (it.isNullOrEmpty()) {
			tourFilter.resetTravelBenefits()
		} else {
			addAll(it.map { benefit -> FilterToggle(benefit.name) { isChecked -> tourFilter.pushTravelBenefit(benefit.id, push = isChecked) } })
		}
	}
	// Each flag here checks id, selected and visibility in one predicate, and firstOrNull stops at
	// the first match, so duplicate true entries still give a single toggle.
	pool?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_water_activities_pool_text)) {
			tourFilter.pushPool(it)
		})
	} ?: tourFilter.resetPool()
	heatedPool?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_water_activities_heated_pool_text)) {
			tourFilter.pushWarmPool(it)
		})
	} ?: tourFilter.resetWarmPool()
	aquapark?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_water_activities_aquapark_text)) {
			tourFilter.pushAquapark(it)
		})
	} ?: tourFilter.resetAquapark()
	thermal?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_water_activities_thermal_text)) {
			tourFilter.pushThermal(it)
		})
	} ?: tourFilter.resetThermal()
	fitness?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_facilities_fitness_text)) {
			tourFilter.pushFitness(it)
		})
	} ?: tourFilter.resetFitness()
	aircon?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_facilities_aircon_text)) {
			tourFilter.pushAircon(it)
		})
	} ?: tourFilter.resetAircon()
	parking?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_facilities_parking_text)) {
			tourFilter.pushParking(it)
		})
	} ?: tourFilter.resetParking()
	bar?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_facilities_bar_text)) {
			tourFilter.pushBar(it)
		})
	} ?: tourFilter.resetBar()
	massage?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_facilities_massage_text)) {
			tourFilter.pushMassage(it)
		})
	} ?: tourFilter.resetMassage()
	skiIn?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_facilities_ski_in_text)) {
			tourFilter.pushSkiIn(it)
		})
	} ?: tourFilter.resetSkiIn()
	skiOut?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_facilities_ski_out_text)) {
			tourFilter.pushSkiOut(it)
		})
	} ?: tourFilter.resetSkiOut()
	nanny?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_family_nanny_text)) {
			tourFilter.pushNanny(it)
		})
	} ?: tourFilter.resetNanny()
	kidsMenu?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_family_kids_menu_text)) {
			tourFilter.pushKidsMenu(it)
		})
	} ?: tourFilter.resetKidsMenu()
	kidsClub?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_family_kids_club_text)) {
			tourFilter.pushKidsClub(it)
		})
	} ?: tourFilter.resetKidsClub()
	// kidsPool is the last group, so its toggle, when present, closes the returned list.
	kidsPool?.firstOrNull { it.id && it.selected && (showDisabled || it.disabled.not()) }?.let {
		add(FilterToggle(resources.getString(R.string.tour_filter_family_kids_pool_text)) {
			tourFilter.pushKidsPool(it)
		})
	} ?: tourFilter.resetKidsPool()
}
