/*
 * Send state of a stored hit: not yet sent, or currently sending.
 */
package level.travel.model.room_object

enum class HitStatus {
    UNSENT, SENDING
}
