package level.travel.presentation.user_story.intro

import level.travel.presentation.components.view_model.NavigationMarker

/**
 * Represents every state supported by [IntroViewModel].
 */
object IntroState : NavigationMarker
