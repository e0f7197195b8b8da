/*
 * Turns a Throwable into a message string for the user. Connection failures, the app's message,
 * detailed and file-not-found exceptions each map to a fixed string resource, and other non-HTTP
 * errors get the unknown message. For an HTTP error, status 500 has its own string. Otherwise the
 * error body is parsed with Gson and its message is shown if present, else the unknown string.
 */
package error;

import android.content.Context;

import com.ridast.ridsub.R;

import com.google.gson.Gson;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.HttpException;
import retrofit2.Response;

import app.error3.DetailedException;
import app.error3.MessageException;

import app.model.ErrorResponse;

import logging.Logger;

import okhttp3.ResponseBody;

public final class ErrorMessageResolver {
	public final static ErrorMessageResolver INSTANCE=new ErrorMessageResolver();

	private ErrorMessageResolver() {
	}

	public final String getErrorMessage(final Throwable e,final Context context) {
		Intrinsics.checkNotNullParameter(e, "e");
		Intrinsics.checkNotNullParameter(context, "context");
		String string;
		// Checks run in order and the first match returns.
		if((e instanceof UnknownHostException)||(e instanceof ConnectException)||(e instanceof SocketTimeoutException)) {
			string=context.getString(R.string.error_no_connection);
			Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.error_no_connection)");
			return string;
		}
		else if(e instanceof MessageException) {
			string=context.getString(R.string.error_ffmpeg_fail);
			Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.error_ffmpeg_fail)");
			return string;
		}
		else if(e instanceof FileNotFoundException) {
			string=context.getString(R.string.error_video_not_found);
			Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.error_video_not_found)");
			return string;
		}
		else if(e instanceof DetailedException) {
			string=context.getString(R.string.render_error);
			Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.render_error)");
			return string;
		}
		else if(!(e instanceof HttpException)) {
			string=context.getString(R.string.error_unknown);
			Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.error_unknown)");
			return string;
		}
		else {
			final HttpException httpException=(HttpException)e;
			Response response=httpException.response();
			int code;
			// With no raw response the code is 0, which is handled like any non-500 status.
			if(response==null) {
				code=0;
			}
			else {
				code=response.code();
			}
			if(code==500) {
				string=context.getString(R.string.error_http_500);
				Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.error_http_500)");
				return string;
			}
			else {
				response=httpException.response();
				ResponseBody body;
				if(response==null) {
					body=null;
				}
				else {
					body=response.errorBody();
				}
				String errorBody;
				if(body==null) {
					errorBody=null;
				}
				else {
					try {
						// Reading consumes the body, so it can be read only once.
						errorBody=body.string();
					}
					catch(final IOException ioException) {
						// A read failure leaves this method as the IOException, thrown unchecked,
						// rather than as a message.
						throw sneakyThrow(ioException);
					}
				}
				// A missing body becomes empty text, which Gson parses to null, so this path ends
				// in the unknown message.
				if(errorBody==null) {
					errorBody="";
				}
				ErrorResponse errorResponse=null;
				try {
					final Gson gson=new Gson();
					errorResponse=gson.fromJson(errorBody, ErrorResponse.class);
				}
				catch(final Exception exception) {
					// Logs the original HTTP error, not the parse failure.
					Logger.logError(e);
					string=context.getString(R.string.error_unknown);
					Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.error_unknown)");
					return string;
				}
				if(errorResponse!=null) {
					final String message;
					// For example, a 404 whose parsed body has a message shows that text, while a
					// 403 without one shows the unknown string.
					if((message=errorResponse.getMessage())!=null) {
						return message;
					}
				}
				string=context.getString(R.string.error_unknown);
				Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.error_unknown)");
				return string;
			}
		}
	}

	// Rethrows a checked exception without wrapping or declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		// The erased cast lets the checked exception propagate undeclared. The return type only
		// lets callers write throw.
		throw (T)thrown;
	}
}
