package level.travel.model.plain_object

import f8.c_2

/**
 * Enqueued feed search. toTourRequest turns it into a TourRequestPlainObject.
 */
class MelroNixEnqueuePlainObject(
        @c_2("request_id") val requestId: String,
        @c_2("status") val status: MelroNixOperatorStatusList,
        @c_2("search_params") val searchParams: MelroNixEnqueueSearchParams
)
