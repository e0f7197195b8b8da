/*
 * Declares the injector type for ReportActivity; the inherited inject method fills its injected
 * members.
 */
package injection;

import com.branotia.subtitle.ui.feature.report.ReportActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for ReportActivity specific Dependency Injection
 */
public interface ReportActivitySubcomponent extends AndroidInjector<ReportActivity> {
    /**
     * create(instance) returns the injector bound to that one activity.
     */
    interface Factory extends AndroidInjector.Factory<ReportActivity> {
    }
}
