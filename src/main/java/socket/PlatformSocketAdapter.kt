package socket

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * Does the TLS work that differs between TLS providers (Conscrypt, BouncyCastle) for the sockets
 * of one provider: offering the application protocols (ALPN) and reading the one chosen.
 */
interface PlatformSocketAdapter {

    /** Whether this provider is available at run time. */
    fun isSupported(): Boolean

    /** Whether the socket is one of this provider's. */
    fun isSupportedSocket(sslSocket: SSLSocket): Boolean

    /** The application protocol negotiated on the socket, or null when none was. */
    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    /** Sets the socket up for a handshake offering the given protocols. */
    fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)
}
