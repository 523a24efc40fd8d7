/*
 * Wraps a client callback as a function object, and invoking it forwards the ClientDto unchanged
 * to actionAfterAuth.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.model.dto.ClientDto

internal class ClientAuthAction(private val actionAfterAuth: (ClientDto) -> Unit) :
    (ClientDto) -> Unit {
    override operator fun invoke(client: ClientDto) = actionAfterAuth(client)
}
