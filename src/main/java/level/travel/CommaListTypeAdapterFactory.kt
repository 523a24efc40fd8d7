/*
 * A Gson factory that stores CommaList<T> as a single JSON string of comma-separated items. Gson's
 * adapter for the element type converts each item.
 */
package level.travel

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonToken

import java.lang.reflect.ParameterizedType

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import level.travel.network.CommaList
import level.travel.network.wrapCollection

class CommaListTypeAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, typeToken: TypeToken<T>): TypeAdapter<T>? {
        // Returning null lets Gson try its other factories for every other type.
        if (typeToken.rawType != CommaList::class.java) {
            return null
        }

        // Assumes a parameterized CommaList; a raw type would fail this cast with
        // ClassCastException.
        val listType = typeToken.type as ParameterizedType
        val elementType = TypeToken.get(listType.actualTypeArguments[0])
        @Suppress("UNCHECKED_CAST")
        val adapter = CommaListTypeAdapter(gson.getAdapter(elementType)) as TypeAdapter<T>
        return adapter
    }

    private class CommaListTypeAdapter<T>(
            private val elementTypeAdapter: TypeAdapter<T>
    ) : TypeAdapter<CommaList<T>>() {

        override fun read(reader: JsonReader): CommaList<T>? {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            // Each piece is wrapped in quotes and read as a JSON string. Pieces are not trimmed,
            // and an empty string gives one empty piece.
            return reader.nextString().split(",").map { elementTypeAdapter.fromJson("\"" + it + "\"") }.wrapCollection()
        }

        override fun write(out: JsonWriter, value: CommaList<T>?) {
            if (value == null) {
                out.nullValue()
            } else {
                // Each item is written with toJson and its outer quotes stripped. No escaping is
                // done, so an item containing a comma reads back as two items.
                out.value(value.joinToString(",") { elementTypeAdapter.toJson(it).removeSurrounding("\"") })
            }
        }
    }
}
