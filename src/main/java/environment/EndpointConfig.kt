package environment

import level.travel.network.endpoint.Endpoint

/**
 * The backend in use and the base URL its requests go to.
 */
data class EndpointConfig(val endpoint: Endpoint, val url: String) {
    companion object {
        fun currentEndpoint(): Endpoint = Endpoint.PROD
    }
}
