/*
 * Bundles the lt and topHotels testimonial lists with an optional error; by default the lists are
 * empty and the error is null.
 */
package level.travel.model.dto

class HotelTestimonialsDto(
    val lt: List<LtHotelTestimonialDto> = emptyList(),
    val topHotels: List<TopHotelsTestimonialDto> = emptyList(),
    val error: Throwable? = null
)
