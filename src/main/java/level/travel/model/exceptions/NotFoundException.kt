/*
 * Plain not-found exception with no message and no cause.
 */
package level.travel.model.exceptions

class NotFoundException : Exception()
