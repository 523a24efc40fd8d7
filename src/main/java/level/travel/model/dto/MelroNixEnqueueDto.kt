/*
 * Holds a tick, a request id, a progress value and a size together.
 */
package level.travel.model.dto

class MelroNixEnqueueDto(val tick: Long, val requestId: String, val progress: Float, val size: Int)
