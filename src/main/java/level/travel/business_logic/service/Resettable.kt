/*
 * One-method contract for objects whose state can be reset.
 */
package level.travel.business_logic.service

interface Resettable {
    fun reset()
}
