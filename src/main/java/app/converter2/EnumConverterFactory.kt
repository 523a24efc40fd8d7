/*
 * Supplies Retrofit string converters for enum types, so enum parameters are written as their
 * SerializedName values rather than their constant names.
 */
package app.converter2

import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class EnumConverterFactory : Converter.Factory() {

    override fun stringConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        // Returning null tells Retrofit this factory does not handle the type, so other factories
        // are asked instead.
        if ((type !is Class<*>) || !type.isEnum) {
            return null
        }
        return Converter<Any, String> { toStringValue(it) }
    }

    private fun toStringValue(item: Any?): String? = (item as Enum<*>).readAnnotationValue()
}
