package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ridast.ridsub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import listeners.ConfirmClickListener;

/**
 * dialog_congratulation inflated through DataBindingUtil, as BaseDialogFragment does: the app's
 * mapper gives its binding class with the view of id txtTitle and the one tagged binding_1 (the
 * first child) bound,
 * a presenter set on the binding stays pending until executePendingBindings, and the tagged
 * button's click then reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void bindsViewsAndAppliesPendingVariable() {
        TitleBindingImpl binding = (TitleBindingImpl) DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.dialog_congratulation, null, false);
        View root = binding.getRoot();
        View button = ((android.view.ViewGroup) root).getChildAt(0);
        assertSame(root.findViewById(R.id.txtTitle), binding.title);

        int[] clicks = {0};
        binding.setPresenter(new ConfirmClickListener() {
            @Override
            public void onPositiveClick() {
                clicks[0]++;
            }
        });
        assertTrue(binding.hasPendingBindings());
        button.performClick();
        assertEquals(0, clicks[0]);

        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
        button.performClick();
        assertEquals(1, clicks[0]);
    }
}
