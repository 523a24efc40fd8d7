package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

/**
 * Base of the filter's named callable-reference objects: it only records what the reference
 * points to (for debugging); the object itself implements the function type it stands for.
 */
abstract class FunctionReferenceBase(
    val arity: Int,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
)
