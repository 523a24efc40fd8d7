/*
 * Stateless singleton function of two arguments that turns an ExtraFilterItem view model and an
 * (Int, Boolean) toggle callback into a FilterCheckboxItem. The screen view model hands it to
 * addContent as the item factory for the extras section.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.FunctionReferenceBase as FunctionReferenceImpl
import level.travel.presentation.user_story.tour_feed.modules.filter.view.item.FilterCheckboxItem

internal object ExtraFilterCheckboxFactory : FunctionReferenceImpl(2, FilterCheckboxItem::class.java, "<init>", "<init>(Llevel/travel/presentation/user_story/tour_feed/modules/filter/view_model/AbstractTorlaVelViewModel;Lkotlin/jvm/functions/Function2;)V", 0), Function2<ExtraFilterItem, Function2<in Int, in Boolean, Unit>, FilterCheckboxItem<Int, ExtraFilterItem>> {
    override fun invoke(viewModel: ExtraFilterItem, onSelected: Function2<in Int, in Boolean, Unit>): FilterCheckboxItem<Int, ExtraFilterItem> {
        // Builds a new item on every call and passes the callback through unchanged.
        return FilterCheckboxItem(viewModel, onSelected)
    }
}
