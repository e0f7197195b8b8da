/*
 * Fits Conscrypt sockets into TLS setup. The companion factory matches a socket only when the
 * Conscrypt platform is supported and Conscrypt recognises the socket. The adapter then sets and
 * reads ALPN protocols through Conscrypt's static helpers.
 */
package socket

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt
import okhttp3.Protocol

class ConscryptSocketAdapter : PlatformSocketAdapter {

    override fun isSupportedSocket(sslSocket: SSLSocket) = Conscrypt.isConscrypt(sslSocket)

    override fun isSupported() = okhttp3.internal.platform.ConscryptPlatform.isSupported

    /**
     * Sockets that Conscrypt does not recognise yield null rather than an error.
     */
    override fun getSelectedProtocol(sslSocket: SSLSocket) =
        if (isSupportedSocket(sslSocket)) Conscrypt.getApplicationProtocol(sslSocket) else null

    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (isSupportedSocket(sslSocket)) {
            // Session tickets are enabled together with ALPN on every matching socket.
            Conscrypt.setUseSessionTickets(sslSocket, true)
            Conscrypt.setApplicationProtocols(sslSocket, okhttp3.internal.platform.Platform.alpnProtocolNames(protocols).toTypedArray())
        }
    }

    companion object {
        val factory: AdapterFactory.Factory = object : AdapterFactory.Factory {
            override fun matchesSocket(sslSocket: SSLSocket) = okhttp3.internal.platform.ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)
            override fun create(sslSocket: SSLSocket): PlatformSocketAdapter = ConscryptSocketAdapter()
        }
    }
}
