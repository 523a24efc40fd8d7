package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.model.plain_object.BeachSurfaceFilterPlainObject
import level.travel.model.plain_object.BeachSurfaceType
import level.travel.model.plain_object.BeachType
import level.travel.model.plain_object.BeachTypeFilterPlainObject
import level.travel.model.plain_object.CategoryFilterPlainObject
import level.travel.model.plain_object.CountryFilterPlainObject
import level.travel.model.plain_object.LTExtraFilterPlainObject
import level.travel.model.plain_object.MealFilterPlainObject
import level.travel.model.plain_object.OperatorFilterPlainObject
import level.travel.model.plain_object.PaymentBenefitsFilterPlainObject
import level.travel.model.plain_object.RegionFilterPlainObject
import level.travel.model.plain_object.RestCategory
import level.travel.model.plain_object.StarsFilterPlainObject
import level.travel.model.plain_object.TravelBenefitsFilterPlainObject
import level.travel.presentation.IResourceProvider
import level.travel.presentation.user_story.tour_feed.modules.filter.view.item.FilterCheckboxItem
import level.travel.presentation.user_story.tour_feed.modules.filter.view.item.FilterStarsItem
import level.travel.presentation.user_story.tour_feed.modules.filter.view.item.FilterTextCheckboxItem

// The filter sections build their rows through these factories (a view model per option, a
// checkbox row per view model).

internal fun BeachSurfaceCheckboxItemFactory(viewModel: BeachSurfaceFilterItem, onSelected: (value: BeachSurfaceType, isChecked: Boolean) -> Unit): FilterCheckboxItem<BeachSurfaceType, BeachSurfaceFilterItem> =
    BeachSurfaceCheckboxItemFactory.invoke(viewModel, onSelected)

internal fun BeachSurfaceFilterItemFactory(filter: BeachSurfaceFilterPlainObject, resources: IResourceProvider): BeachSurfaceFilterItem =
    BeachSurfaceFilterItemFactory.invoke(filter, resources)

internal fun BeachTypeCheckboxItemFactory(viewModel: BeachTypeFilterItem, onSelected: (value: BeachType, isChecked: Boolean) -> Unit): FilterCheckboxItem<BeachType, BeachTypeFilterItem> =
    BeachTypeCheckboxItemFactory.invoke(viewModel, onSelected)

internal fun BeachTypeFilterItemFactory(filter: BeachTypeFilterPlainObject, resources: IResourceProvider): BeachTypeFilterItem =
    BeachTypeFilterItemFactory.invoke(filter, resources)

internal fun CategoryFilterItemFunction(filter: CategoryFilterPlainObject, resources: IResourceProvider): CategoryFilterItem =
    CategoryFilterItemFunction.invoke(filter, resources)

internal fun CountryCheckboxItemFunction(viewModel: CountryFilterItem, onSelected: (Int, Boolean) -> Unit): FilterCheckboxItem<Int, CountryFilterItem> =
    CountryCheckboxItemFunction.invoke(viewModel, onSelected)

internal fun CountryFilterItemFunction(filter: CountryFilterPlainObject, resources: IResourceProvider): CountryFilterItem =
    CountryFilterItemFunction.invoke(filter, resources)

internal fun ExtraFilterCheckboxFactory(viewModel: ExtraFilterItem, onSelected: (Int, Boolean) -> Unit): FilterCheckboxItem<Int, ExtraFilterItem> =
    ExtraFilterCheckboxFactory.invoke(viewModel, onSelected)

internal fun ExtraFilterItemFactory(filter: LTExtraFilterPlainObject, resources: IResourceProvider): ExtraFilterItem =
    ExtraFilterItemFactory.invoke(filter, resources)

internal fun MealCheckboxItemFactory(viewModel: TorlaVelMealViewModel, onSelected: (value: String, isChecked: Boolean) -> Unit): FilterTextCheckboxItem =
    MealCheckboxItemFactory.invoke(viewModel, onSelected)

internal fun MealFilterItemFactory(filter: MealFilterPlainObject, resources: IResourceProvider): TorlaVelMealViewModel =
    MealFilterItemFactory.invoke(filter, resources)

internal fun OperatorCheckboxItemFunction(viewModel: OperatorFilterItem, onSelected: (Int, Boolean) -> Unit): FilterCheckboxItem<Int, OperatorFilterItem> =
    OperatorCheckboxItemFunction.invoke(viewModel, onSelected)

internal fun OperatorFilterItemFunction(filter: OperatorFilterPlainObject, resources: IResourceProvider): OperatorFilterItem =
    OperatorFilterItemFunction.invoke(filter, resources)

internal fun PaymentBenefitsFilterCheckboxFactory(viewModel: PaymentBenefitsFilterItem, onSelected: (Int, Boolean) -> Unit): FilterCheckboxItem<Int, PaymentBenefitsFilterItem> =
    PaymentBenefitsFilterCheckboxFactory.invoke(viewModel, onSelected)

internal fun PaymentBenefitsFilterItemFactory(filter: PaymentBenefitsFilterPlainObject, resources: IResourceProvider): PaymentBenefitsFilterItem =
    PaymentBenefitsFilterItemFactory.invoke(filter, resources)

internal fun RegionCheckboxItemFactory(viewModel: RegionFilterItem, onSelected: (value: Int, isChecked: Boolean) -> Unit): FilterCheckboxItem<Int, RegionFilterItem> =
    RegionCheckboxItemFactory.invoke(viewModel, onSelected)

internal fun RegionFilterItemFactory(filter: RegionFilterPlainObject, resources: IResourceProvider): RegionFilterItem =
    RegionFilterItemFactory.invoke(filter, resources)

internal fun RestCategoryCheckboxItemFunction(viewModel: CategoryFilterItem, onSelected: (RestCategory, Boolean) -> Unit): FilterCheckboxItem<RestCategory, CategoryFilterItem> =
    RestCategoryCheckboxItemFunction.invoke(viewModel, onSelected)

internal fun StarsCheckboxItemFunction(viewModel: TorlaVelStarViewModel, onSelected: (Int, Boolean) -> Unit): FilterStarsItem =
    StarsCheckboxItemFunction.invoke(viewModel, onSelected)

internal fun StarsFilterItemFunction(filter: StarsFilterPlainObject, resources: IResourceProvider): TorlaVelStarViewModel =
    StarsFilterItemFunction.invoke(filter, resources)

internal fun TravelBenefitsCheckboxItemFactory(viewModel: TravelBenefitsFilterItem, onSelected: (value: Int, isChecked: Boolean) -> Unit): FilterCheckboxItem<Int, TravelBenefitsFilterItem> =
    TravelBenefitsCheckboxItemFactory.invoke(viewModel, onSelected)

internal fun TravelBenefitsFilterItemFactory(filter: TravelBenefitsFilterPlainObject, resources: IResourceProvider): TravelBenefitsFilterItem =
    TravelBenefitsFilterItemFactory.invoke(filter, resources)
