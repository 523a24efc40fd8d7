/*
 * Turns a wish-list response into typed hotel, search or package entries, each carrying the entry
 * id and the search query as its title. Entries of unlisted types, and hotel or package entries
 * missing their id, are dropped.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.wish_list.WishListDto
import level.travel.model.dto.wish_list.WishListHotelDto
import level.travel.model.dto.wish_list.WishListPackageDto
import level.travel.model.dto.wish_list.WishListSearchDto
import level.travel.model.enums.wish_list.WishListType
import level.travel.model.plain_object.wishlist.WishListResponsePlainObject

internal object WishListMapper {
    fun toWishListDtos(from: WishListResponsePlainObject): List<WishListDto> {
        // mapNotNull drops every null the when returns, so the result can be shorter than contents
        // but keeps their order.
        return from.contents.mapNotNull { content ->
            val title = content.searchParams.query
            when (content.type) {
                // A hotel entry without hotelId yields null and is skipped; package entries
                // without packageId are handled the same way.
                WishListType.HOTEL -> content.hotelId?.let { hotelId ->
                    WishListHotelDto(
                        hotelId = hotelId,
                        searchQuery = title,
                        wishListId = content.id
                    )
                }

                WishListType.SEARCH -> WishListSearchDto(
                    searchQuery = title,
                    wishListId = content.id
                )

                WishListType.PACKAGE -> content.packageId?.let { packageId ->
                    WishListPackageDto(
                        packageId = packageId,
                        searchQuery = title,
                        wishListId = content.id
                    )
                }

                else -> null
            }
        }
    }
}
