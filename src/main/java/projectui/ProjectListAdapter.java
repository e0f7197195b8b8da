/*
 * Binds Project items into list rows that use the item_project layout, and reports
 * empty_list_project as its empty-state layout. Each row receives its Project and a presenter
 * whose primary and secondary actions forward the row's position and item to the
 * ItemActionListener given at construction, which must be non-null.
 */
package projectui;

import com.ridast.ridsub.R;

import app.base.BindingAdapter;
import app.binding.ProjectItemBinding;
import app.binding.RelativeBinding;
import app.model.Project;

import kotlin.jvm.internal.Intrinsics;

import listener.AdActions;

public final class ProjectListAdapter extends BindingAdapter<Project, ProjectItemBinding, RelativeBinding> {
    private ProjectListAdapter.ItemActionListener callback;
    private int emptyLayoutId;

    public ProjectListAdapter(ProjectListAdapter.ItemActionListener itemActionListener) {
        super(null);
        Intrinsics.checkNotNullParameter(itemActionListener, "callback");
        this.callback = itemActionListener;
        this.emptyLayoutId = R.layout.empty_list_project;
    }

    /**
     * Static accessor that the anonymous presenters in bindItem use to reach the listener.
     */
    public static final ProjectListAdapter.ItemActionListener getCallback(ProjectListAdapter projectListAdapter) {
        return projectListAdapter.callback;
    }

    @Override
    protected int getEmptyLayoutId() {
        return this.emptyLayoutId;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_project;
    }

    @Override
    protected void bindItem(ProjectItemBinding projectItemBinding, Project p, int i) {
        Intrinsics.checkNotNullParameter(projectItemBinding, "binding");
        Intrinsics.checkNotNullParameter(p, "item");
        projectItemBinding.setProject(p);
        // A new presenter is created on each bind and captures i and p, so the listener receives
        // the position and item as they were when the row was bound.
        projectItemBinding.setPresenter(new AdActions() {
            @Override
            public void onPrimaryAction() {
                getCallback(ProjectListAdapter.this).onPrimaryAction(i, p);
            }

            @Override
            public void onSecondaryAction() {
                getCallback(ProjectListAdapter.this).onSecondaryAction(i, p);
            }
        });
    }

    public interface ItemActionListener {
        void onPrimaryAction(int index, Project role);

        void onSecondaryAction(int index, Project contact);
    }
}
