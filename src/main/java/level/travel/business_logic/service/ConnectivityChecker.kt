/*
 * Reports whether a network connection is currently available.
 */
package level.travel.business_logic.service

interface ConnectivityChecker {
    fun isConnected(): Boolean
}
