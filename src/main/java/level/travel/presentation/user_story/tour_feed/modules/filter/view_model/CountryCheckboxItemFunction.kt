/*
 * Singleton callable reference to the FilterCheckboxItem constructor, typed for countries. It
 * pairs a CountryFilterItem with its (Int, Boolean) selection callback to make a checkbox row.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.FunctionReferenceBase as FunctionReferenceImpl
import level.travel.presentation.user_story.tour_feed.modules.filter.view.item.FilterCheckboxItem

internal object CountryCheckboxItemFunction :
    FunctionReferenceImpl(
        2,
        FilterCheckboxItem::class.java,
        "<init>",
        "<init>(Llevel/travel/presentation/user_story/tour_feed/modules/filter/view_model/AbstractTorlaVelViewModel;Lkotlin/jvm/functions/Function2;)V",
        0
    ),
    Function2<CountryFilterItem, Function2<Int, Boolean, Unit>, FilterCheckboxItem<Int, CountryFilterItem>> {
    /**
     * The descriptor names AbstractTorlaVelViewModel because the constructor takes the base type,
     * while invoke narrows the declared types to CountryFilterItem.
     */
    override fun invoke(
        viewModel: CountryFilterItem,
        onSelected: Function2<Int, Boolean, Unit>
    ): FilterCheckboxItem<Int, CountryFilterItem> = FilterCheckboxItem(viewModel, onSelected)
}
