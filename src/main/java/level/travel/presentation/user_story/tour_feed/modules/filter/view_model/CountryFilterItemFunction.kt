/*
 * Singleton callable reference to the CountryFilterItem constructor. It maps a country plain
 * object and a resource provider to a country view model wherever a two-argument function is
 * expected.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.FunctionReferenceBase as FunctionReferenceImpl
import level.travel.model.plain_object.CountryFilterPlainObject
import level.travel.presentation.ResourceProvider

/**
 * The arity, owner class, "<init>" name and descriptor given to the base describe the constructor
 * that invoke calls.
 */
internal object CountryFilterItemFunction :
    FunctionReferenceImpl(
        2,
        CountryFilterItem::class.java,
        "<init>",
        "<init>(Llevel/travel/model/plain_object/CountryFilterPlainObject;Llevel/travel/presentation/ResourceProvider;)V",
        0
    ),
    Function2<CountryFilterPlainObject, ResourceProvider, CountryFilterItem> {
    override fun invoke(country: CountryFilterPlainObject, resources: ResourceProvider): CountryFilterItem =
        CountryFilterItem(country, resources)
}
