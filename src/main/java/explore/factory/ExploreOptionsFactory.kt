/*
 * Creates explore options by passing 0 as the only constructor argument.
 */
package explore.factory

import options.ExploreOptions

object ExploreOptionsFactory {
    fun createOptions(): ExploreOptions =
        ExploreOptions(0)
}
