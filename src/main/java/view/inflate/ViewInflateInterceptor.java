package view.inflate;

import android.view.View;

import dc.b_2;
import dc.c_2;
import dc.d_2;

/**
 * Last link of the chain: it never calls the chain onward, so nothing after it runs.
 */
public final class ViewInflateInterceptor implements d_2 {

    @Override
    public c_2 intercept(d_2.a_2 chain) {
        b_2 request = chain.f();
        View view = request.c().onCreateView(request.e(), request.d(), request.b(), request.a());
        // When the factory returns null, request.d() is used as the name instead of a class name.
        return new c_2(
                view,
                view != null ? view.getClass().getName() : request.d(),
                request.b(),
                request.a()
        );
    }
}
