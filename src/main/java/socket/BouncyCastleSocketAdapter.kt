/*
 * Fits Bouncy Castle JSSE sockets into TLS setup. The companion factory claims a socket only when
 * the Bouncy Castle platform is supported and the socket is a BCSSLSocket. The adapter then writes
 * ALPN protocol names into the socket's parameters and reads back the negotiated protocol.
 */
package socket

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket
import okhttp3.Protocol

class BouncyCastleSocketAdapter : PlatformSocketAdapter {

    override fun isSupportedSocket(sslSocket: SSLSocket) = sslSocket is BCSSLSocket

    override fun isSupported() = okhttp3.internal.platform.BouncyCastlePlatform.isSupported

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val protocol = (sslSocket as BCSSLSocket).applicationProtocol
        // Both null and empty mean nothing was negotiated, and both are reported as null.
        return if (protocol == null || protocol == "") null else protocol
    }

    override fun configureTls(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        if (isSupportedSocket(sslSocket)) {
            (sslSocket as BCSSLSocket).let {
                // The parameters are read, changed and assigned back, so the protocol list reaches
                // the socket through its setter.
                it.parameters = it.parameters.apply {
                    applicationProtocols = okhttp3.internal.platform.Platform.alpnProtocolNames(protocols).toTypedArray()
                }
            }
        }
    }

    companion object {
        val factory: AdapterFactory.Factory = object : AdapterFactory.Factory {
            override fun matchesSocket(sslSocket: SSLSocket) = okhttp3.internal.platform.BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket
            override fun create(sslSocket: SSLSocket): PlatformSocketAdapter = BouncyCastleSocketAdapter()
        }
    }
}
