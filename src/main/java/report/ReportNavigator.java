/*
 * Navigator subtype for the report screen that adds no behavior of its own.
 */
package report;

import app.base.Navigator;

public final class ReportNavigator extends Navigator {
    public ReportNavigator() {

    }

}
