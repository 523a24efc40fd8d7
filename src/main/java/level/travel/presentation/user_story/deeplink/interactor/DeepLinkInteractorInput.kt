/*
 * Stream adapters for DeepLinkInteractor: one wraps a fetched client order into a deep-link DTO,
 * and the other maps enqueue status results to tour request results.
 */
package level.travel.presentation.user_story.deeplink.interactor

import io.reactivex.Maybe
import io.reactivex.Single
import level.travel.model.dto.DeepLinkOrderDto
import level.travel.model.plain_object.MelroNixEnqueuePlainObject
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.model.plain_object.client.order.ClientOrderPlainObject
import level.travel.model.plain_object.toTourRequest
import level.travel.network.Error
import level.travel.network.Loading
import level.travel.network.NetworkResult
import level.travel.network.Success

/**
 * Each emitted order becomes a DTO holding the given token (null for anonymous lookups), the
 * order's pin and its id. An empty Maybe stays empty.
 */
internal fun Maybe<ClientOrderPlainObject>.processClientOrderResponse(authToken: String?): Maybe<DeepLinkOrderDto> =
    flatMap { clientOrder ->
        Maybe.just(
            DeepLinkOrderDto(
                authToken = authToken,
                pin = clientOrder.pin,
                orderId = clientOrder.id
            )
        )
    }

/**
 * Keeps the result variant: Success data converts via toTourRequest, Loading keeps its message and
 * Error keeps its cause. No thread change happens here.
 */
internal fun Single<NetworkResult<MelroNixEnqueuePlainObject>>.unwrap(): Single<NetworkResult<TourRequestPlainObject>> {
    return map { result ->
        when (result) {
            is Success -> {
                Success(result.data.toTourRequest())
            }
            is Loading -> {
                Loading(result.message)
            }
            is Error -> Error(result.cause)
        }
    }
}
