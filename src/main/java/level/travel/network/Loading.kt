/*
 * In-progress variant of NetworkResult; only message is mutable after construction.
 */
package level.travel.network

class Loading<T>(
    var message: String? = null,
    val cached: Boolean = false,
    val data: T? = null,
    val tags: Array<String>? = null,
) : NetworkResult<T>()
