package level.travel.presentation.user_story.client_profile.client_profile_edit

import java.io.File

import level.travel.model.dto.ClientDto
import level.travel.model.plain_object.client.ClientUpdatePlainObject
import level.travel.model.plain_object.wishlist.WishListResponsePlainObject

import tb.a_2
import tb.v_2

interface ClientProfileEditRepository {

    fun loadWishList(): v_2<WishListResponsePlainObject>

    /**
     * updateClient identifies the client by a separate clientId argument.
     */
    fun updateClient(clientId: String, client: ClientUpdatePlainObject): a_2

    fun checkClientUnique(client: ClientDto): v_2<Boolean>

    /**
     * The avatar is uploaded as a local file, separately from updateClient.
     */
    fun uploadAvatar(clientId: String, file: File): a_2
}
