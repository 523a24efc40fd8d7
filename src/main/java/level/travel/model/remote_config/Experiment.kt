/*
 * Carries one named experiment with its variant and a Serializable value, and makes it Parcelable
 * so it can pass between Android components. writeToParcel writes name, variant, then value, and
 * CREATOR reads them back in that same order, so the two must change together.
 */
package level.travel.model.remote_config

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

class Experiment<T : Serializable>(val name: String, val variant: String, val value: T) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
        out.writeString(this.variant)
        out.writeSerializable(this.value)
    }

    override fun toString() = "Experiment(name=$name, variant=$variant, value=$value)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Experiment<*>> {
            // Each !! throws if its slot reads back as null; the generic type is not written to
            // the parcel, so the result is typed Experiment<Serializable>.
            override fun createFromParcel(parcel: Parcel): Experiment<Serializable> =
                Experiment(parcel.readString()!!, parcel.readString()!!, parcel.readSerializable()!!)

            override fun newArray(size: Int): Array<Experiment<*>?> = arrayOfNulls(size)
        }
    }
}
