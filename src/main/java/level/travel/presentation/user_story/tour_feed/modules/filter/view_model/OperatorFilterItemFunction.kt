/*
 * Singleton callable reference to the OperatorFilterItem constructor. It maps an operator plain
 * object and a resource provider to an operator view model wherever a two-argument function is
 * expected.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.FunctionReferenceBase as FunctionReferenceImpl
import level.travel.model.plain_object.OperatorFilterPlainObject
import level.travel.presentation.ResourceProvider

/**
 * The arity, owner class, "<init>" name and descriptor given to the base describe the constructor
 * that invoke calls.
 */
internal object OperatorFilterItemFunction :
    FunctionReferenceImpl(
        2,
        OperatorFilterItem::class.java,
        "<init>",
        "<init>(Llevel/travel/model/plain_object/OperatorFilterPlainObject;Llevel/travel/presentation/ResourceProvider;)V",
        0
    ),
    Function2<OperatorFilterPlainObject, ResourceProvider, OperatorFilterItem> {
    override fun invoke(operatorFilter: OperatorFilterPlainObject, resources: ResourceProvider): OperatorFilterItem =
        OperatorFilterItem(operatorFilter, resources)
}
