package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel

import level.travel.presentation.util.extensions.applyIf

/** Adds [value] to the list only when [condition] holds. */
fun <T> MutableList<T>.appendIf(value: T, condition: Boolean) = applyIf(condition) { add(value) }
