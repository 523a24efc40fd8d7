/*
 * Drives a hotel filter screen as a data-binding observable, where itemAdapter holds one
 * ContentState section per filter group, added in the order the section properties are declared.
 * setupFilters reads a TorlaVelPayload and sets each section's header, made of an active flag and
 * a reset action. It also fills each section's items, whose callbacks write into filterDto through
 * push or reset methods and then call notifyFilterUpdated. notifyFilterUpdated hands filterDto and
 * a fetch flag to onFilterUpdated. filterDto, onFilterUpdated and onClickTooltip must be assigned
 * before setupFilters or any item callback runs. Recent filters flow through filterState, which
 * sets scrollThreshold and so decides when onChangeScroll shows the apply button.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import androidx.databinding.BaseObservable
import java.util.Comparator
import androidx.databinding.ObservableBoolean
import level.travel.BooleanSource
import level.travel.R
import level.travel.WifiFilterTypeGroup
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.tour.MelroNixRecentFiltersDto
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.BeachType
import level.travel.model.plain_object.GroupedHotelFiltersResponsePlainObject
import level.travel.model.plain_object.MealFilterPlainObject
import level.travel.model.plain_object.PriceFilterPlainObject
import level.travel.model.plain_object.RegionRestType
import level.travel.model.plain_object.WifiFilterPlainObject
import level.travel.model.plain_object.WifiType
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.features.tooltip.TitleDescriptionTooltip
import level.travel.presentation.components.features.tooltip.TooltipContent
import level.travel.presentation.user_story.tour_feed.modules.filter.TorlaVelPayload
import level.travel.presentation.user_story.tour_feed.modules.filter.view.item.FilterBudgetItem
import level.travel.presentation.user_story.tour_feed.modules.filter.view.item.FilterFreeCancelItem
import level.travel.presentation.user_story.tour_feed.modules.filter.view.item.FilterInstantConfirmItem
import level.travel.presentation.user_story.tour_feed.modules.filter.view.item.FilterLineItem
import level.travel.presentation.user_story.tour_feed.modules.filter.view.item.FilterRatingItem
import level.travel.presentation.user_story.tour_feed.modules.filter.view.item.FilterRestTypesItem
import level.travel.presentation.user_story.tour_feed.modules.filter.view.item.FilterScreenRecentItem
import level.travel.presentation.user_story.tour_feed.modules.filter.view.item.FilterSearchHotelItem
import level.travel.presentation.user_story.tour_feed.modules.filter.view.item.FilterSectionHeaderItem
import level.travel.presentation.user_story.tour_feed.modules.filter.view.item.FilterSkiLiftDistanceItem
import level.travel.presentation.user_story.tour_feed.modules.filter.view.item.FilterWifiItem
import level.travel.presentation.util.delegate.observe
import app.ui.list.CardItems
import app.ui.list.ContentState
import app.ui.list.Item

/**
 * resources supplies strings and is passed to every view model factory; fullScreenMode is exposed
 * but not read in this class.
 */
class TorlaVelScreenViewModel(
    private val resources: ResourceProvider,
    val fullScreenMode: BooleanSource,
) :
    BaseObservable() {

    /**
     * Shared, mutable filter state: every push and reset callback writes to it, and every
     * notification sends it. Checkbox groups build their Push...Reference from this property only
     * when a box is toggled. The setters passed to addContent are built once during setupFilters,
     * so a newly assigned filterDto reaches them only after setupFilters runs again.
     */
    lateinit var filterDto: TorlaVelDto

    /**
     * Receives filterDto plus a fetch flag after each change. The budget slider is the only path
     * that sends false; every other path sends the default true.
     */
    lateinit var onFilterUpdated: (TorlaVelDto, Boolean) -> Unit

    /**
     * setupFilters reads this as a value while it builds the limits groups, so it must be assigned
     * before that call; both limits groups receive it along with their tooltips.
     */
    lateinit var onClickTooltip: (TooltipContent) -> Unit

    lateinit var onCancelFilter: () -> Unit

    /**
     * resetAll calls this before filterDto is cleared, so anything the listener reads from
     * filterDto is still the pre-reset state.
     */
    lateinit var onResetAllFilters: () -> Unit

    /**
     * Optional: notifyDismissed hands it filterDto and does nothing when it is null.
     */
    var onFilterApplied: ((TorlaVelDto) -> Unit)? = null

    /**
     * The search-hotel item reads this at click time, so it can be set after construction; a null
     * value makes the click do nothing.
     */
    var onSearchHotel: (() -> Unit)? = null

    /**
     * 0 when filterState reports filters, otherwise 1; only updateScrollThreshold changes it.
     */
    var scrollThreshold = 0
        private set

    /**
     * Shows the apply button once the last visible position reaches scrollThreshold. With
     * threshold 1, a visible range of 0..0 hides the button and 0..5 shows it. With threshold 0,
     * any range whose last index is 0 or more shows it.
     */
    val onChangeScroll: (kotlin.ranges.IntRange) -> Unit = {
        isApplyFilterButtonVisible = (it.last >= scrollThreshold)
    }

    val loadingState = ObservableBoolean(false)

    /**
     * setupFilters assigns the payload's hotel count here before anything else, even when the
     * payload has no filter; getHotelsCountText formats it.
     */
    var hotelsCount by observe(0, intArrayOf(116, 117))

    /**
     * Starts visible; after that, only onChangeScroll changes it.
     */
    var isApplyFilterButtonVisible by observe(true, intArrayOf(10))

    /**
     * Must stay above the section properties. Their initializers call createSection, which adds to
     * this adapter, and Kotlin runs property initializers top to bottom, so declaring it below
     * them would leave it unset at that point.
     */
    val itemAdapter = CardItems(4)

    // Every section starts hidden while empty and is registered in the adapter in declaration order
    private fun createSection(): ContentState {
        val section = ContentState()
        section.setHideWhenEmpty(true)
        itemAdapter.add(section)
        return section
    }

    /**
     * hasActiveFilters treats any content here as active. setupFilters adds the recent-filters
     * item once, guarded by isEmpty.
     */
    val resetSection = createSection()

    val countriesSection = createSection()

    val instantConfirmSection = createSection()

    val freeCancelSection = createSection()

    val superCashbackSection = createSection()

    val limitsSection = createSection()

    val budgetSection = createSection()

    val extrasSection = createSection()

    val paymentBenefitsSection = createSection()

    val travelBenefitsSection = createSection()

    val starsSection = createSection()

    /**
     * The only section filled at construction: it holds one search item, and setupFilters never
     * touches it.
     */
    val searchHotel = createSection().apply {
        add(FilterSearchHotelItem {
            onSearchHotel?.invoke()
        })
    }

    val ratingSection = createSection()

    val lineSection = createSection()

    val beachSurfaceSection = createSection()

    val beachTypeSection = createSection()

    val mealsSection = createSection()

    val wifiSection = createSection()

    val waterActivitiesSection = createSection()

    val facilitiesSection = createSection()

    val familySection = createSection()

    val regionsSection = createSection()

    val categorySection = createSection()

    val operatorSection = createSection()

    val skiDistanceSection = createSection()

    /**
     * Holds recent filters. setupFilters wraps it in the reset section's item, and
     * updateRecentFilters refreshes it and then recomputes scrollThreshold.
     */
    val filterState = RecentFiltersController(resources)

    /**
     * Builds the single wifi item from the response, reducing individual wifi types to a choice of
     * groups. It first drops NONE options and options that are disabled but not selected.
     */
    private fun addWifi(content: List<WifiFilterPlainObject>?) {
        val items = content
            ?.filter { it.id != WifiType.NONE }
            ?.filter { it.selected || !it.disabled }
            .orEmpty()
        // On empty input, updateItems receives an empty list, whereas addContent leaves existing
        // items alone and only sets the hide flag.
        if (items.isEmpty()) {
            wifiSection.updateItems(listOf(), false)
            return
        }
        val selectedItems = items.filter { it.selected }
        // No selection maps to ALL; selections lying wholly within FREE_WIFI.types map to
        // FREE_WIFI; a selection with any other type maps to ANY_WIFI.
        val selectedGroup = if (selectedItems.isEmpty()) {
            WifiFilterTypeGroup.ALL
        } else if (
            WifiFilterTypeGroup.FREE_WIFI
                .types
                .containsAll(selectedItems.map { it.id })
        ) {
            WifiFilterTypeGroup.FREE_WIFI
        } else {
            WifiFilterTypeGroup.ANY_WIFI
        }
        val enabledItems = items.filter { !it.disabled }
        // The offered groups come from enabled options only. If all of them lie inside
        // FREE_WIFI.types, FREE_WIFI and ALL are offered; if none do, ANY_WIFI and ALL; a mix
        // gives every group. If every kept option is disabled (so all are selected), enabledItems
        // is empty, containsAll is true, and FREE_WIFI and ALL are offered.
        val availableGroups = if (
            WifiFilterTypeGroup.FREE_WIFI
                .types
                .containsAll(
                    enabledItems.map { it.id }
                )
        ) {
            listOf(
                WifiFilterTypeGroup.FREE_WIFI,
                WifiFilterTypeGroup.ALL,
            )
        } else {
            if (
                WifiFilterTypeGroup.FREE_WIFI
                    .types
                    .intersect(
                        enabledItems.map { it.id }
                    ).isEmpty()
            ) {
                listOf(
                    WifiFilterTypeGroup.ANY_WIFI,
                    WifiFilterTypeGroup.ALL,
                )
            } else {
                // Example: enabled ids made of one FREE_WIFI type and one type outside it
                // intersect FREE_WIFI.types but are not contained in it, so every group value is
                // offered.
                WifiFilterTypeGroup.values().toList()
            }
        }
        wifiSection.updateItems(
            listOf(
                FilterWifiItem(
                    availableGroups,
                    selectedGroup,
                ) {
                    // Tapping a group pushes all of that group's types at once, then refreshes.
                    filterDto.pushWifi(it.types)
                    notifyFilterUpdated()
                }
            ),
            true
        )
    }

    /**
     * Order matters: the setter writes into filterDto before notifyFilterUpdated hands it on, so
     * the listener sees the change. fetch is always true on this path.
     */
    private fun <T> invokeAndRefresh(filterId: T, selected: Boolean, filterSetter: (T, Boolean) -> Unit) {
        filterSetter.invoke(filterId, selected)
        notifyFilterUpdated()
    }

    /**
     * Sends filterDto itself to onFilterUpdated, which must be assigned first. fetch defaults to
     * true; the budget callback is the only caller that passes false.
     */
    internal fun notifyFilterUpdated(fetch: Boolean = true) {
        onFilterUpdated.invoke(filterDto, fetch)
    }

    /**
     * Gives every section a header except search-hotel and reset. Headers with a reset action
     * clear their own filterDto fields and then refresh. Instant confirm and free cancel get a
     * title only, and the operator header is set only for PACKAGE searches.
     */
    private fun setupHeaders(type: SearchType, filter: GroupedHotelFiltersResponsePlainObject) {
        instantConfirmSection.setHeader(
            FilterSectionHeaderItem(
                R.string.tour_filter_instant_confirm_title_text
            )
        )

        freeCancelSection.setHeader(
            FilterSectionHeaderItem(
                R.string.tour_filter_free_cancel_title_text
            )
        )

        // The reset clears every selected country at once, then refreshes; the single-field
        // headers below follow the same reset-then-notify pattern.
        countriesSection.setHeader(
            FilterSectionHeaderItem(
                R.string.tour_filter_country_header,
                isActive = filter.countries?.indexOfFirst { it.selected } != -1
            ) {
                filterDto.resetCountries()
                notifyFilterUpdated()
            }
        )

        // Active only when some option is both selected and has a true id; limits uses the same
        // test.
        superCashbackSection.setHeader(
            FilterSectionHeaderItem(
                R.string.tour_filter_super_cashback_title_text,
                isActive = filter.superCashback.orEmpty()
                    .any { it.selected && it.id },
                drawableRes = R.drawable.ic_super_cashback,
                false,
            ) {
                filterDto.resetSuperCashback()
                notifyFilterUpdated()
            }
        )

        // FilterOptionCollector merges both option lists for the active test; the reset clears
        // both fields before sending one notification.
        limitsSection.setHeader(
            FilterSectionHeaderItem(
                R.string.tour_filter_limits_title_text,
                isActive = FilterOptionCollector(filter.adultsOnly, filter.noSingleMen).collect()
                    .any { it.selected && it.id },
                drawableRes = R.drawable.ic_special,
            ) {
                filterDto.resetNoSingleMen()
                filterDto.resetAdultsOnly()
                notifyFilterUpdated()
            }
        )

        // Unlike the other headers, this one takes its active state from filterDto's own price
        // bounds rather than the response, so either bound being set marks it active.
        budgetSection.setHeader(
            FilterSectionHeaderItem(
                R.string.tour_filter_budget_title_text,
                isActive = (filterDto.priceMin != null || filterDto.priceMax != null)
            ) {
                filterDto.resetPrice()
                notifyFilterUpdated()
            }
        )

        extrasSection.setHeader(
            FilterSectionHeaderItem(
                R.string.tour_filter_only_level_travel_title_text,
                isActive = filter.ltExtras.orEmpty().any { it.selected },
                drawableRes = R.drawable.ic_gift_yellow,
            ) {
                filterDto.resetExtras()
                notifyFilterUpdated()
            }
        )

        paymentBenefitsSection.setHeader(
            FilterSectionHeaderItem(
                R.string.tour_filter_payment_benefits_title_text,
                isActive = filter.paymentBenefits.orEmpty().any { it.selected },
            ) {
                filterDto.resetPaymentBenefits()
                notifyFilterUpdated()
            }
        )

        travelBenefitsSection.setHeader(
            FilterSectionHeaderItem(
                R.string.tour_filter_travel_benefits_title_text,
                isActive = filter.travelBenefits.orEmpty().any { it.selected },
            ) {
                filterDto.resetTravelBenefits()
                notifyFilterUpdated()
            }
        )

        starsSection.setHeader(
            FilterSectionHeaderItem(
                R.string.tour_filter_stars_title_text,
                isActive = filter.stars?.indexOfFirst { it.selected } != -1,
            ) {
                filterDto.resetStars()
                notifyFilterUpdated()
            }
        )

        ratingSection.setHeader(
            FilterSectionHeaderItem(
                R.string.tour_filter_rating_title_text,
                isActive = filter.rating?.indexOfFirst { it.selected } != -1,
            ) {
                filterDto.resetRating()
                notifyFilterUpdated()
            }
        )

        lineSection.setHeader(
            FilterSectionHeaderItem(
                R.string.tour_filter_line_title_text,
                isActive = filter.line?.indexOfFirst { it.selected } != -1,
            ) {
                filterDto.resetLine()
                notifyFilterUpdated()
            }
        )

        beachSurfaceSection.setHeader(
            FilterSectionHeaderItem(
                R.string.tour_filter_beach_surface_title_text,
                isActive = filter.beachSurface?.indexOfFirst { it.selected } != -1,
            ) {
                filterDto.resetBeachSurface()
                notifyFilterUpdated()
            }
        )

        beachTypeSection.setHeader(
            FilterSectionHeaderItem(
                R.string.tour_filter_beach_type_title_text,
                isActive = filter.beachType?.indexOfFirst { it.selected } != -1,
            ) {
                filterDto.resetBeachType()
                notifyFilterUpdated()
            }
        )

        categorySection.setHeader(
            FilterSectionHeaderItem(
                R.string.tour_filter_hotel_category_title_text,
                isActive = filter.category?.indexOfFirst { it.selected } != -1,
            ) {
                filterDto.resetCategory()
                notifyFilterUpdated()
            }
        )

        mealsSection.setHeader(
            FilterSectionHeaderItem(
                R.string.tour_filter_meal_title_text,
                isActive = filter.meals?.indexOfFirst { it.selected } != -1,
            ) {
                filterDto.resetMeal()
                notifyFilterUpdated()
            }
        )

        wifiSection.setHeader(
            FilterSectionHeaderItem(
                R.string.tour_filter_wifi_title_text,
                isActive = filter.wifi.orEmpty().any { it.selected },
            ) {
                filterDto.resetWifi()
                notifyFilterUpdated()
            }
        )

        // Active when any of the four water options is selected. The reset clears all four fields
        // and then sends a single notification, not one per field.
        waterActivitiesSection.setHeader(
            FilterSectionHeaderItem(
                R.string.tour_filter_water_activities_title_text,
                isActive = FilterOptionCollector(filter.pool, filter.heatedPool, filter.aquapark, filter.thermal).collect()
                    .any { it.selected },
            ) {
                filterDto.resetPool()
                filterDto.resetWarmPool()
                filterDto.resetAquapark()
                filterDto.resetThermal()
                notifyFilterUpdated()
            }
        )

        // Same pattern over seven facility lists; the reset clears exactly the seven fields whose
        // options feed the active test.
        facilitiesSection.setHeader(
            FilterSectionHeaderItem(
                R.string.tour_filter_facilities_title_text,
                isActive = FilterOptionCollector(filter.aircon, filter.fitness, filter.parking, filter.bar, filter.massage, filter.skiIn, filter.skiOut).collect()
                    .any { it.selected },
            ) {
                filterDto.resetAircon()
                filterDto.resetFitness()
                filterDto.resetParking()
                filterDto.resetBar()
                filterDto.resetMassage()
                filterDto.resetSkiIn()
                filterDto.resetSkiOut()
                notifyFilterUpdated()
            }
        )

        // Same pattern for the four family options.
        familySection.setHeader(
            FilterSectionHeaderItem(
                R.string.tour_filter_family_title_text,
                isActive = FilterOptionCollector(filter.nanny, filter.kidsMenu, filter.kidsPool, filter.kidsClub).collect()
                    .any { it.selected },
            ) {
                filterDto.resetNanny()
                filterDto.resetKidsMenu()
                filterDto.resetKidsPool()
                filterDto.resetKidsClub()
                notifyFilterUpdated()
            }
        )

        regionsSection.setHeader(
            FilterSectionHeaderItem(
                R.string.tour_filter_region_title_text,
                isActive = filter.regions?.indexOfFirst { it.selected } != -1,
            ) {
                filterDto.resetRegion()
                notifyFilterUpdated()
            }
        )

        // Only PACKAGE searches set this header, matching the operator content added at the end of
        // setupFilters.
        if (type == SearchType.PACKAGE) {
            operatorSection.setHeader(
                FilterSectionHeaderItem(
                    R.string.tour_filter_operator_title_text,
                    isActive = filter.operators?.indexOfFirst { it.selected } != -1,
                ) {
                    filterDto.resetOperator()
                    notifyFilterUpdated()
                }
            )
        }

        skiDistanceSection.setHeader(
            FilterSectionHeaderItem(
                R.string.tour_filter_ski_lift_title_text,
                isActive = filter.skiDistance?.indexOfFirst { it.selected } != -1,
            ) {
                filterDto.resetSkiDistance()
                notifyFilterUpdated()
            }
        )
    }

    /**
     * With no price data, the section gets the same setHideWhenEmpty(true) call as in createSection and no items
     * are set.
     */
    private fun addBudget(filter: PriceFilterPlainObject?) {
        if (filter == null) {
            budgetSection.setHideWhenEmpty(true)
            return
        }
        // The budget item is seeded from the response's price data and filterDto's current bounds,
        // so a previously chosen range is shown again.
        budgetSection.updateItems(
            listOf(
                FilterBudgetItem(
                    PriceFilterRange(
                        filter,
                        filterDto.priceMin,
                        filterDto.priceMax,
                    )
                ).apply {
                    // Writes both bounds on every change, then refreshes with fetch set to false,
                    // the only such call in this class.
                    onBudgetChanged = { priceMin: Int?, priceMax: Int? ->
                        filterDto.pushPriceMin(priceMin)
                        filterDto.pushPriceMax(priceMax)
                        notifyFilterUpdated(false)
                    }
                }
            ),
        )
    }

    /**
     * Maps each response object to a view model and then to an item whose toggle calls
     * invokeAndRefresh with this section's setter. For null or empty content, the section gets the
     * same setHideWhenEmpty(true) call that createSection makes, and its items are not replaced. forceSelected
     * goes to updateItems; within this class only meals passes true.
     */
    private fun <ITEM : Item, ID, OBJ, VM : TorlaVelBaseItem<ID>> addContent(
        section: ContentState,
        content: List<OBJ>?,
        itemFactory: (VM, (ID, Boolean) -> Unit) -> ITEM,
        viewModelFactory: (OBJ, ResourceProvider) -> VM,
        filterSetter: (ID, Boolean) -> Unit,
        forceSelected: Boolean = false
    ) {
        if (content.isNullOrEmpty()) {
            section.setHideWhenEmpty(true)
            return
        }
        // Each object becomes a view model and then an item. The item's toggle callback closes
        // over filterSetter, which was built once when setupFilters passed it in.
        section.updateItems(
            content
                .map {
                    // Every view model receives the same resources this class was constructed
                    // with.
                    viewModelFactory.invoke(it, resources)
                }
                .map { item ->
                    itemFactory.invoke(item) { id, selected ->
                        invokeAndRefresh(id, selected, filterSetter)
                    }
                },
            forceSelected,
        )
    }

    /**
     * Four checkbox groups, one per family option. Each setter builds a fresh Push...Reference
     * from filterDto at toggle time and refreshes through invokeAndRefresh. The second argument,
     * true, fills the same updateItems parameter that addContent fills with forceSelected.
     */
    private fun addFamilyContent(filter: GroupedHotelFiltersResponsePlainObject) {
        familySection.updateItems(
            CheckboxFilterGroupList(
                CheckboxFilterGroup(
                    filter.nanny,
                    R.string.tour_filter_family_nanny_text,
                    resources,
                    filterSetter = { id: Int, selected: Boolean ->
                        invokeAndRefresh(id, selected, PushNannyReference(filterDto))
                    },
                ),
                CheckboxFilterGroup(
                    filter.kidsMenu,
                    R.string.tour_filter_family_kids_menu_text,
                    resources,
                    filterSetter = { id: Int, selected: Boolean ->
                        invokeAndRefresh(id, selected, PushKidsMenuReference(filterDto))
                    },
                ),
                CheckboxFilterGroup(
                    filter.kidsPool,
                    R.string.tour_filter_family_kids_pool_text,
                    resources,
                    filterSetter = { id: Int, selected: Boolean ->
                        invokeAndRefresh(id, selected, PushKidsPoolReference(filterDto))
                    },
                ),
                CheckboxFilterGroup(
                    filter.kidsClub,
                    R.string.tour_filter_family_kids_club_text,
                    resources,
                    filterSetter = { id: Int, selected: Boolean ->
                        invokeAndRefresh(id, selected, PushKidsClubReference(filterDto))
                    },
                ),
            ).items,
            true,
        )
    }

    private fun addFacilitiesContent(filter: GroupedHotelFiltersResponsePlainObject) {
        // Seven facility groups built the same way as the family section. Unlike water and family,
        // no second argument is given, so updateItems' default applies.
        facilitiesSection.updateItems(
            CheckboxFilterGroupList(
                CheckboxFilterGroup(
                    filter.aircon,
                    R.string.tour_filter_facilities_aircon_text,
                    resources,
                    filterSetter = { id: Int, selected: Boolean ->
                        invokeAndRefresh(id, selected, PushAirconReference(filterDto))
                    },
                ),
                CheckboxFilterGroup(
                    filter.fitness,
                    R.string.tour_filter_facilities_fitness_text,
                    resources,
                    filterSetter = { id: Int, selected: Boolean ->
                        invokeAndRefresh(id, selected, PushFitnessReference(filterDto))
                    },
                ),
                CheckboxFilterGroup(
                    filter.parking,
                    R.string.tour_filter_facilities_parking_text,
                    resources,
                    filterSetter = { id: Int, selected: Boolean ->
                        invokeAndRefresh(id, selected, PushParkingReference(filterDto))
                    },
                ),
                CheckboxFilterGroup(
                    filter.bar,
                    R.string.tour_filter_facilities_bar_text,
                    resources,
                    filterSetter = { id: Int, selected: Boolean ->
                        invokeAndRefresh(id, selected, PushBarReference(filterDto))
                    },
                ),
                CheckboxFilterGroup(
                    filter.massage,
                    R.string.tour_filter_facilities_massage_text,
                    resources,
                    filterSetter = { id: Int, selected: Boolean ->
                        invokeAndRefresh(id, selected, PushMassageReference(filterDto))
                    },
                ),
                CheckboxFilterGroup(
                    filter.skiIn,
                    R.string.tour_filter_facilities_ski_in_text,
                    resources,
                    filterSetter = { id: Int, selected: Boolean ->
                        invokeAndRefresh(id, selected, PushSkiInReference(filterDto))
                    },
                ),
                CheckboxFilterGroup(
                    filter.skiOut,
                    R.string.tour_filter_facilities_ski_out_text,
                    resources,
                    filterSetter = { id: Int, selected: Boolean ->
                        invokeAndRefresh(id, selected, PushSkiOutReference(filterDto))
                    },
                ),
            ).items,
        )
    }

    private fun addWaterContent(filter: GroupedHotelFiltersResponsePlainObject) {
        // Four water groups; the heated pool list is wired to pushWarmPool.
        waterActivitiesSection.updateItems(
            CheckboxFilterGroupList(
                CheckboxFilterGroup(
                    filter.pool,
                    R.string.tour_filter_water_activities_pool_text,
                    resources,
                    filterSetter = { id: Int, selected: Boolean ->
                        invokeAndRefresh(id, selected, PushPoolReference(filterDto))
                    },
                ),
                CheckboxFilterGroup(
                    filter.heatedPool,
                    R.string.tour_filter_water_activities_heated_pool_text,
                    resources,
                    filterSetter = { id: Int, selected: Boolean ->
                        invokeAndRefresh(id, selected, PushWarmPoolReference(filterDto))
                    },
                ),
                CheckboxFilterGroup(
                    filter.aquapark,
                    R.string.tour_filter_water_activities_aquapark_text,
                    resources,
                    filterSetter = { id: Int, selected: Boolean ->
                        invokeAndRefresh(id, selected, PushAquaparkReference(filterDto))
                    },
                ),
                CheckboxFilterGroup(
                    filter.thermal,
                    R.string.tour_filter_water_activities_thermal_text,
                    resources,
                    filterSetter = { id: Int, selected: Boolean ->
                        invokeAndRefresh(id, selected, PushThermalReference(filterDto))
                    },
                ),
            ).items,
            true,
        )
    }

    /**
     * Order: the external listener runs first, then filterDto is cleared, then a refresh with
     * fetch true is sent.
     */
    fun resetAll() {
        onResetAllFilters.invoke()
        filterDto.resetAll()
        notifyFilterUpdated()
    }

    fun notifyDismissed() {
        onFilterApplied?.invoke(filterDto)
    }

    /**
     * Passes hotelsCount twice to the resource provider, along with the show_hotels plural and the
     * no-hotels string.
     */
    fun getHotelsCountText() = resources.getQuantityStringFormatted(
        R.plurals.show_hotels, R.string.tour_filter_no_hotels_text, hotelsCount, hotelsCount
    )

    /**
     * True when filterDto is not empty or the reset section holds any item.
     */
    fun hasActiveFilters(): Boolean {
        return !filterDto.isEmpty || !resetSection.isEmpty()
    }

    private fun updateScrollThreshold() {
        // Example: with recent filters the threshold is 0, so onChangeScroll shows the button for
        // any range that reaches index 0; without them the range must reach index 1. The new value
        // takes effect on the next scroll callback, because isApplyFilterButtonVisible is not
        // recomputed here.
        scrollThreshold = if (filterState.hasFilters()) 0 else 1
    }

    /**
     * Can run more than once. The reset item and the rest-types item are guarded against
     * duplicates, and sections not updated on a given call keep their previous items.
     */
    fun setupFilters(
        searchType: SearchType,
        filterPayload: TorlaVelPayload,
    ) {
        // The count is set and a binding property is notified before the null check, so a payload
        // without filters still updates the count.
        hotelsCount = filterPayload.hotels
        notifyPropertyChanged(199)
        // With no filter, every section keeps what it showed before.
        val filter = filterPayload.filter ?: return
        // Prevents a second recent-filters item when setupFilters runs again.
        if (resetSection.isEmpty()) {
            resetSection.add(FilterScreenRecentItem(filterState))
        }
        // Headers come first, then content; the budget item reads filterDto's bounds as they are
        // at this moment.
        setupHeaders(searchType, filter)
        addBudget(filter.prices)
        // Takes the first option with a true id. A null list, or no such option, yields
        // listOf(null), which filterNotNull turns into an empty list. A disabled option is dropped
        // unless it is selected: disabled and selected still produces an item.
        instantConfirmSection.updateItems(
            listOf(
                filter
                    .instantConfirm
                    ?.firstOrNull { it.id }
                    ?.let { firstFilter ->
                        when {
                            firstFilter.disabled && !firstFilter.selected -> {
                                null
                            }
                            else -> {
                                // A click pushes the item's reported value into filterDto and
                                // refreshes with fetch true.
                                FilterInstantConfirmItem(
                                    firstFilter.selected,
                                ) {
                                    filterDto.pushInstantConfirm(it)
                                    notifyFilterUpdated()
                                }
                            }
                        }
                    }
            ).filterNotNull(),
            true,
        )
        // Same rules as instant confirm; the item also receives searchType.
        freeCancelSection.updateItems(
            listOf(
                filter.freeCancel?.firstOrNull { it.id }?.let { firstFilter ->
                    when {
                        firstFilter.disabled && !firstFilter.selected -> {
                            null
                        }
                        else -> {
                            FilterFreeCancelItem(
                                firstFilter.selected, searchType
                            ) {
                                filterDto.pushFreeCancel(it)
                                notifyFilterUpdated()
                            }
                        }
                    }
                }
            ).filterNotNull(),
            true,
        )
        // One group; its setter builds PushSuperCashbackReference from filterDto at toggle time.
        superCashbackSection.updateItems(
            CheckboxFilterGroupList(
                CheckboxFilterGroup(
                    filter.superCashback,
                    R.string.tour_filter_only_super_cashback_text,
                    resources,
                    filterSetter = { id: Int, selected: Boolean ->
                        invokeAndRefresh(id, selected, PushSuperCashbackReference(filterDto))
                    },
                ),
            ).items,
            true
        )
        // Two groups whose tooltips are titled with the limits header text. Both receive
        // onClickTooltip as it is at this moment, so it must already be assigned.
        limitsSection.updateItems(
            CheckboxFilterGroupList(
                CheckboxFilterGroup(
                    filter.noSingleMen,
                    R.string.tour_filter_allow_single_men_text,
                    resources,
                    TitleDescriptionTooltip(
                        resources.getString(R.string.tour_filter_limits_title_text),
                        resources.getString(R.string.tooltip_no_single_men_text),
                    ),
                    onClickTooltip,
                    filterSetter = { id: Int, selected: Boolean ->
                        invokeAndRefresh(id, selected, PushNoSingleManFunction(filterDto))
                    },
                ),
                CheckboxFilterGroup(
                    filter.adultsOnly,
                    R.string.tour_filter_adults_only_text,
                    resources,
                    TitleDescriptionTooltip(
                        resources.getString(R.string.tour_filter_limits_title_text),
                        resources.getString(R.string.tooltip_adults_only_text),
                    ),
                    onClickTooltip,
                    filterSetter = { id: Int, selected: Boolean ->
                        invokeAndRefresh(id, selected, PushAdultsOnlyFunction(filterDto))
                    },
                ),
            ).items,
            true,
        )
        // Each filterSetter here is created from filterDto once per setupFilters call, and every
        // item of that section keeps it.
        addContent(
            section = countriesSection,
            content = filter.countries,
            itemFactory = CountryCheckboxItemFunction,
            viewModelFactory = CountryFilterItemFunction,
            filterSetter = CountriesSelectFunction(filterDto),
        )
        addContent(
            section = starsSection,
            content = filter.stars,
            itemFactory = StarsCheckboxItemFunction,
            viewModelFactory = StarsFilterItemFunction,
            filterSetter = StarsSelectFunction(filterDto),
        )
        addContent(
            section = extrasSection,
            content = filter.ltExtras,
            itemFactory = ExtraFilterCheckboxFactory,
            viewModelFactory = ExtraFilterItemFactory,
            filterSetter = PushExtraReference(filterDto),
        )
        addContent(
            section = paymentBenefitsSection,
            content = filter.paymentBenefits,
            itemFactory = PaymentBenefitsFilterCheckboxFactory,
            viewModelFactory = PaymentBenefitsFilterItemFactory,
            filterSetter = PushPaymentBenefitFunction(filterDto),
        )
        addContent(
            section = travelBenefitsSection,
            content = filter.travelBenefits,
            itemFactory = TravelBenefitsCheckboxItemFactory,
            viewModelFactory = TravelBenefitsFilterItemFactory,
            filterSetter = PushTravelBenefitFunction(filterDto),
        )
        // Rating, line and ski distance each become one item only when the option count is exactly
        // 4, 3 and 3 respectively; any other count, including null, leaves the section as it was.
        // A cleared choice arrives as null, and a null id is pushed.
        if (filter.rating?.size == 4) {
            ratingSection.updateItems(
                listOf(
                    FilterRatingItem(
                        filter.rating
                    ) {
                        filterDto.pushRating(it?.id)
                        notifyFilterUpdated()
                    }
                ),
                true,
            )
        }
        if (filter.line?.size == 3) {
            lineSection.updateItems(
                listOf(
                    FilterLineItem(
                        filter.line
                    ) {
                        filterDto.pushLine(it?.id)
                        notifyFilterUpdated()
                    }
                ),
                true,
            )
        }
        if (filter.skiDistance?.size == 3) {
            skiDistanceSection.updateItems(
                listOf(
                    FilterSkiLiftDistanceItem(
                        filter.skiDistance
                    ) {
                        filterDto.pushSkiDistance(it?.id)
                        notifyFilterUpdated()
                    }
                ),
                true,
            )
        }
        addContent(
            section = beachSurfaceSection,
            content = filter.beachSurface,
            itemFactory = BeachSurfaceCheckboxItemFactory,
            viewModelFactory = BeachSurfaceFilterItemFactory,
            filterSetter = PushBeachSurfaceFunction(filterDto),
        )
        // Only DESIGNATED beach types are offered; a null list becomes empty, so addContent only
        // sets the hide flag.
        addContent(
            section = beachTypeSection,
            content = filter.beachType
                .orEmpty()
                .filter { it.id == BeachType.DESIGNATED },
            itemFactory = BeachTypeCheckboxItemFactory,
            viewModelFactory = BeachTypeFilterItemFactory,
            filterSetter = PushBeachTypeFunction(filterDto),
        )
        // Meals are sorted by minPrice, ascending: for example, 300, 100, 200 becomes 100, 200,
        // 300.
        addContent(
            section = mealsSection,
            content = filter.meals?.sortedWith(MinPriceComparator()),
            itemFactory = MealCheckboxItemFactory,
            viewModelFactory = MealFilterItemFactory,
            filterSetter = PushMealFunction(filterDto),
            forceSelected = true
        )
        addWifi(
            content = filter.wifi
        )
        addWaterContent(
            filter = filter,
        )
        addFacilitiesContent(
            filter = filter,
        )
        addFamilyContent(
            filter = filter,
        )
        // Runs before the rest-types item is inserted at index 0 below, so that item ends up
        // first.
        addContent(
            section = regionsSection,
            content = filter.regions,
            itemFactory = RegionCheckboxItemFactory,
            viewModelFactory = RegionFilterItemFactory,
            filterSetter = PushRegionFunction(filterDto),
        )
        addContent(
            section = categorySection,
            content = filter.category,
            itemFactory = RestCategoryCheckboxItemFunction,
            viewModelFactory = CategoryFilterItemFunction,
            filterSetter = RestCategorySelectFunction(filterDto),
        )
        // Builds one model per RegionRestType from the enabled regions of that type: it is
        // selectable if any exist, and selected only if all of them are selected. Example: three
        // enabled regions with two selected give selectable true and selected false. With no
        // enabled regions, both flags are false, even though all() on an empty list is true.
        val restModels = RegionRestType.values().map { restType ->
            val restTypeRegions = filter.regions.orEmpty().filter { it.restType == restType && !it.disabled }
            val selectable = restTypeRegions.isNotEmpty()
            RestTypeItem(
                restType = restType,
                isSelected = selectable && restTypeRegions.all { it.selected },
                selectable = selectable,
            )
        }
        // The selection handler receives the whole response and this view model.
        val presenter = RestTypeSection(
            items = restModels,
            onRestTypeSelected = RegionSelectionLambda(
                filter = filter,
                model = this@TorlaVelScreenViewModel,
            )
        )
        // Removes a rest-types item left at the top by an earlier call, so the section never holds
        // two.
        if (regionsSection.itemCount > 0 && regionsSection.getItem(0) is FilterRestTypesItem) {
            regionsSection.remove(regionsSection.getItem(0))
        }
        // Inserted at position 0, so the rest types sit above the region checkboxes.
        regionsSection.add(
            0,
            FilterRestTypesItem(
                presenter = presenter,
            )
        )
        // Operators, like their header, appear only for PACKAGE searches; for other types this
        // section is not updated here.
        if (searchType == SearchType.PACKAGE) {
            addContent(
                section = operatorSection,
                content = filter.operators,
                itemFactory = OperatorCheckboxItemFunction,
                viewModelFactory = OperatorFilterItemFunction,
                filterSetter = OperatorSelectFunction(filterDto),
            )
        }
    }

    /**
     * Updates recent filters, recomputes scrollThreshold and notifies the same binding property id
     * that setupFilters notifies.
     */
    fun updateRecentFilters(filters: MelroNixRecentFiltersDto?) {
        filterState.updateRecentFilters(filters)
        updateScrollThreshold()
        notifyPropertyChanged(199)
    }

    /**
     * Generic in name only: compare casts both sides to MealFilterPlainObject, so using it on any
     * other element type throws ClassCastException.
     */
    class MinPriceComparator<T> : Comparator<T> {
        override fun compare(lhs: T, rhs: T): Int {
            // compareValues orders by minPrice ascending; if minPrice can be null, nulls sort
            // before any value.
            return compareValues(
                    (lhs as MealFilterPlainObject).minPrice,
                    (rhs as MealFilterPlainObject).minPrice)
        }
    }
}
