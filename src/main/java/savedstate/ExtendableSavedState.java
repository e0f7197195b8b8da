/*
 * Carries a view's superclass saved state plus a string-keyed map of extra Bundles through a
 * Parcel. writeToParcel writes the parent state, then the entry count, then the key array and the
 * Bundle array in map order. The private parcel constructor reads the same four parts in the same
 * order and rebuilds the map pair by pair. CREATOR gives the framework access to that constructor,
 * with or without a class loader.
 */
package savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;
import androidx.collection.SimpleArrayMap;

public class ExtendableSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel parcel) {
            return new ExtendableSavedState(parcel, null);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }

        @Override
        public ExtendableSavedState[] newArray(int i) {
            return new ExtendableSavedState[i];
        }
    };
    /**
     * Public and mutable: callers add entries after construction, and whatever is present when
     * writeToParcel runs is saved.
     */
    public final SimpleArrayMap<String, Bundle> states;

    private ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);

        // Must mirror writeToParcel exactly: count first, then keys, then bundles; any change to
        // one side must be made to the other.
        final int size = parcel.readInt();

        final String[] keys = new String[size];
        // readStringArray requires a destination array whose length equals the written length, and
        // size supplies that.
        parcel.readStringArray(keys);

        final Bundle[] states = new Bundle[size];
        // Reads with Bundle.CREATOR, which reverses the writeTypedArray call in writeToParcel.
        parcel.readTypedArray(states, Bundle.CREATOR);

        this.states = new SimpleArrayMap<>(size);
        for (int index = 0; index < size; index++) {
            // Keys are paired with bundles by index, the same order in which writeToParcel took
            // them from keyAt and valueAt.
            this.states.put(keys[index], states[index]);
        }

    }

    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        states = new SimpleArrayMap<>();
    }

    @Override
    public String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + states + "}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);

        final int size = states.size();
        parcel.writeInt(size);

        final String[] keys = new String[size];
        // This local array shadows the field, so the loop uses this.states to read the map.
        final Bundle[] states = new Bundle[size];

        for (int index = 0; index < size; index++) {
            keys[index] = this.states.keyAt(index);
            states[index] = this.states.valueAt(index);
        }

        parcel.writeStringArray(keys);
        // Flags 0 writes each Bundle through its own writeToParcel, matching the typed read in the
        // parcel constructor.
        parcel.writeTypedArray(states, 0);
    }
}
