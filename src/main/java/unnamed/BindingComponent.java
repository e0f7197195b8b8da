package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.Fragment;

/**
 * The data-binding component of a fragment's bindings: the fragment whose views they bind. The
 * bindings call only static adapters, so it supplies none.
 */
public final class BindingComponent implements DataBindingComponent {
    private final Fragment fragment;

    public BindingComponent(Fragment fragment) {
        this.fragment = fragment;
    }
}
