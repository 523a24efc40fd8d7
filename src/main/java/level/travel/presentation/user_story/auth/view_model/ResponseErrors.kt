package level.travel.presentation.user_story.auth.view_model

import level.travel.network.Loading

// Joins the single error message and the error tag list into one set
fun Loading<*>.collectErrorTags(): Set<String> =
    ((message?.let { arrayOf(it) } ?: emptyArray()) + (tags ?: emptyArray())).toSet()
