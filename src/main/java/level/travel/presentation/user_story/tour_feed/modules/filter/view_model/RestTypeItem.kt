package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.model.plain_object.RegionRestType

/**
 * Only selected can change after creation; restType and locked are fixed.
 */
class RestTypeItem(
    val restType: RegionRestType,
    var selected: Boolean,
    val locked: Boolean
)
