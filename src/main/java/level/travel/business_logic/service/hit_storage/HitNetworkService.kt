/*
 * Retrofit API whose postTrack POSTs a TrackRequestDTO body to the relative path "track" and
 * returns an unexecuted Call.
 */
package level.travel.business_logic.service.hit_storage

import level.travel.model.hit_storage.dto.TrackRequestDTO
import level.travel.model.hit_storage.dto.TrackResultDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface HitNetworkService {
    @POST("track")
    fun postTrack(@Body request: TrackRequestDTO): Call<TrackResultDTO>
}
