/*
 * Three-state result: loading, success carrying data, or failure carrying a throwable.
 */
package level.travel.model.result

sealed class ResultState<out T> {
    class Loading<out T> : ResultState<T>()
    class Success<out T>(val data: T) : ResultState<T>()
    class Failure<out T>(val throwable: Throwable) : ResultState<T>()
}
