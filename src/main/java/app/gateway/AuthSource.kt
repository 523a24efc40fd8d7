package app.gateway

import io.reactivex.Completable

interface AuthSource {
    /**
     * Returns Completable. Current state is queried separately through isAuthenticated.
     */
    fun authenticate(authToken: String): Completable
    fun isAuthenticated(): Boolean
}
