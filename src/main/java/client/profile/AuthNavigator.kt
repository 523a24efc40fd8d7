/*
 * Navigation contract that shows, resets or replaces a screen built from an optional ClientDto.
 */
package client.profile

import level.travel.model.dto.ClientDto

interface AuthNavigator {
    fun showAuth(lastDto: ClientDto?)

    fun resetAuth()

    fun replaceAuth(lastDto: ClientDto?)
}
