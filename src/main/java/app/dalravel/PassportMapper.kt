/*
 * Maps a passport section to a DocumentPO, or to null when the section is absent.
 */
package app.dalravel

import app.format.FieldFormatter
import level.travel.model.dto.dalravel.DalravelPassportDto
import level.travel.model.plain_object.pay_late.DocumentPO

internal object PassportMapper {

    fun map(dto: DalravelPassportDto?): DocumentPO? =
        dto?.let {
            // The first field joins serial and number with +. The issue date goes through
            // FieldFormatter.formatDate.
            DocumentPO(
                it.serial + it.number,
                FieldFormatter.formatDate(it.date),
                it.issuer,
                it.code
            )
        }
}
