/*
 * Writes a Boolean to a Parcel as the Int 1 or 0; only 1 reads back as true.
 */
package level.travel.presentation.util.extensions

import android.os.Parcel

fun Parcel.readBoolean(): Boolean {
    return readInt() == 1
}

fun Parcel.writeBoolean(value: Boolean) {
    writeInt(if (value) 1 else 0)
}
