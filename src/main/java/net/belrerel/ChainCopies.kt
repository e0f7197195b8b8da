@file:JvmName("ChainCopies")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.belrerel

import okhttp3.internal.connection.Exchange
import okhttp3.internal.http.RealInterceptorChain

/**
 * OkHttp's RealInterceptorChain.copy is internal to OkHttp, and the bridge that fills in its
 * default arguments (copy$okhttp$default) is synthetic, which Java can't call. This is that call
 * from Kotlin: a copy of the chain with only the exchange replaced (index, request and timeouts
 * kept), as OkHttp's ConnectInterceptor makes it.
 */
fun withExchange(chain: RealInterceptorChain, exchange: Exchange): RealInterceptorChain =
    chain.copy(exchange = exchange)
