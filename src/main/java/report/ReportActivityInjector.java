/*
 * Dagger-style member injector for ReportActivity, whose static method writes the given navigator
 * straight into the activity's field.
 */
package report;

import com.branotia.subtitle.ui.feature.report.ReportActivity;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import viewmodel.ViewModelFactory;

public final class ReportActivityInjector {
    private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private Provider<ViewModelFactory> mViewModelFactoryProvider;
    private Provider<ReportNavigator> navigatorProvider;

    public static void injectNavigator(ReportActivity activity, ReportNavigator navigator) {
        // Assigns directly, so the field must not be private, and each call overwrites it.
        activity.navigator = navigator;
    }
}
