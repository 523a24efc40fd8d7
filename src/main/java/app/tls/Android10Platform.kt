/*
 * Serves as an OkHttp platform for Android API 29 and later, sending TLS work to whichever socket
 * adapter claims a socket. The adapter list is built once per instance in priority order and
 * filtered to those supported on the device. configureTlsExtensions and getSelectedProtocol both
 * use the first adapter whose matchesSocket accepts the socket; when none matches, they do nothing
 * or return null. Callers get an instance through the companion's buildIfSupported, which returns
 * null on older or non-Android runtimes.
 */
package app.tls

import android.annotation.SuppressLint
import android.os.Build
import android.security.NetworkSecurityPolicy
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.Android10SocketAdapter
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter
import okhttp3.internal.platform.android.ConscryptSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import okhttp3.internal.tls.CertificateChainCleaner

class Android10Platform : Platform() {

    // Only the adapters supported on this device are kept
    private val socketAdapters: List<SocketAdapter> = listOfNotNull(
        Android10SocketAdapter.buildIfSupported(),
        DeferredSocketAdapter(AndroidSocketAdapter.playProviderFactory),
        DeferredSocketAdapter(ConscryptSocketAdapter.factory),
        DeferredSocketAdapter(BouncyCastleSocketAdapter.factory)
    ).filter { it.isSupported() }

    /**
     * Uses the Android chain cleaner when it can be built for this trust manager, and falls back
     * to the base Platform cleaner otherwise.
     */
    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner {
        return AndroidCertificateChainCleaner.buildIfSupported(trustManager)
            ?: super.buildCertificateChainCleaner(trustManager)
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // The first matching adapter wins, so the Android 10 adapter is tried before the deferred
        // provider adapters.
        socketAdapters.find { it.matchesSocket(sslSocket) }
            ?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return socketAdapters.find { it.matchesSocket(sslSocket) }
            ?.getSelectedProtocol(sslSocket)
    }

    /**
     * The NewApi suppression depends on this class being created only at API 29 or later, which
     * buildIfSupported checks.
     */
    @SuppressLint("NewApi")
    override fun isCleartextTrafficPermitted(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    companion object {

        /**
         * Evaluated once, when the companion object is initialised.
         */
        private val supported = Platform.isAndroid && Build.VERSION.SDK_INT >= 29

        fun buildIfSupported(): Platform? = if (isSupported()) Android10Platform() else null

        fun isSupported(): Boolean = supported
    }
}
