/*
 * Reads the SerializedName value on an enum constant's field, returning null when the field has no
 * such annotation or, after logging, when the lookup throws.
 */
package app.converter2

import com.google.gson.annotations.SerializedName
import level.travel.TravelLogger

fun <E : Enum<*>> E.readAnnotationValue(): String? = try {
    javaClass.getField(name)
        .getAnnotation(SerializedName::class.java)
        ?.value
} catch (error: NoSuchFieldException) {
    TravelLogger.recordException(error)
    null
}
