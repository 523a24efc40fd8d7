/*
 * Posts tourist data for validation; the request object goes out as the body and the validation
 * result comes back as a Single.
 */
package api

import retrofit2.http.Body
import retrofit2.http.POST
import level.travel.model.plain_object.tourists.TouristValidateRequestPlainObject
import level.travel.model.plain_object.tourists.TouristValidateResponsePlainObject
import io.reactivex.Single

interface TouristsApi {
    @POST("tourists/validate")
    fun validateTourist(@Body request: TouristValidateRequestPlainObject): Single<TouristValidateResponsePlainObject>
}
