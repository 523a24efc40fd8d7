/*
 * Room table row for a city, converting to and from CityPlainObject with the visa details stored
 * in embedded columns prefixed v_.
 */
package level.travel.model.room_object

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import level.travel.model.plain_object.CityPlainObject
import level.travel.model.plain_object.CountryVisaType

@Entity
open class CityRoomObject(

    @PrimaryKey
    var id: Int,
    var nameRu: String,
    var nameRuForm1: String,
    var nameRuForm2: String,
    var nameEn: String,
    var iata: String?,
    var priority: Int,
    var iso2: String?,
    var closed: Boolean,
    @Embedded(prefix = "v_")
    val visa: VisaRoomObject?
) {

    /**
     * Null Russian name forms become empty strings because those columns are non-null; a missing
     * visa type leaves the whole embedded visa null.
     */
    constructor(plainObject: CityPlainObject) : this(
        id = plainObject.id,
        nameRu = plainObject.nameRu,
        nameRuForm1 = plainObject.nameRuForm1.orEmpty(),
        nameRuForm2 = plainObject.nameRuForm2.orEmpty(),
        nameEn = plainObject.nameEn,
        iata = plainObject.iata,
        priority = plainObject.priority,
        iso2 = plainObject.iso2,
        closed = plainObject.closed,
        visa = plainObject.visaType?.let {
            VisaRoomObject(it.id, it.type, it.description)
        }
    )

    /**
     * Two constructor slots get null because this row stores nothing for them, so those fields are
     * lost after a save and load, and name forms that were null come back as empty strings.
     */
    open fun toPlain(): CityPlainObject = CityPlainObject(
        id,
        nameRu,
        nameRuForm1,
        nameRuForm2,
        nameEn,
        iata,
        priority,
        iso2,
        null,
        null,
        visa?.let {
            CountryVisaType(it.id, it.type, it.description)
        },
        closed
    )
}
