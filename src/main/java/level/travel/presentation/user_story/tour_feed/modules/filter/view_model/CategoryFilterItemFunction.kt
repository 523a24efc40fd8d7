/*
 * Singleton callable reference to the CategoryFilterItem constructor. It turns a category plain
 * object and a resource provider into a category view model wherever a two-argument function is
 * expected.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.FunctionReferenceBase as FunctionReferenceImpl
import level.travel.model.plain_object.CategoryFilterPlainObject
import level.travel.presentation.ResourceProvider

/**
 * The base receives arity 2, the owner class, the name "<init>" and the JVM constructor descriptor
 * that invoke calls.
 */
internal object CategoryFilterItemFunction :
    FunctionReferenceImpl(
        2,
        CategoryFilterItem::class.java,
        "<init>",
        "<init>(Llevel/travel/model/plain_object/CategoryFilterPlainObject;Llevel/travel/presentation/ResourceProvider;)V",
        0
    ),
    Function2<CategoryFilterPlainObject, ResourceProvider, CategoryFilterItem> {
    override fun invoke(category: CategoryFilterPlainObject, resources: ResourceProvider): CategoryFilterItem =
        CategoryFilterItem(category, resources)
}
