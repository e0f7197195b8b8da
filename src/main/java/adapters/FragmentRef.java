/*
 * Wraps one Fragment in an immutable holder that rejects a null fragment when it is constructed.
 */
package adapters;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentRef {
    private final Fragment fragment;

    public FragmentRef(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");

        this.fragment = fragment;

    }

}
