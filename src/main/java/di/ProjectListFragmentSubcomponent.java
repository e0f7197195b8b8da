package di;

import dagger.android.AndroidInjector;
import projectui.ProjectListFragment;

/**
 * Subcomponent for ProjectListFragment specific Dependency Injection
 */
public interface ProjectListFragmentSubcomponent extends AndroidInjector<ProjectListFragment> {
    /**
     * Builder creates the injector for ProjectListFragment and declares nothing more.
     */
    interface Builder extends AndroidInjector.Factory<ProjectListFragment> {
    }
}
