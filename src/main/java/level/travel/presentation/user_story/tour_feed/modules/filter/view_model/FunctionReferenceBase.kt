package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

/**
 * Base of the filter's named callable-reference objects: it only records what the reference
 * points to (and, for a bound reference, its [receiver]); the object itself implements the
 * function type it stands for.
 */
abstract class FunctionReferenceBase(
    val arity: Int,
    val receiver: Any?,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
) {
    /** An unbound reference (a constructor or a function without receiver). */
    constructor(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
        this(arity, null, owner, name, signature, flags)
}
