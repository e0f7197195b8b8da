package net.belrerel;

import java.io.IOException;

import fe.g_2;

import zd.d0_2;
import zd.w_2;

public final class ChainInterceptor implements w_2 {
    public static final ChainInterceptor INSTANCE = new ChainInterceptor();

    private ChainInterceptor() {}

    @Override
    public d0_2 a(w_2.a_2 chain) throws IOException {
        // Throws ClassCastException for any chain that is not a g_2.
        g_2 realChain = (g_2) chain;
        // copy of the chain with only the second argument replaced, the rest left at defaults
        g_2 transform = g_2.d(realChain, 0, realChain.e().u(realChain), null, 0, 0, 0, 61, null);
        // The copy proceeds, not the incoming chain, so later interceptors see the replaced value.
        return transform.a(realChain.j());
    }
}
