/*
 * Builds one sample Pension from fixed values, and lets a caller override one id and the hotel
 * label list. When no labels are given, two default labels come from FakeHotelLabels.
 */
package level.travel.business_logic.factory.fake

import java.util.Date

import level.travel.model.dto.AvailabilityDto
import level.travel.model.dto.HotelLabelDto
import level.travel.model.dto.Pension
import level.travel.model.enums.Availability
import level.travel.model.plain_object.PriceCheapType

object FakePensionFactory {

  /**
   * additionalId, 7 by default, is passed as the eleventh positional argument. A null label list,
   * whether omitted or passed explicitly, is replaced by the defaults, while an empty list is kept
   * as given and yields no labels.
   */
  fun createPension(
    additionalId: Int = 7,
    additionalHotelLabels: List<HotelLabelDto>? = null
  ): Pension {
    // Flight availability is LOTS and hotel availability is MEDIUM; the third positional field
    // stays null.
    val availability = AvailabilityDto(
      flight = Availability.LOTS,
      hotel = Availability.MEDIUM,
      null
    )
    // All arguments are positional, so this call depends on the parameter order of Pension. Date()
    // stamps the current time, so the results of two calls are not equal in that field.
    return Pension(
      null,
      "08-e756eea9d0291eace63f345d14a34bbe",
      "",
      "Какое-то описание",
      6,
      "ICS Travel",
      4257403,
      true,
      null,
      Date(),
      additionalId,
      653400.0,
      6300,
      PriceCheapType.FIRE,
      true,
      "123",
      listOf(),
      availability,
      additionalHotelLabels ?: defaultHotelLabels(),
      42574,
      null,
      "AI",
      "AI",
      "Стандартный (двуспальная кровать)",
      null,
      null
    )
  }

  /**
   * Builds a new list on every call, so changes to one pension's labels do not carry over to
   * another.
   */
  private fun defaultHotelLabels(): List<HotelLabelDto> {
    return listOf(
      FakeHotelLabels.createTagLabel(),
      FakeHotelLabels.createWorseThanOthersLabel(),
    )
  }
}
