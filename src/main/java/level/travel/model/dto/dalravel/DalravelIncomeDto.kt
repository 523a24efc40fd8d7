/*
 * Wraps one nullable income string, kept as text rather than a number.
 */
package level.travel.model.dto.dalravel

class DalravelIncomeDto(
    val income: String?
)
