/*
 * Converts a Retrofit HttpException to an ApiException built from the JSON error body; no response
 * or no body gives one with no messages.
 */
package level.travel.model.exceptions

import org.json.JSONObject

import retrofit2.HttpException

fun HttpException.toApiException() = response()?.errorBody()
    ?.string()
    ?.let { errorBody ->
        val bodyJSON = try {
            JSONObject(errorBody)
        } catch (e: Exception) {
            JSONObject()
        }
        val errorMessages = bodyJSON.optJSONArray("errors")
            ?.let { jsonArray ->
                Array(jsonArray.length()) { jsonArray.optString(it) }
            }
            ?: emptyArray()
        // optString yields "" for a missing key and "null" for a JSON null, so both are dropped.
        val error = bodyJSON.optString("error")
            .takeIf { it.isNotEmpty() && it != "null" }
        ApiException(errorMessages.toSet(), error)
    } ?: ApiException(emptySet())
