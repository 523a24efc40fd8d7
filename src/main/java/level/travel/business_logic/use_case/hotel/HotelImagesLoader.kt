/*
 * Models an image loader as a suspending function from Int to images.
 */
package level.travel.business_logic.use_case.hotel

import level.travel.model.dto.HotelImageDto

interface HotelImagesLoader : suspend (Int) -> List<HotelImageDto>
