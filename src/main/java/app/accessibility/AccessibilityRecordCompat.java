/*
 * Guards accessibility record setters behind runtime API-level checks, so callers can use them on
 * any platform version and get a silent no-op on older ones. It also holds an optional record, and
 * its equality and hash delegate to that record.
 */
package app.accessibility;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityRecord;

public class AccessibilityRecordCompat {

    /**
     * Available since API level 15.
     */
    public static void setMaxScrollX(AccessibilityRecord record, int mScrollX) {
        // Below API 15 the call is skipped, so the record keeps whatever max scroll value it
        // already had.
        if (Build.VERSION.SDK_INT >= 15) {
            record.setMaxScrollX(mScrollX);
        }
    }

    /**
     * Available since API level 15.
     */
    public static void setMaxScrollY(AccessibilityRecord record, int mScrollY) {
        if (Build.VERSION.SDK_INT >= 15) {
            record.setMaxScrollY(mScrollY);
        }
    }

    /**
     * Available since API level 16.
     */
    public static void setSource(AccessibilityRecord record, View root, int virtualDescendantId) {
        // The virtual descendant id lets the source point at a virtual node inside root; below API
        // 16 no source is set at all.
        if (Build.VERSION.SDK_INT >= 16) {
            record.setSource(root, virtualDescendantId);
        }
    }

    private AccessibilityRecord mRecord;

    @Override
    @Deprecated
    public int hashCode() {
        // A null record hashes to 0, which stays consistent with equals treating two null records
        // as equal.
        return mRecord == null ? 0 : mRecord.hashCode();
    }

    @Override
    @Deprecated
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccessibilityRecordCompat)) {
            return false;
        }
        final AccessibilityRecordCompat other = (AccessibilityRecordCompat) o;
        // Two wrappers with null records compare equal; otherwise equality is decided by the
        // wrapped record's own equals.
        if (mRecord == null) {
            if (other.mRecord != null) {
                return false;
            }
        } else if (!mRecord.equals(other.mRecord)) {
            return false;
        }
        return true;
    }
}
