/*
 * Terminal inflation interceptor that never calls proceed. It creates the view with the request's
 * fallback creator and wraps the view in a result.
 */
package view.inflate;

import android.view.View;

import io.github.inflationx.viewpump.InflateRequest;
import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

public final class ViewInflateInterceptor implements Interceptor {

    @Override
    public InflateResult intercept(Interceptor.Chain chain) {
        InflateRequest request = chain.request();
        View view = request.fallbackViewCreator().onCreateView(request.parent(), request.name(), request.context(), request.attrs());
        // If the creator returns null, the result's name is the requested tag name; otherwise it
        // is the concrete view class name.
        return new InflateResult(
                view,
                view != null ? view.getClass().getName() : request.name(),
                request.context(),
                request.attrs()
        );
    }
}
