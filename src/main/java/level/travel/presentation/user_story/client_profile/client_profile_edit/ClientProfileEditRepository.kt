/*
 * Declares the data calls behind profile editing as RxJava streams: loading the wish list,
 * updating a client by id, checking a client for uniqueness, and uploading an avatar file for a
 * client id.
 */
package level.travel.presentation.user_story.client_profile.client_profile_edit

import java.io.File

import level.travel.model.dto.ClientDto
import level.travel.model.plain_object.client.ClientUpdatePlainObject
import level.travel.model.plain_object.wishlist.WishListResponsePlainObject

import io.reactivex.Completable
import io.reactivex.Single

interface ClientProfileEditRepository {

    fun loadWishList(): Single<WishListResponsePlainObject>

    fun updateClient(clientId: String, client: ClientUpdatePlainObject): Completable

    fun checkClientUnique(client: ClientDto): Single<Boolean>

    fun uploadAvatar(clientId: String, file: File): Completable
}
