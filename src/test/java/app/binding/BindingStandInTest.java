package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import com.ridast.ridsub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import listeners.ConfirmClickListener;

/**
 * dialog_congratulation through its binding class on the data-binding stand-in: the view with id
 * txtTitle and the one tagged binding_1 are found, a presenter set on the binding stays pending
 * until executePendingBindings, and the tagged button's click then reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingStandInTest {

    @Test
    public void bindsViewsAndAppliesPendingVariable() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.dialog_congratulation, null);
        View button = root.findViewWithTag("binding_1");
        TitleBindingImpl binding = new TitleBindingImpl(null, root);
        assertSame(root, binding.getRoot());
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
