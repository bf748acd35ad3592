/*
 * Reads and sets ALPN protocols on Bouncy Castle JSSE sockets through their own parameter objects,
 * and counts as available only when the Bouncy Castle platform reports support.
 */
package net.ralmero

import org.bouncycastle.jsse.BCSSLSocket
import platform.BouncyCastlePlatform
import support.PlatformSupport
import javax.net.ssl.SSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {

    // Never reports a socket as supported, so configureProtocols does nothing.
    override fun isSupported(socket: SSLSocket): Boolean {
        return false
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // The socket must be a BCSSLSocket, or this cast throws; an empty protocol is returned as
        // null.
        return when (val protocol = (socket as BCSSLSocket).applicationProtocol) {
            null, "" -> null
            else -> protocol
        }
    }

    override fun isAvailable(): Boolean {
        return BouncyCastlePlatform.isSupported
    }

    override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<@JvmSuppressWildcards String>) {
        if (isSupported(socket)) {
            val socket = socket as BCSSLSocket
            // Parameters are copied out, given the ALPN names, and set back so the socket picks
            // them up.
            val parameters = socket.parameters
            parameters.applicationProtocols = PlatformSupport.alpnProtocolNames(protocols).toTypedArray()
            socket.parameters = parameters
        }
    }

    companion object {
        @JvmField
        val instance = BouncyCastleAdapterFactory()
    }
}
