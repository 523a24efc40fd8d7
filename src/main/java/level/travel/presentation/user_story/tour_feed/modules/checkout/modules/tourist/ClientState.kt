/*
 * TouristState that carries one ClientDto for the tourist screen.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.tourist

import level.travel.model.dto.ClientDto

class ClientState(val client: ClientDto) : TouristState()
