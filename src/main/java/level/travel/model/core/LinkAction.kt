/*
 * Parcelable link paired with the provider that handles it, NONE when not given; open so
 * subclasses can add fields.
 */
package level.travel.model.core

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize
import level.travel.model.enums.LinkProvider

/**
 * Parcelize generates the Parcel code from the constructor properties link and provider.
 */
@Parcelize
@Stable
open class LinkAction(
    open val link: String,
    open val provider: LinkProvider = LinkProvider.NONE
) : Parcelable {
    override fun toString() = "LinkAction { " +
            "link: $link, " +
            "provider: $provider, " +
            "}"
}
