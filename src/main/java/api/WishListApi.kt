/*
 * Retrofit endpoints to create, read, merge, remove from and destroy wish lists, each returning a
 * WishListResponsePlainObject as a Single.
 */
package api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query
import level.travel.model.plain_object.wishlist.WishListCreateRequestPlainObject
import level.travel.model.plain_object.wishlist.WishListDropRequestPlainObject
import level.travel.model.plain_object.wishlist.WishListResponsePlainObject
import io.reactivex.Single

interface WishListApi {

    /**
     * Merge sends both ids as query parameters and has no request body.
     */
    @POST("wishlist/merge")
    fun mergeWishList(@Query("id") id: String,
                      @Query("mergable_id") mergableId: String): Single<WishListResponsePlainObject>

    @GET("wishlist/read")
    fun readWishList(@Query("id") id: String): Single<WishListResponsePlainObject>

    @HTTP(method = "DELETE", path = "wishlist/destroy", hasBody = true)
    fun destroyWishList(@Body request: WishListDropRequestPlainObject): Single<WishListResponsePlainObject>

    @POST("wishlist/create")
    fun createWishList(@Body request: WishListCreateRequestPlainObject): Single<WishListResponsePlainObject>

    @HTTP(method = "DELETE", path = "wishlist/remove", hasBody = true)
    fun removeWishList(@Body request: WishListDropRequestPlainObject): Single<WishListResponsePlainObject>
}
