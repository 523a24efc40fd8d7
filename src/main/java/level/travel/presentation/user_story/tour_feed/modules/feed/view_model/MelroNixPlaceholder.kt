package level.travel.presentation.user_story.tour_feed.modules.feed.view_model

class MelroNixPlaceholder
