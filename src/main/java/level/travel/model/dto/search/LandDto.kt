/*
 * Pairs optional search parameters with a required redirect URL string.
 */
package level.travel.model.dto.search

import level.travel.model.plain_object.wishlist.SearchParamsPlainObject

class LandDto(val searchParams: SearchParamsPlainObject?, val redirectUrl: String)
