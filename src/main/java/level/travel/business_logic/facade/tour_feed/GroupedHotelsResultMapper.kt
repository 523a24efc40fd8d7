package level.travel.business_logic.facade.tour_feed

import level.travel.model.plain_object.GroupedHotelsResponse
import level.travel.network.Loading
import level.travel.network.NetworkResult
import level.travel.network.Success

import retrofit2.Response

/**
 * Every failure path returns Loading, never an error result; only a body with an error and success
 * false passes that error along.
 */
fun Response<GroupedHotelsResponse>.toResult(): NetworkResult<GroupedHotelsResponse> {
    if (!isSuccessful) {
        // Ошибка: любой ответ вне 2xx
        return Loading()
    }

    val body = body() ?: return Loading()

    // Если API вернул ошибку в body, условно успех, но есть error
    body.error?.let { err ->
        if (!body.success) return Loading(err)
    }

    return Success(body)
}
