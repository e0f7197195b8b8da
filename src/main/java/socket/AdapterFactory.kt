package socket

import javax.net.ssl.SSLSocket

/** Holds [Factory], which each socket adapter's companion gives out. */
interface AdapterFactory {

    /** Makes an adapter for the sockets it matches. */
    interface Factory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean

        fun create(sslSocket: SSLSocket): PlatformSocketAdapter
    }
}
