/*
 * Contract for starting a session, told whether the launch is cold.
 */
package level.travel.business_logic.use_case.core

interface SessionStarter {

    fun startSession(isCold: Boolean)
}
