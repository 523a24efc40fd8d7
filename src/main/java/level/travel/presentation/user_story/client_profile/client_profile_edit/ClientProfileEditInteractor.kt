/*
 * Implements the profile-edit repository by delegating to the client and wish-list facades. Client
 * updates and avatar uploads share one path: the facade response becomes a NetworkResult, a
 * Success is saved locally before being passed on, and successOrError turns any other result into
 * a failed Completable. The wish list is reloaded by clearing local copies and then fetching by
 * the saved id.
 */
package level.travel.presentation.user_story.client_profile.client_profile_edit

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import level.travel.business_logic.facade.client.ClientFacade
import level.travel.business_logic.facade.wish_list.WishListFacadeApi
import level.travel.model.dto.ClientDto
import level.travel.model.exceptions.ApiException
import level.travel.model.plain_object.client.ClientResponse
import level.travel.model.plain_object.client.ClientUpdatePlainObject
import level.travel.model.plain_object.wishlist.WishListResponsePlainObject
import level.travel.network.Error
import level.travel.network.Loading
import level.travel.network.NetworkResult
import level.travel.network.Success
import level.travel.presentation.util.extensions.toNetworkResult
import java.io.File

class ClientProfileEditInteractor(
    private val clientFacade: ClientFacade,
    private val wishListFacade: WishListFacadeApi
) : ClientProfileEditRepository {
    override fun loadWishList(): Single<WishListResponsePlainObject> {
        // This runs when the method is called, not on subscription, so local lists are cleared
        // even if the returned Single is never subscribed.
        wishListFacade.clearLocalWishLists()
        return wishListFacade.fetchWishList(wishListFacade.getSavedWishListId())
            .subscribeOn(Schedulers.io())
    }

    override fun updateClient(token: String, client: ClientUpdatePlainObject): Completable {
        return clientFacade.updateClient(token, client)
            .map { it.toNetworkResult() }
            .flatMap(::saveClient)
            .successOrError()
    }

    override fun checkClientUnique(client: ClientDto): Single<Boolean> =
        clientFacade.logout(client)

    /**
     * The avatar file is deleted only after a Success has been saved locally; on any other result
     * or error the file is kept.
     */
    override fun uploadAvatar(token: String, avatarUri: File): Completable =
        clientFacade.updateAvatar(token, avatarUri)
            .map { it.toNetworkResult() }
            .flatMap(::saveClient)
            .doOnSuccess { if (it is Success) avatarUri.delete() }
            .successOrError()

    // Persists the client locally on success and passes the original result through.
    private fun saveClient(authResult: NetworkResult<ClientResponse>): Single<out NetworkResult<ClientResponse>> =
        when (authResult) {
            is Success -> clientFacade
                .saveLocalClient(authResult.data.client)
                .toSingleDefault(authResult)
            else -> Single.just(authResult)
        }

    // Turns any non-success result into an error of the resulting Completable.
    private fun Single<NetworkResult<ClientResponse>>.successOrError() = doOnSuccess {
        when (it) {
            is Error -> throw it.cause ?: IllegalStateException("network error")
            is Loading -> {
                val message = it.message
                val tags = it.tags
                // A message takes priority over tags. Duplicate tags collapse in the set, so tags
                // a and a give an ApiException with one tag. With neither a message nor tags, a
                // generic server error is thrown.
                when {
                    message != null -> throw IllegalStateException(message)
                    tags != null && tags.isNotEmpty() -> throw ApiException(setOf(*tags))
                    else -> throw IllegalStateException("server error")
                }
            }
            else -> Unit
        }
    }.ignoreElement()
}
