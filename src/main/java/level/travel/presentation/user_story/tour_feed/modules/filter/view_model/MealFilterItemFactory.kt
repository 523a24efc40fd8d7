package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.model.plain_object.MealFilterPlainObject
import level.travel.presentation.ResourceProvider

/**
 * Produces a MealFilterItem rather than a FilterItem type like the other item
 * factories.
 */
internal object MealFilterItemFactory : (MealFilterPlainObject, ResourceProvider) -> MealFilterItem
    by ::MealFilterItem
