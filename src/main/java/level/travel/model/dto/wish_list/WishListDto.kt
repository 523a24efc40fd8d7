/*
 * Sealed base that holds a WishListType, a search query and a wish-list id.
 */
package level.travel.model.dto.wish_list

import level.travel.model.enums.wish_list.WishListType

sealed class WishListDto(
    val type: WishListType,
    val searchQuery: String,
    val wishListId: Int
)
