/*
 * Stateless singleton function that wraps one LTExtraFilterPlainObject and the resource provider
 * in a new ExtraFilterItem. addContent calls it once per response object when it fills the extras
 * section.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.FunctionReferenceBase as FunctionReferenceImpl
import level.travel.model.plain_object.LTExtraFilterPlainObject
import level.travel.presentation.ResourceProvider

internal object ExtraFilterItemFactory : FunctionReferenceImpl(2, ExtraFilterItem::class.java, "<init>", "<init>(Llevel/travel/model/plain_object/LTExtraFilterPlainObject;Llevel/travel/presentation/ResourceProvider;)V", 0), Function2<LTExtraFilterPlainObject, ResourceProvider, ExtraFilterItem> {
    override fun invoke(extra: LTExtraFilterPlainObject, resources: ResourceProvider): ExtraFilterItem {
        return ExtraFilterItem(extra, resources)
    }
}
