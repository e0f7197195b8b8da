/*
 * Maps a thrown error to the user-facing text through ErrorMessageResolver, with the expected
 * strings resolved from the same application resources.
 */
package error;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ridast.ridsub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ConnectException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/** The messages the app's error path shows: no connection, HTTP 500, the server's own message, else unknown. */
@RunWith(RobolectricTestRunner.class)
public class ErrorMessageResolverTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a Retrofit HttpException from an error Response with the given status and a
     * JSON-typed body.
     */
    private static HttpException http(int code, String body) {
        return new HttpException(Response.error(code, ResponseBody.create(body, MediaType.get("application/json"))));
    }

    private String message(Throwable e) {
        return ErrorMessageResolver.INSTANCE.getErrorMessage(e, context);
    }

    @Test
    public void eachKindOfFailureGetsItsMessage() {
        assertEquals(context.getString(R.string.error_no_connection), message(new ConnectException("refused")));
        // A 500 gets the fixed string even though its body carries a message; a 401 body's message
        // is returned as is; a 404 body that is not JSON, and a non-HTTP exception, both fall back
        // to the unknown text.
        assertEquals(context.getString(R.string.error_http_500), message(http(500, "{\"message\":\"Server error\"}")));
        assertEquals("Wrong password", message(http(401, "{\"code\":401,\"message\":\"Wrong password\",\"data\":null}")));
        assertEquals(context.getString(R.string.error_unknown), message(http(404, "not json")));
        assertEquals(context.getString(R.string.error_unknown), message(new IllegalStateException()));
    }
}
