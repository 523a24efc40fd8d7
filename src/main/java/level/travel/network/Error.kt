/*
 * Failure variant of NetworkResult, holding an optional cause and a code that defaults to -1.
 */
package level.travel.network

class Error<T>(
    val cause: Throwable?,
    val code: Int = -1
) : NetworkResult<T>()
