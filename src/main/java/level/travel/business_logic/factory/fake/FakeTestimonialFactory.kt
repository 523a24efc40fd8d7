/*
 * Builds two fixed testimonials whose creation dates come from a small Calendar helper. Only the
 * time of day inside those dates changes from call to call.
 */
package level.travel.business_logic.factory.fake

import java.util.Calendar
import java.util.Date

import level.travel.model.dto.RandomTestimonialDto

/**
 * Stateless singleton; createDate is its only helper.
 */
object FakeTestimonialFactory {
  /**
   * Arguments arrive in day, month, year order but go to Calendar in year, month, day order. The
   * month is zero-based, so createDate(10, 6, 2019) falls in the seventh month.
   */
  private fun createDate(day: Int, month: Int, year: Int): Date {
    // getInstance starts from the current moment in the default time zone, and set below changes
    // only year, month and day. The hours, minutes, seconds and milliseconds therefore keep the
    // call time, so the result is not fixed to midnight.
    val calendar = Calendar.getInstance()

    calendar.set(year, month, day)

    // Wraps the calendar's epoch milliseconds, which is the same instant the calendar holds.
    return Date(calendar.timeInMillis)
  }

  /**
   * The long content is built from three string literals joined with +, with the spacing placed at
   * the start of the next piece.
   */
  fun createFirstTestimonial(): RandomTestimonialDto {
    return RandomTestimonialDto(
      id = 0,
      title = "купил(а) тур в Египет на 4 ночи",
      content = "Отель рекомендую, шведский стол был отличным, уборка в номере была как по часам." +
          " Особенно понравился пляж, очень хорошо убран и удобный заход в море. А ещё, хотела поделиться впечатлениями." +
          " Уборка в номере была как по часам. Особенно понравился пляж, очень хорошо",
      clientName = "Игорь П.",
      clientPhoto = "https://assets.example/static/random_client_pic_15.jpg",
      createdAt = createDate(10, 6, 2019),
    )
  }

  /**
   * Its creation date is built with createDate(25, 3, 2022); month 3 is zero-based, so it falls in
   * the fourth month.
   */
  fun createSecondTestimonial(): RandomTestimonialDto {
    return RandomTestimonialDto(
      id = 1,
      title = "купил(а) тур в Египет на 10 ночей",
      content = "Отель рекомендую, шведский стол был отличным, уборка в номере была как по часам",
      clientName = "Ольга К.",
      clientPhoto = "https://assets.example/static/random_client_pic_11.jpg",
      createdAt = createDate(25, 3, 2022),
    )
  }
}
