/*
 * Stateless singleton function that builds a FilterCheckboxItem from a PaymentBenefitsFilterItem
 * and its (Int, Boolean) toggle callback. addContent uses it for the payment benefits section,
 * where the callback runs the setter and then refreshes.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.FunctionReferenceBase as FunctionReferenceImpl
import level.travel.presentation.user_story.tour_feed.modules.filter.view.item.FilterCheckboxItem

internal object PaymentBenefitsFilterCheckboxFactory : FunctionReferenceImpl(2, FilterCheckboxItem::class.java, "<init>", "<init>(Llevel/travel/presentation/user_story/tour_feed/modules/filter/view_model/AbstractTorlaVelViewModel;Lkotlin/jvm/functions/Function2;)V", 0), Function2<PaymentBenefitsFilterItem, Function2<in Int, in Boolean, Unit>, FilterCheckboxItem<Int, PaymentBenefitsFilterItem>> {
    override fun invoke(viewModel: PaymentBenefitsFilterItem, onSelected: Function2<in Int, in Boolean, Unit>): FilterCheckboxItem<Int, PaymentBenefitsFilterItem> {
        // Builds a new item on every call and passes the callback through unchanged.
        return FilterCheckboxItem(viewModel, onSelected)
    }
}
