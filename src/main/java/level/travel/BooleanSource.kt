/*
 * Supplies one on/off value through isEnabled; EnabledFlag returns a fixed one.
 */
package level.travel

interface BooleanSource {
    fun isEnabled(): Boolean
}
