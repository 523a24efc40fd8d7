/*
 * Builds a fresh BooleanSource on each call, an EnabledFlag constructed with false.
 */
package app.config2

import level.travel.BooleanSource
import level.travel.EnabledFlag

class ConfigFactory {

    fun create(): BooleanSource = EnabledFlag(false)
}
