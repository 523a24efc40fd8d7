/*
 * Fetches a client's notifications on the IO scheduler and maps the facade's Loading, Error or
 * Success result to DTOs. A 404 error becomes a marker exception, which the stream then recovers
 * to an empty list. Every other error fails the Result returned by load.
 */
package level.travel.business_logic.use_case.notifications

import kotlinx.coroutines.rx2.await
import level.travel.business_logic.facade.client.ClientFacade
import level.travel.business_logic.mapper.NotificationMapper
import level.travel.model.dto.NotificationDto
import level.travel.model.exceptions.NoNotificationsException
import level.travel.network.Error
import level.travel.network.Loading
import level.travel.network.Success
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class NotificationsLoadUseCase(
    private val clientFacade: ClientFacade,
) : NotificationsLoader {
    private fun fetchNotifications(clientId: String): Single<List<NotificationDto>> =
        clientFacade.getNotifications(clientId)
            .subscribeOn(Schedulers.io())
            .map { result ->
                when (result) {
                    is Loading -> throw RuntimeException(result.message)
                    is Error -> throw when (result.code) {
                        404 -> NoNotificationsException
                        else -> result.cause ?: RuntimeException("Network error")
                    }
                    is Success -> NotificationMapper.toNotifications(result.data.notifications)
                }
            }
            // A 404 means the client has no notifications: resolve to an empty list
            .onErrorResumeNext { error: Throwable ->
                if (error is NoNotificationsException) Single.just(listOf())
                else Single.error(error)
            }

    /**
     * await subscribes and suspends until the Single emits; runCatching turns any remaining error
     * into a failed Result.
     */
    override suspend fun load(clientId: String): Result<List<NotificationDto>> =
        runCatching { fetchNotifications(clientId).await() }
}
