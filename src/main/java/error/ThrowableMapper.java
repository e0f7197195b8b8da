/*
 * Converts a Throwable into one the app handles, and anything but a Retrofit HttpException passes
 * through unchanged. For HTTP errors the error body is read and parsed as JSON, and then the
 * status picks the result. A 401 becomes UnauthorizedException. Any other code, including 0 when
 * there is no response, becomes CodedException, as does a body that fails to parse.
 */
package error;

import com.google.gson.Gson;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.HttpException;
import retrofit2.Response;

import app.error3.CodedException;
import app.error3.UnauthorizedException;

import app.model.ErrorResponse;

import logging.Logger;

import okhttp3.ResponseBody;

@SuppressWarnings("unchecked")
public final class ThrowableMapper {
    public final static ThrowableMapper INSTANCE;

    static {
        INSTANCE = new ThrowableMapper();
    }

    private ThrowableMapper() {
    }

    public final Throwable map(final Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        return !(e instanceof HttpException) ? e : this.mapHttpException(e);
    }

    private final Throwable mapHttpException(final Throwable e) {
        final HttpException httpEx = (HttpException) e;
        Throwable throwable;
        final Response response = httpEx.response();
        String errorBody = null;
        if(response != null) {
            final ResponseBody body = response.errorBody();
            if(body != null) {
                try {
                    // Reading consumes the body, and a read failure is rethrown unchecked out of
                    // map.
                    errorBody = body.string();
                }
                catch (IOException ioException) {
                    throw sneakyThrow(ioException);
                }
            }
        }
        if(errorBody == null) {
            errorBody = "";
        }
        // Stays 0 when there is no raw response, which falls into the default branch.
        int code = 0;
        final Response response2;
        if((response2 = httpEx.response()) != null) {
            code = response2.code();
        }
        final Gson gson = new Gson();
        // The parsed body is unused; a parse failure is logged and reported as a generic error.
        ErrorResponse errorResponse;
        try {
            errorResponse = gson.fromJson(errorBody, ErrorResponse.class);
        }
        catch (Exception exception) {
            // Logs the original HttpException rather than the parse exception.
            Logger.logError(e);
            return new CodedException();
        }
        // For example, 401 gives UnauthorizedException, while 403, 500 or 0 give CodedException.
        switch (code) {
            default: {
                throwable = new CodedException();
                break;
            }
            case 401: {
                throwable = new UnauthorizedException();
                break;
            }
        }
        return throwable;
    }

    // Rethrows a checked exception without wrapping or declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The erased cast lets the checked exception propagate undeclared.
        throw (T) thrown;
    }
}
