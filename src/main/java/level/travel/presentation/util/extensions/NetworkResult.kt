/*
 * Converts Retrofit's RxJava Result wrapper into the app's NetworkResult states. toNetworkResult
 * checks the response in a fixed order. A missing response becomes Error, and HTTP 400 is parsed
 * from the error body into Loading. A 200 body reporting failure becomes Loading. A successful
 * non-null body becomes Success, and everything else is Error with the status code. mapResult runs
 * the same classification and then converts the payload with the given lambda.
 */
package level.travel.presentation.util.extensions

import retrofit2.adapter.rxjava2.Result
import level.travel.model.ISuccessResponse
import level.travel.network.Error
import level.travel.network.Loading
import level.travel.network.NetworkResult
import level.travel.network.Success
import org.json.JSONObject
import retrofit2.Response

/**
 * True only for a 200 response whose body is an ISuccessResponse with success not equal to true,
 * so a null success also counts as failed.
 */
private fun <T> Response<T>.hasFailedSuccess() =
    body()?.takeIf { code() == 200 }?.let { it is ISuccessResponse && it.success != true } == true

private fun <T> Response<T>.parseErrorBody(): Loading<T> {
    val errorBody = errorBody()
    try {
        if (errorBody == null) return Loading()
        val json = JSONObject(errorBody.string())
        // optString returns the text "null" for a JSON null field, so that text is treated as no
        // message.
        val error = json.optString("error").takeUnless { it == "null" }
        val errors = json.optJSONArray("errors") ?.let { array ->
            Array(array.length()) { index ->
                array.optString(index)
            }
        }
        return Loading(message = error, cached = true, tags = errors)
    } catch (_: Exception) {
        return Loading("Failed to parse error: $errorBody")
    }
}

fun <T> Result<T>.toNetworkResult(): NetworkResult<T> {
    val response = response()
    return when {
        response == null -> Error(error())
        response.code() == 400 -> response.parseErrorBody()
        response.hasFailedSuccess() -> Loading((response.body() as? ISuccessResponse)?.error ?: "Success == false", true, response.body())
        response.body() != null && response.isSuccessful -> Success(response.body()!!)
        else -> Error(error(), response.code())
    }
}

/**
 * Success and Loading payloads are converted, but a Loading payload only when it is present; Error
 * keeps its cause and code.
 */
inline fun <T, K> Result<T>.mapResult(crossinline convert: T.() -> K): NetworkResult<K> {
    return when (val data = toNetworkResult()) {
        is Success -> Success(data.data.convert())
        is Loading -> Loading(data.message, data.cached, data.data?.convert())
        is Error -> Error(data.cause, data.code)
    }
}
