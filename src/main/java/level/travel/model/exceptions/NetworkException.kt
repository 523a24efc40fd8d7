/*
 * Network failure that wraps a possibly null cause under a fixed message.
 */
package level.travel.model.exceptions

class NetworkException (
    error: Throwable?
): Exception("Network error", error)
