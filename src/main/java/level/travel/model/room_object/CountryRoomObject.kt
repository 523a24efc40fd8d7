/*
 * Room table row for a country, converting to and from CountryPlainObject with the visa type kept
 * in embedded columns prefixed v_.
 */
package level.travel.model.room_object

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import level.travel.model.plain_object.CountryPlainObject
import level.travel.model.plain_object.CountryVisaType

@Entity
open class CountryRoomObject(
    @PrimaryKey
    val id: Int,
    val nameRu: String,
    val nameEn: String,
    val iso2: String,
    val priority: Int,
    val passportFormat: String?,
    val imageUrl: String?,
    val closed: Boolean,
    @Embedded(prefix = "v_")
    val visa: VisaRoomObject
) {
    /**
     * The third slot gets null because no column stores it, so that field is lost after a save and
     * load; closed is passed before imageUrl here, so keep this order matched to the plain
     * constructor.
     */
    open fun toPlain(): CountryPlainObject = CountryPlainObject(
        id,
        nameRu,
        null,
        nameEn,
        iso2,
        priority,
        passportFormat,
        closed,
        imageUrl,
        CountryVisaType(visa.id, visa.type, visa.description)
    )

    /**
     * The visa is required here: visaType is read without a null check and fills the non-null
     * embedded visa.
     */
    constructor(country: CountryPlainObject) : this(
        id = country.id,
        nameRu = country.nameRu,
        nameEn = country.nameEn,
        iso2 = country.iso2,
        priority = country.priority,
        passportFormat = country.passportFormat,
        imageUrl = country.imageUrl,
        closed = country.closed,
        visa = VisaRoomObject(
            country.visaType.id,
            country.visaType.type,
            country.visaType.description
        )
    )
}
