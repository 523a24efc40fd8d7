package app.tls

import android.annotation.SuppressLint
import android.os.Build
import android.security.NetworkSecurityPolicy
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol
import app.socketadapter.AndroidCertificateChainCleaner
import app.socketadapter.DeferredSocketAdapter
import app.socketadapter.GmsSocketAdapters
import app.socketadapter.PlatformSocketAdapters
import app.socketadapter.ProviderSocketAdapters
import app.socketadapter.ReflectionFactories
import app.socketadapter.SocketAdapter
import app.certificate.CertificateChainCleaner

class Android10Platform : Platform() {

    // Only the adapters supported on this device are kept
    private val socketAdapters: List<SocketAdapter> = listOf(
        PlatformSocketAdapters.create(),
        DeferredSocketAdapter(ReflectionFactories.factory),
        DeferredSocketAdapter(ProviderSocketAdapters.factory),
        DeferredSocketAdapter(GmsSocketAdapters.factory)
    ).filter { it.isSupported() }

    override fun buildTrustManagerChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner {
        // Falls back to the base cleaner when the Android one cannot be built.
        return AndroidCertificateChainCleaner.build(trustManager)
            ?: super.buildTrustManagerChainCleaner(trustManager)
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // The first matching adapter wins, so list order sets precedence. With no match, no TLS
        // extensions are configured.
        socketAdapters.find { it.matchesSocket(sslSocket) }
            ?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    override fun selectProtocol(sslSocket: SSLSocket): String? {
        // Null when no adapter matches the socket.
        return socketAdapters.find { it.matchesSocket(sslSocket) }
            ?.getSelectedProtocol(sslSocket)
    }

    /**
     * NewApi is suppressed because buildIfSupported creates this class only on API 29 or later.
     */
    @SuppressLint("NewApi")
    override fun isCleartextTrafficPermitted(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    companion object {

        /**
         * Evaluated once, when the companion object is initialized.
         */
        private val supported = Platform.isAndroid() && Build.VERSION.SDK_INT >= 29

        fun buildIfSupported(): Platform? = if (isSupported()) Android10Platform() else null

        fun isSupported(): Boolean = supported
    }
}
