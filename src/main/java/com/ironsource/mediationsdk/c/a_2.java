/*
 * Checks a value for null, logs the given message as an API error when it is null, and returns
 * whether the value was non-null.
 */
package com.ironsource.mediationsdk.c;

import com.ironsource.mediationsdk.logger.IronLog;

public final class a_2 {
    static {
        new a_2();
    }

    private a_2() {
    }

    public static final boolean a(Object value, String errorMessage) {
        boolean valid = value != null;

        if (!valid) {
            IronLog.API.error(errorMessage);
        }

        return valid;
    }
}
