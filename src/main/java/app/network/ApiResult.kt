package app.network

import java.io.IOException

/**
 * Generic sealed class for wrapping api result
 * @param T success body object
 * @param U error body object
 *
 * @see ApiResult.ApiError
 * @see ApiResult.NetworkError
 * @see ApiResult.Success
 */
sealed class ApiResult<out T, out U> {
    /**
     * Nothing with out variance lets each case fit any ApiResult<T, U>.
     */
    data class Success<T : Any>(val body: T) : ApiResult<T, Nothing>()
    data class ApiError<U : Any>(val body: U, val code: Int) : ApiResult<Nothing, U>()
    /**
     * Only IOException lands here; other throwables go to UnknownError.
     */
    data class NetworkError(val error: IOException) : ApiResult<Nothing, Nothing>()
    data class UnknownError(val error: Throwable) : ApiResult<Nothing, Nothing>()
}
