/*
 * Success variant of NetworkResult that carries a non-null-typed data payload.
 */
package level.travel.network

class Success<T>(val data: T) : NetworkResult<T>()
