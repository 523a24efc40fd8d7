/*
 * Holds fixed sample data that Compose previews render in place of loaded content.
 */
package level.travel.presentation

import level.travel.model.dto.TopHotelsTestimonialDto

/** Sample data for Compose previews. */
object PreviewConstants {
    /**
     * One testimonial with id, rating, author, city, date and text set, for previews.
     */
    val TEST_TOP_HOTELS_TESTIMONIAL_DATA = TopHotelsTestimonialDto(
        id = "1",
        rating = 4.5,
        author = "Гость",
        city = "Москва",
        date = "12.06.2024",
        content = "Чистые номера, приветливый персонал и хороший пляж рядом с отелем."
    )
}
