/*
 * Enables session tickets and sets ALPN protocols on Conscrypt sockets, and reads the negotiated
 * protocol back; availability follows the Conscrypt platform's own support check.
 */
package net.ralmero

import org.conscrypt.Conscrypt
import platform.ConscryptPlatform
import support.PlatformSupport
import javax.net.ssl.SSLSocket

class ConscryptSocketAdapter : SocketAdapter {

    override fun isSupported(socket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(socket)
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // Sockets that Conscrypt does not recognise yield null rather than being passed to
        // Conscrypt.
        return when {
            isSupported(socket) -> Conscrypt.getApplicationProtocol(socket)
            else -> null
        }
    }

    override fun isAvailable(): Boolean {
        return ConscryptPlatform.isSupported
    }

    override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<@JvmSuppressWildcards String>) {
        // Other sockets are left untouched.
        if (isSupported(socket)) {
            Conscrypt.setUseSessionTickets(socket, true)
            Conscrypt.setApplicationProtocols(socket, PlatformSupport.alpnProtocolNames(protocols).toTypedArray())
        }
    }

    companion object {
        @JvmField
        val instance = ConscryptAdapterFactory()
    }
}
