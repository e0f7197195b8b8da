package errorui;

import android.content.Context;

import app.base.Navigator;
import app.error2.ErrorWrapper;
import error.ThrowableMapper;
import logging.Logger;

/**
 * What is left of an error once the user has read its message: the error as the app maps it
 * (ThrowableMapper), written to the log.
 */
public final class ErrorPresenter {
    public static final ErrorPresenter INSTANCE = new ErrorPresenter();

    private ErrorPresenter() {
    }

    public final Presentation present(ErrorWrapper errorBundle, Context context, Navigator navigator) {
        return new Presentation(ThrowableMapper.INSTANCE.map(errorBundle.getThrowable()));
    }

    public static final class Presentation {
        private final Throwable error;

        Presentation(Throwable error) {
            this.error = error;
        }

        public final void show() {
            Logger.logError(error);
        }
    }
}
