package level.travel.model.plain_object

import f8.c_2

/**
 * Children in the search. Only the ages list is carried into the tour request.
 */
class MelroNixEnqueueKids(
        @c_2("count") val count: Int,
        @c_2("ages") val ages: List<Int>
)
