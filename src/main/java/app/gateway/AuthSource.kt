package app.gateway

import tb.a_2

interface AuthSource {
    /**
     * Returns a_2. Current state is queried separately through isAuthenticated.
     */
    fun authenticate(authToken: String): a_2
    fun isAuthenticated(): Boolean
}
