/*
 * Walks a list of view-inflation interceptors. Each proceed call gives the request to the
 * interceptor at index, together with a new chain at index plus one, so that interceptor can pass
 * a request on by calling proceed. The cast shares one list reference among all chains.
 */
package view.inflate;

import java.util.List;

import io.github.inflationx.viewpump.InflateRequest;
import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

public final class RealInterceptorChain implements Interceptor.Chain {
    private final List<Interceptor> interceptors;
    private final int index;
    private final InflateRequest request;

    @SuppressWarnings("unchecked")
    public RealInterceptorChain(List<? extends Interceptor> interceptors, int index, InflateRequest request) {
        this.interceptors = (List<Interceptor>) interceptors;
        this.index = index;
        this.request = request;
    }

    @Override
    public InflateRequest request() {
        return request;
    }

    @Override
    public InflateResult proceed(InflateRequest request) {
        // Reached when the last interceptor calls proceed instead of returning a result. For
        // example, with two interceptors, proceed at index 2 throws.
        if (index >= interceptors.size()) {
            throw new AssertionError("no interceptors added to the chain");
        }
        RealInterceptorChain next = new RealInterceptorChain(interceptors, index + 1, request);
        return interceptors.get(index).intercept(next);
    }
}
