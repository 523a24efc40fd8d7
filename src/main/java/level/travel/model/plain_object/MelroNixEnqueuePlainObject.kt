package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

/**
 * Enqueued feed search. toTourRequest turns it into a TourRequestPlainObject.
 */
class MelroNixEnqueuePlainObject(
        @SerializedName("request_id") val requestId: String,
        @SerializedName("status") val status: MelroNixOperatorStatusList,
        @SerializedName("search_params") val searchParams: MelroNixEnqueueSearchParams
)
