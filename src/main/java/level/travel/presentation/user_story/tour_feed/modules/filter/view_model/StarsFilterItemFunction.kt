package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.FunctionReferenceBase as FunctionReferenceImpl
import level.travel.model.plain_object.StarsFilterPlainObject
import level.travel.presentation.ResourceProvider

/**
 * Callable reference to the StarsFilterItem constructor. It builds the star view model
 * from its plain object and resource provider, passing both through unchanged.
 */
internal object StarsFilterItemFunction :
    FunctionReferenceImpl(
        2,
        StarsFilterItem::class.java,
        "<init>",
        "<init>(Llevel/travel/model/plain_object/StarsFilterPlainObject;Llevel/travel/presentation/ResourceProvider;)V",
        0
    ),
    Function2<StarsFilterPlainObject, ResourceProvider, StarsFilterItem> {
    override fun invoke(star: StarsFilterPlainObject, resources: ResourceProvider): StarsFilterItem =
        StarsFilterItem(star, resources)
}
