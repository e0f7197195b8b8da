package view.inflate;

import java.util.List;

import dc.b_2;
import dc.c_2;
import dc.d_2;

public final class RealInterceptorChain implements d_2.a_2 {
    private final List<d_2> interceptors;
    private final int index;
    private final b_2 request;

    @SuppressWarnings("unchecked")
    public RealInterceptorChain(List<? extends d_2> interceptors, int index, b_2 request) {
        this.interceptors = (List<d_2>) interceptors;
        this.index = index;
        this.request = request;
    }

    @Override
    public b_2 f() {
        return request;
    }

    @Override
    public c_2 g(b_2 request) {
        // Walking past the end throws, so the last interceptor must build a result itself.
        if (index >= interceptors.size()) {
            throw new AssertionError("no interceptors added to the chain");
        }
        // Each step gets a fresh chain at index + 1 that carries the possibly replaced request;
        // this one is left unchanged.
        RealInterceptorChain next = new RealInterceptorChain(interceptors, index + 1, request);
        return interceptors.get(index).intercept(next);
    }
}
