/*
 * Declares the injector type for ProjectListFragment; the inherited inject method fills its
 * injected members.
 */
package injection;

import dagger.android.AndroidInjector;
import projectui.ProjectListFragment;

/**
 * Subcomponent for ProjectListFragment specific Dependency Injection
 */
public interface ProjectFragmentSubcomponent extends AndroidInjector<ProjectListFragment> {
    /**
     * create(instance) returns the injector bound to that one fragment.
     */
    interface Factory extends AndroidInjector.Factory<ProjectListFragment> {
    }
}
