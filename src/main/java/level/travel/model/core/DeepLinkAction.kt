/*
 * A Parcelable link action that adds a deferred flag to a link and its provider. It writes the
 * link, then the provider's enum name, then an int for the flag.
 */
package level.travel.model.core

import android.os.Parcel
import android.os.Parcelable

import level.travel.model.enums.LinkProvider

class DeepLinkAction(
    override val link: String,
    override val provider: LinkProvider,
    val isDeferred: Boolean = false
) : LinkAction(link, provider) {

    override fun toString(): String =
        "DeepLinkAction { link: $link, provider: $provider, isDeferred: $isDeferred }"

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DeepLinkAction> = Creator()
    }

    class Creator : Parcelable.Creator<DeepLinkAction> {

        override fun createFromParcel(parcel: Parcel) = DeepLinkAction(
            link = parcel.readString()!!,
            provider = parcel.readString()!!.let { LinkProvider.valueOf(it) },
            isDeferred = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<DeepLinkAction?> = arrayOfNulls(size)
    }

    /**
     * This write order must match the read order in createFromParcel; changing one without the
     * other mixes up the fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(link)
        out.writeString(provider.name)
        // The flag is written as 1 or 0 and read back as "not 0".
        out.writeInt(if (isDeferred) 1 else 0)
    }
}
