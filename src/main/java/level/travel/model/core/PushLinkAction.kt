/*
 * LinkAction for links from a push message, also carrying optional message and button keys that
 * are null by default.
 */
package level.travel.model.core

import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize
import level.travel.model.enums.LinkProvider

/**
 * Unlike LinkAction, provider has no default here; link and provider override the parent's
 * properties and are passed up to its constructor.
 */
@Parcelize
@Stable
class PushLinkAction(
    override val link: String,
    override val provider: LinkProvider,
    val mindBoxMessageUniqueKey: String? = null,
    val mindBoxButtonUniqueKey: String? = null
) : LinkAction(
    link = link,
    provider = provider
) {
    /**
     * Also prints both keys, which the parent's toString omits.
     */
    override fun toString() = "PushLinkAction { " +
            "link: $link, " +
            "provider: $provider, " +
            "mindBoxMessageUniqueKey: $mindBoxMessageUniqueKey, " +
            "mindBoxButtonUniqueKey: $mindBoxButtonUniqueKey " +
            "}"
}
