/*
 * One shared default duration of thirty seconds for callers to reuse.
 */
package app.defaults

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

object DefaultDurations {

    val duration: Duration = 30.seconds
}
