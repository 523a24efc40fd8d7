package api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query
import level.travel.model.plain_object.wishlist.WishListCreateRequestPlainObject
import level.travel.model.plain_object.wishlist.WishListDropRequestPlainObject
import level.travel.model.plain_object.wishlist.WishListResponsePlainObject
import tb.v_2

interface WishListApi {

    /**
     * POST with both ids in the query and no body.
     */
    @POST("wishlist/merge")
    fun mergeWishList(@Query("id") id: String,
                      @Query("mergable_id") mergableId: String): v_2<WishListResponsePlainObject>

    @GET("wishlist/read")
    fun readWishList(@Query("id") id: String): v_2<WishListResponsePlainObject>

    @HTTP(method = "DELETE", path = "wishlist/destroy", hasBody = true)
    fun destroyWishList(@Body request: WishListDropRequestPlainObject): v_2<WishListResponsePlainObject>

    @POST("wishlist/create")
    fun createWishList(@Body request: WishListCreateRequestPlainObject): v_2<WishListResponsePlainObject>

    /**
     * Same body type as destroyWishList; only the path differs.
     */
    @HTTP(method = "DELETE", path = "wishlist/remove", hasBody = true)
    fun removeWishList(@Body request: WishListDropRequestPlainObject): v_2<WishListResponsePlainObject>
}
