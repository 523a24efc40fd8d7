/*
 * Room table for client account data, mapped to and from ClientPlainObject. The generated innerId
 * is the primary key, while the service id sits in a separate column under a unique index, so two
 * rows cannot share one service id. The extra block is flattened into three nullable columns on
 * write and rebuilt from them on read.
 */
package level.travel.model.room_object

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import level.travel.model.plain_object.client.ClientExtraPlainObject
import level.travel.model.plain_object.client.ClientPlainObject

@Entity(indices = [Index(value = ["service_number"], unique = true)])
open class ClientRoomObject() {
    companion object {
        const val CLIENT_ID = -1
    }

    @PrimaryKey(autoGenerate = true)
    var innerId: Int = -1

    /**
     * The Kotlin property id maps to service_number, the column the unique index covers, so
     * inserting a second row with the same value conflicts.
     */
    @ColumnInfo(name = "service_number")
    var id: Int = 0

    var uid: String? = null
    var provider: String? = null
    var name: String? = null
    var surname: String? = null

    @ColumnInfo(name = "phone_number")
    var phoneNumber: String? = null
    var bonusScore: Int? = null
    var wishListId: String? = null
    var email: String? = null
    var avatar: String? = null
    var authToken: String? = null

    @ColumnInfo(name = "extra_tourists")
    var extraTourists: Int? = null

    @ColumnInfo(name = "extra_orders")
    var extraOrders: Int? = null

    @ColumnInfo(name = "extra_countries")
    var extraCountries: Int? = null

    @ColumnInfo(name = "token")
    var token: String? = null


    /**
     * Always sets success = true, and innerId is not carried into the plain object.
     */
    open fun toPlain(): ClientPlainObject {
        // An extra object is built every time, even when all three extra columns are null.
        return ClientPlainObject(
            id, uid, provider, name, surname, phoneNumber, bonusScore,
            wishListId, email, avatar, authToken,
            extra = ClientExtraPlainObject(extraTourists, extraOrders, extraCountries),
            token = token,
            success = true
        )
    }

    /**
     * Copies every field except innerId, which keeps its default; a null extra leaves all three
     * extra columns null, so a later toPlain returns an extra holding three nulls instead of null.
     */
    constructor(plainObject: ClientPlainObject) : this() {
        this.id = plainObject.id
        this.uid = plainObject.uid
        this.provider = plainObject.provider
        this.name = plainObject.name
        this.surname = plainObject.surname
        this.phoneNumber = plainObject.phoneNumber
        this.bonusScore = plainObject.bonusScore
        this.wishListId = plainObject.wishListId
        this.email = plainObject.email
        this.avatar = plainObject.avatar
        this.authToken = plainObject.authToken
        this.extraTourists = plainObject.extra?.tourists
        this.extraOrders = plainObject.extra?.orders
        this.extraCountries = plainObject.extra?.countries
        this.token = plainObject.token
    }
}
