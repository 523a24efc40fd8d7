/*
 * Implements BooleanSource with a value fixed at construction and never changed.
 */
package level.travel

class EnabledFlag(private val enabled: Boolean) : BooleanSource {
    override fun isEnabled() = enabled
}
