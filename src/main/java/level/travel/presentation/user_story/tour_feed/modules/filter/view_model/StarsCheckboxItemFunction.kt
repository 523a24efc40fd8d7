/*
 * Singleton callable reference to the FilterStarsItem constructor. It pairs a StarsFilterItem with
 * its (Int, Boolean) selection callback to make a stars row.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.FunctionReferenceBase as FunctionReferenceImpl
import level.travel.presentation.user_story.tour_feed.modules.filter.view.item.FilterStarsItem

internal object StarsCheckboxItemFunction :
    FunctionReferenceImpl(
        2,
        FilterStarsItem::class.java,
        "<init>",
        "<init>(Llevel/travel/presentation/user_story/tour_feed/modules/filter/view_model/StarsFilterItem;Lkotlin/jvm/functions/Function2;)V",
        0
    ),
    Function2<StarsFilterItem, Function2<Int, Boolean, Unit>, FilterStarsItem> {
    /**
     * Here the descriptor names StarsFilterItem itself rather than the base view model, because
     * that is the parameter type FilterStarsItem's constructor takes.
     */
    override fun invoke(
        viewModel: StarsFilterItem,
        onSelected: Function2<Int, Boolean, Unit>
    ): FilterStarsItem = FilterStarsItem(viewModel, onSelected)
}
