/*
 * Deep-link failure holding an optional path, the link provider and an error text; toString prints
 * all three.
 */
package level.travel.model.exceptions

import level.travel.model.enums.LinkProvider

class DeepLinkException(
    val path: String?,
    val provider: LinkProvider,
    val error: String
) : Throwable() {
    override fun toString(): String {
        return "DeeplinkException { path: $path, provider: $provider, error: $error }"
    }
}
