/*
 * Checks a server certificate chain for a hostname through Android's trust manager extensions,
 * returning the chain they accept and turning certificate failures into SSL peer errors; equality
 * and hashing both rest on the identity of the wrapped trust manager.
 */
package net.ralmero

import android.net.http.X509TrustManagerExtensions
import cert.CertificateCleaner
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

/** A CertificateCleaner that delegates to Android's [X509TrustManagerExtensions]. */
class AndroidCertificateCleaner(
    private val trustManager: X509TrustManager,
    private val extensions: X509TrustManagerExtensions
) : CertificateCleaner() {

    override fun equals(other: Any?): Boolean {
        return other is AndroidCertificateCleaner && other.trustManager === trustManager
    }

    override fun hashCode(): Int {
        return System.identityHashCode(trustManager)
    }

    override fun resolveEntries(
        hostname: String,
        chain: List<@JvmSuppressWildcards X509Certificate>
    ): List<X509Certificate> {
        return try {
            extensions.checkServerTrusted(
                chain.toTypedArray<X509Certificate>(),
                "RSA",
                hostname
            )
        } catch (e: CertificateException) {
            // SSLPeerUnverifiedException takes only a message, so the original exception is
            // attached with initCause to keep its cause and stack trace.
            throw SSLPeerUnverifiedException(e.message).apply {
                initCause(e)
            }
        }
    }
}
