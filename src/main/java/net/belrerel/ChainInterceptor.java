package net.belrerel;

import java.io.IOException;

import okhttp3.internal.http.RealInterceptorChain;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ChainInterceptor implements Interceptor {
    public static final ChainInterceptor INSTANCE = new ChainInterceptor();

    private ChainInterceptor() {}

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Throws ClassCastException for any chain that is not a RealInterceptorChain.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        // copy of the chain with only the second argument replaced, the rest left at defaults
        RealInterceptorChain transform = ChainCopies.withExchange(realChain, realChain.getCall$okhttp().initExchange$okhttp(realChain));
        // The copy proceeds, not the incoming chain, so later interceptors see the replaced value.
        return transform.proceed(realChain.getRequest$okhttp());
    }
}
