/*
 * Pairs a display name with a gender. toString returns the name, so the option renders as that
 * text.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import level.travel.model.enums.Gender

class GenderOption(private val name: String, val gender: Gender) {

    override fun toString() = name

    val gender2 get() = gender
}
