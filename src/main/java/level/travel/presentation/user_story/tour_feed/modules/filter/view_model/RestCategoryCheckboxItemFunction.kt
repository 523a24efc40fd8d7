/*
 * Singleton callable reference to the FilterCheckboxItem constructor, typed for rest categories.
 * It pairs a CategoryFilterItem with a callback that receives a RestCategory and a flag.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.FunctionReferenceBase as FunctionReferenceImpl
import level.travel.model.plain_object.RestCategory
import level.travel.presentation.user_story.tour_feed.modules.filter.view.item.FilterCheckboxItem

internal object RestCategoryCheckboxItemFunction :
    FunctionReferenceImpl(
        2,
        FilterCheckboxItem::class.java,
        "<init>",
        "<init>(Llevel/travel/presentation/user_story/tour_feed/modules/filter/view_model/AbstractTorlaVelViewModel;Lkotlin/jvm/functions/Function2;)V",
        0
    ),
    Function2<CategoryFilterItem, Function2<RestCategory, Boolean, Unit>, FilterCheckboxItem<RestCategory, CategoryFilterItem>> {
    /**
     * Unlike the Int-keyed rows, this row's id type is RestCategory, so its callback gets the
     * category itself. The descriptor still names the AbstractTorlaVelViewModel base.
     */
    override fun invoke(
        viewModel: CategoryFilterItem,
        onSelected: Function2<RestCategory, Boolean, Unit>
    ): FilterCheckboxItem<RestCategory, CategoryFilterItem> = FilterCheckboxItem(viewModel, onSelected)
}
