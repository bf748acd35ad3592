/*
 * Configures and reads ALPN on SSL sockets through Android's SSLSockets and SSLParameters APIs,
 * and counts as available only when the platform is available and the SDK level is at least 29.
 */
package net.ralmero

import android.net.ssl.SSLSockets
import android.os.Build
import icon.CompatUtils
import support.PlatformSupport
import java.io.IOException
import javax.net.ssl.SSLSocket

/** A [SocketAdapter] delegating to the Android 10 (API 29) [SSLSockets] API. */
class AndroidSocketAdapter : SocketAdapter {
    override fun isSupported(socket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(socket)
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        return when (val protocol = socket.applicationProtocol) {
            // An empty protocol string is reported as null, so callers see one value for no
            // negotiated protocol.
            null, "" -> null
            else -> protocol
        }
    }

    override fun isAvailable(): Boolean {
        return PlatformSupport.isPlatformAvailable() && Build.VERSION.SDK_INT >= 29
    }

    override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<@JvmSuppressWildcards String>) {
        try {
            CompatUtils.enableSessionTickets(socket)

            // The parameters are read, changed and assigned back, because changes to the read
            // object take effect only once it is set on the socket again.
            val sslParameters = socket.sslParameters
            sslParameters.applicationProtocols = PlatformSupport.alpnProtocolNames(protocols).toTypedArray()
            socket.sslParameters = sslParameters
        } catch (e: IllegalArgumentException) {
            throw IOException("Android internal error", e)
        }
    }
}
