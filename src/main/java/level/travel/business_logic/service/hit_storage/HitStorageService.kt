/*
 * Turns tracking calls into analytics hits, keeps them locally and uploads them in batches. Every
 * public track method ends in reportEvent. On the executor, reportEvent merges the caller's params
 * with app, affiliate and session data, wraps them in a HitHSDTO and builds an UNSENT room object
 * holding it as JSON; only if analytics is enabled is that object stored and sendPendingHits
 * started. sendPendingHits takes UNSENT batches, marks them SENDING and posts them. Sent batches
 * go to countHits, while a failed batch is marked UNSENT again and stops the loop. A uuid returned
 * by the server is saved and read back into later hits.
 */
package level.travel.business_logic.service.hit_storage

import android.os.Build
import factory.AffiliateMarkerService
import level.travel.BooleanConstants
import level.travel.INetworkListener
import level.travel.JsonConverter
import level.travel.TravelLogger
import level.travel.business_logic.service.RemoteConfigService
import level.travel.business_logic.service.client.IClientLocalService
import level.travel.model.dto.TrafficSourceDto
import level.travel.model.hit_storage.LTHitStorageConstants
import level.travel.model.hit_storage.dto.HitContextHSDTO
import level.travel.model.hit_storage.dto.HitHSDTO
import level.travel.model.hit_storage.dto.HitTypeHSDTO
import level.travel.model.hit_storage.dto.PageHSDTO
import level.travel.model.hit_storage.dto.TrackRequestDTO
import level.travel.model.hit_storage.dto.UserHSDTO
import level.travel.model.room_object.HitRoomObject
import level.travel.model.room_object.HitStatus
import level.travel.presentation.SessionController
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class HitStorageService(
    private val hitLocalService: HitLocalService,
    private val clientLocalService: IClientLocalService,
    private val hitNetworkService: HitNetworkService,
    private val afltService: AffiliateMarkerService,
    private val executor: HitExecutor,
    private val gsonProvider: JsonConverter,
    private val sessionProvider: SessionController,
    private val networkListener: INetworkListener,
    private val remoteConfigService: RemoteConfigService,
) : HitStorage {

    companion object {
        private const val TAG = "HitStorageService"
    }

    private val appData: Map<String, Any?> by lazy {
        mapOf(
            "version" to "2.0.0.5020000",
            "build" to "5020000",
            "device" to Build.MODEL,
            "system_name" to "Android",
            "system_version" to Build.VERSION.SDK_INT.toString()
        )
    }

    private val sourceStore: String by lazy {
        "google_play"
    }

    /**
     * putAll lets these values replace same-named keys from the caller's params: a params entry
     * "device" is overwritten by Build.MODEL. The affiliate key is added only when the marker
     * service returns a non-null mark.
     */
    private fun putBaseParams(map: MutableMap<String, Any?>) {
        map.putAll(appData)
        afltService.get()?.mark?.also {
            map["affiliate"] = it
        }
    }

    /**
     * Session values go first and the caller's custom_params second, so the caller wins on a
     * duplicate key: custom_params {"session_type": "x"} keeps "x". A custom_params value that is
     * not a Map is replaced by the session values alone.
     */
    private fun putSessionParams(map: MutableMap<String, Any?>) {
        val paramsMap = gsonProvider.toWildcardMap(
            mapOf(
                "session_from" to sessionProvider.from,
                "session_type" to sessionProvider.type,
                "source_store" to sourceStore,
                "experiment_new_search" to remoteConfigService.experiment.variant,
            )
        )

        val customParams = map["custom_params"] as? Map<String, Any?>
        map["custom_params"] = paramsMap + (customParams ?: emptyMap())
    }

    /**
     * Runs after a batch was sent; sendPendingHits ignores its Int result.
     */
    private fun countHits(
        hits: List<HitRoomObject>,
    ): Int {
        return hitLocalService.deleteHits(hits)
    }

    // Falls back to a single hit when a batch of five cannot be read
    private fun fetchUnsentHits() = runCatching {
        getUnsentHits(LTHitStorageConstants.EventGroupSize)
    }.recoverCatching {
        getUnsentHits(LTHitStorageConstants.EventGroupSizeFallback)
    }.recoverCatching {
        // Reached only when both reads fail; the empty list ends the send loop as if nothing were
        // pending.
        TravelLogger.recordException(Exception("Failed to fetch hits", it), TAG)
        emptyList()
    }.getOrElse {
        emptyList()
    }

    private fun getUnsentHits(limit: Int): List<HitRoomObject> {
        return hitLocalService.getHitsByStatus(HitStatus.UNSENT, limit)
    }

    private fun reportEvent(
        eventName: String,
        page: PageHSDTO?,
        params: Any,
        eventType: HitTypeHSDTO,
    ) {
        // Everything below runs inside the executor's task, so the track methods return before the
        // hit is built, stored or sent.
        executor.execute {
            val uuid = hitLocalService.uuid
            val map: MutableMap<String, Any?> = gsonProvider.toMap(params).toMutableMap()

            putBaseParams(map)
            putSessionParams(map)

            val client = clientLocalService.getClient()

            val user = UserHSDTO(
                userId = uuid,
                clientId = client?.id,
                googleClientId = null
            )
            // trackEvent and trackPageView pass no page, so their hits get this placeholder page
            // titled with the event name.
            val hitPage = page ?: PageHSDTO(
                url = "https://tours.example",
                title = eventName,
            )
            val context = HitContextHSDTO(
                locale = Locale.getDefault().country,
                timezone = Calendar.getInstance().timeZone.displayName,
                page = hitPage,
                trafficSource = hitLocalService.trafficSource()
            )
            val hit = HitHSDTO(
                hitContext = context,
                uuid = uuid,
                createdAt = TimeUnit.MILLISECONDS.toSeconds(Date().time),
                hitType = eventType,
                name = eventName,
                properties = map,
                trackerId = "890321",
                user = user,
            )
            // Kept as serialized JSON; sendHits parses it back into HitHSDTO for the request.
            val hitRoomObject = HitRoomObject(
                hitAsJson = gsonProvider.gson.toJson(hit),
                status = HitStatus.UNSENT,
            )
            // With analytics disabled, the hit is built but neither stored nor sent.
            if (BooleanConstants.ANALYTICS_ENABLED) {
                hitLocalService.insertHit(hitRoomObject)
                sendPendingHits()
            }
        }
    }

    private fun resetSendingHits() {
        hitLocalService.resetSendingHits()
    }

    /**
     * Network errors, JSON parsing errors and the error-response exception below all become a
     * failed Result for sendPendingHits to handle.
     */
    private fun sendHits(hits: List<HitRoomObject>) = runCatching {

        TravelLogger.debug("Send: hits=${hits.size}", tag = TAG)

        // Reads this class's uuid property, which is the value last saved in local storage.
        val uuid = uuid
        val response = hitNetworkService.postTrack(
            TrackRequestDTO(
                hits = hits.map {
                    gsonProvider.gson.fromJson(
                        it.hitAsJson,
                        HitHSDTO::class.java
                    )
                },
                uuid = uuid
            )
        ).execute()

        val body = response.body()

        // Even a 2xx response fails when its body is missing or its success flag is not true.
        if (response.isSuccessful.not() || body?.success != true) {
            throw Exception("Error response: isSuccessful=${response.isSuccessful}, success: ${body?.success}")
        }

        // A uuid in the reply replaces the stored one and becomes the session token; a reply
        // without one leaves both unchanged.
        body?.uuid?.let {
            hitLocalService.saveUuid(it)
            sessionProvider.setToken(it)
        }
    }

    /**
     * Status is changed in memory and persisted before the request is made. Hits left SENDING by
     * an interrupted run are therefore returned to UNSENT by the next sendPendingHits.
     */
    private fun markSending(hits: List<HitRoomObject>): List<HitRoomObject> {
        hits.forEach {
            it.status = HitStatus.SENDING
        }
        hitLocalService.updateHits(hits)
        return hits
    }

    private fun markUnsent(hits: List<HitRoomObject>): List<HitRoomObject> {
        hits.forEach {
            it.status = HitStatus.UNSENT
        }
        hitLocalService.updateHits(hits)
        return hits
    }

    override fun trackPageView(screenName: String) {
        reportEvent(screenName, null, emptyMap<String, Any>(), HitTypeHSDTO.PAGE_VIEW)
    }

    override fun saveTrafficSource(trafficSource: TrafficSourceDto) {
        hitLocalService.saveTrafficSource(trafficSource)
    }

    override fun trackEvent(
        eventName: String,
        params: Any,
    ) {
        reportEvent(eventName, null, params, HitTypeHSDTO.EVENT)
    }

    override val uuid: String?
        get() = hitLocalService.uuid

    override fun trackHit(
        name: String,
        type: HitTypeHSDTO,
        page: PageHSDTO,
        params: Any,
    ) {
        reportEvent(name, page, params, type)
    }

    /**
     * Also called after each stored hit in reportEvent; it sends synchronously on the calling
     * thread.
     */
    fun sendPendingHits() {

        // When offline, nothing is read and pending hits wait for a later call.
        if (networkListener.state.isDisconnected()) {
            return
        }

        // Must come before the loop, so that hits stranded in SENDING by an earlier run are
        // fetched again.
        resetSendingHits()

        TravelLogger.info(
            "Send hits: total=${hitLocalService.countAllHits()}",
            tag = TAG
        )


        // The loop ends because each fetched batch leaves UNSENT status: sent batches are not
        // reset before the next fetch, and the first failed batch ends the method.
        while (true) {
            val hits = fetchUnsentHits()
            if (hits.isEmpty()) {
                break
            }

            markSending(hits)
                .let(::sendHits)
                .onFailure {
                    TravelLogger.recordException(Exception("Failed to send hits.", it), TAG)
                    // This return leaves sendPendingHits, and any later UNSENT batches wait for
                    // the next call.
                    markUnsent(hits)
                    return
                }
                .onSuccess {
                    TravelLogger.info(
                        "Success sent hits: count=${hits.size}",
                        tag = TAG
                    )
                    countHits(hits)
                }
        }
    }
}
