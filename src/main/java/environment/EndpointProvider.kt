package environment

/**
 * The base URL is the current endpoint's, unless the system property level.travel.api.url names
 * another one (a local backend, for example). It is read on every access.
 */
object EndpointProvider {
    const val URL_PROPERTY = "level.travel.api.url"

    val endpoint: EndpointConfig
        get() = EndpointConfig.currentEndpoint().let { EndpointConfig(it, urlOr(it.url)) }

    /** The URL that the property sets, or the given one when it is unset. */
    fun urlOr(url: String): String = System.getProperty(URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: url
}
