package changepassword;

import viewmodel.ViewModelFactory;

import bd.a_2;

import com.branotia.subtitle.ui.feature.changepassword.ChangePasswordActivity;

import dagger.android.e_2;

public final class ChangePasswordActivityMembersInjector {
    private a_2<e_2<Object>> androidInjectorProvider;
    private a_2<ViewModelFactory> viewModelFactoryProvider;
    private a_2<ChangePasswordNavigator> mNavigatorProvider;
    private a_2<ViewModelFactory> mViewModelFactoryProvider;

    /**
     * These helpers assign straight into the activity's fields, so those fields cannot be private.
     */
    public static void injectNavigator(ChangePasswordActivity instance, ChangePasswordNavigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * The factory goes into the activity's viewModelFactory2 field, not a field named
     * viewModelFactory.
     */
    public static void injectViewModelFactory(ChangePasswordActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory2 = viewModelFactory;
    }
}
