/*
 * Singleton callable reference to the FilterCheckboxItem constructor, typed for operators. It
 * pairs an OperatorFilterItem with its (Int, Boolean) selection callback to make a checkbox row.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.FunctionReferenceBase as FunctionReferenceImpl
import level.travel.presentation.user_story.tour_feed.modules.filter.view.item.FilterCheckboxItem

internal object OperatorCheckboxItemFunction :
    FunctionReferenceImpl(
        2,
        FilterCheckboxItem::class.java,
        "<init>",
        "<init>(Llevel/travel/presentation/user_story/tour_feed/modules/filter/view_model/AbstractTorlaVelViewModel;Lkotlin/jvm/functions/Function2;)V",
        0
    ),
    Function2<OperatorFilterItem, Function2<Int, Boolean, Unit>, FilterCheckboxItem<Int, OperatorFilterItem>> {
    /**
     * The descriptor names AbstractTorlaVelViewModel because the constructor takes the base type,
     * while invoke narrows the declared types to OperatorFilterItem.
     */
    override fun invoke(
        viewModel: OperatorFilterItem,
        onSelected: Function2<Int, Boolean, Unit>
    ): FilterCheckboxItem<Int, OperatorFilterItem> = FilterCheckboxItem(viewModel, onSelected)
}
