/*
 * Ignores the ClientDto and sets the shared wasAuth flag, so any holder of the same Ref then reads
 * true.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import kotlin.jvm.internal.Ref
import level.travel.model.dto.ClientDto

internal class ClientAuthMarker(private val wasAuth: Ref.BooleanRef) : (ClientDto) -> Unit {
    override operator fun invoke(client: ClientDto) {
        wasAuth.element = true
    }
}
