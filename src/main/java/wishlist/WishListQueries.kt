package wishlist

import level.travel.model.dto.wish_list.WishListDto
import level.travel.model.dto.wish_list.WishListHotelDto
import level.travel.model.dto.wish_list.WishListSearchDto

/**
 * Wish-list entries saved for the search with this query.
 */
fun filterByQuery(wishLists: List<WishListDto>, query: String): List<WishListDto> =
    wishLists.filter { it.searchQuery == query }

/**
 * Hotels saved for the search with this query, by hotel id.
 */
fun List<WishListDto>.byHotelId(query: String): Map<Int, WishListHotelDto> =
    filterIsInstance<WishListHotelDto>().filter { it.searchQuery == query }.associateBy { it.hotelId }

fun mapWishListHotels(wishLists: List<WishListDto>, query: String): Map<Int, WishListHotelDto> =
    wishLists.byHotelId(query)

/**
 * The saved search itself (not a hotel of it) with this query, if any.
 */
fun findWishList(wishLists: List<WishListDto>, query: String): WishListDto? =
    wishLists.firstOrNull { it is WishListSearchDto && it.searchQuery == query }
