package level.travel.model.plain_object

import f8.c_2
import java.io.Serializable

/**
 * Every field is nullable, including id, and there is no explicit serialVersionUID.
 */
class HotelImagePlainObject(
    @c_2("id")
    val id: Int?,
    @c_2("x90")
    val x90: String?,
    @c_2("x180")
    val x180: String?,
    @c_2("x180x132")
    val x180x132: String?,
    @c_2("x250")
    val x250: String?,
    @c_2("x270x200")
    val x270x200: String?,
    @c_2("x500")
    val x500: String?,
    @c_2("x900")
    val x900: String?,
) : Serializable
