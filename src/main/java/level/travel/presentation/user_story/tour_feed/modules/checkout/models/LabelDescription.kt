package level.travel.presentation.user_story.tour_feed.modules.checkout.models

/**
 * Pairs a label with its description text, and both are non-null.
 */
class LabelDescription(val label: String, val description: String)
