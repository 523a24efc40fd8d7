/*
 * Maps a raw payment Response or 3DS Response into NetworkResult, using the same steps for both
 * types. Only a 2xx reply with a body and a null error field becomes Success. Every other branch
 * returns Loading, either with a message or without one.
 */
package api

import level.travel.GsonJsonConverter
import level.travel.JsonConverter
import level.travel.model.plain_object.payment.PaymentData3dsPlainObject
import level.travel.model.plain_object.payment.PaymentResponsePlainObject
import level.travel.network.Loading
import level.travel.network.NetworkResult
import level.travel.network.Success
import retrofit2.Response

/**
 * При неуспешном HTTP-ответе (код не 2xx) сообщение берётся из поля error тела ошибки.
 * При успешном ответе с заполненным полем error возвращается ошибка с этим сообщением.
 */
fun Response<PaymentResponsePlainObject>.toPaymentResult(): NetworkResult<PaymentResponsePlainObject> {
    if (isSuccessful) {
        // A 2xx reply with no body yields Loading with no message.
        val body = body() ?: return Loading()
        if (body.error != null) {
            return Loading(message = body.error)
        }
        return Success(body)
    }

    // The converter is built only on the failure path, and a new one is built on each call.
    val gsonConverter: JsonConverter = GsonJsonConverter()

    return errorBody()?.let { responseErrorBody ->
        try {
            // The error body is consumed by string() and cannot be read again afterwards.
            val errorJson = responseErrorBody.string()
            // An empty body parses to null, and assigning it to the non-null map throws. That
            // exception is caught below, yielding Loading with no message.
            val map: Map<*, *> = gsonConverter.gson.fromJson(errorJson, Map::class.java)
            // For {"error":"Card declined"} the message is Card declined. For {"error":5}, Gson
            // yields a Double, the safe cast gives null, and the message is null.
            val message = map["error"] as? String
            Loading(message = message)
        } catch (e: Exception) {
            Loading()
        }
    } ?: Loading()
}

/**
 * Uses the same mapping as toPaymentResult, applied to the 3DS data reply.
 */
fun Response<PaymentData3dsPlainObject>.toPaymentData3dsResult(): NetworkResult<PaymentData3dsPlainObject> {
    if (isSuccessful) {
        val body = body() ?: return Loading()
        if (body.error != null) return Loading(message = body.error)
        return Success(body)
    }

    val gsonConverter: JsonConverter = GsonJsonConverter()

    return errorBody()?.let { responseErrorBody ->
        try {
            val errorJson = responseErrorBody.string()
            val map: Map<*, *> = gsonConverter.gson.fromJson(errorJson, Map::class.java)
            val message = map["error"] as? String
            Loading(message = message)
        } catch (e: Exception) {
            Loading()
        }
    } ?: Loading()
}
