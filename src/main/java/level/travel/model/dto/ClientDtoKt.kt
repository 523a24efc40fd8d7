@file:JvmName("ClientDtoKt")

package level.travel.model.dto

/**
 * Callable on a null receiver, and a null client counts as not authenticated.
 */
fun ClientDto?.isAuthenticate(): Boolean {
    return this != null && this.authToken != null
}
