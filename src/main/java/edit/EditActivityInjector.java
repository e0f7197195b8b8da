/*
 * Dagger members injector that stores the navigator straight into EditActivity's public field.
 */
package edit;

import com.branotia.subtitle.ui.feature.edit.EditActivity;

public final class EditActivityInjector {

    public static void injectNavigator(EditActivity instance, EditNavigator navigator) {
        instance.mNavigator = navigator;
    }
}
