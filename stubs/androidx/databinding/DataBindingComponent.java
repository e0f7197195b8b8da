// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime is not served).
// The generated interface lists getters for instance binding adapters; this app's adapters are all
// static, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
