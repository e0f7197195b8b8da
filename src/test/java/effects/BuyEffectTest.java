/*
 * Drives the render screen's effect list against the test server and waits with TestApp.idleUntil
 * before each check, since rows, balance and dialogs all appear asynchronously. Screens.texts
 * renders a view tree as bracketed texts, so a check like "[Neon Glow][150]" matches a row's name
 * followed by its fee. One test buys a paid effect with a session and follows the balance from 500
 * to 350. The other taps with no session, then again after a server-side purchase has left too few
 * coins.
 */
package effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ridast.ridsub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.billing.GetMoreCoinDialog;
import app.dialogs.ConfirmDialog;
import app.dialogs.CongratulationDialog;
import app.preview.EffectPreviewFragment;
import com.branotia.subtitle.ui.feature.render.RenderActivity;
import support.RenderJobs;
import support.Screens;
import support.TestApp;
import support.ServerTest;

/** Buying a paid effect with coins from the effect list. */
@RunWith(RobolectricTestRunner.class)
public class BuyEffectTest extends ServerTest {
    @Test
    public void confirmingTakesTheFeeAndTheBoughtEffectThenAppliesAtOnce() throws Exception {
        TestApp.loginAs(server, "demo", "demo1234");
        RenderActivity activity = RenderJobs.openRender(RenderJobs.project());
        RecyclerView list = activity.findViewById(R.id.rvEffect);
        // Rows load from the server after the activity opens, so the test waits for the priced row
        // before tapping it.
        TestApp.idleUntil(() -> Screens.texts(list).contains("[Neon Glow][150]"));

        RenderJobs.tapRow(list, "Neon Glow");
        TestApp.idleUntil(() -> Screens.dialog(activity, ConfirmDialog.class) != null);
        ConfirmDialog confirm = Screens.dialog(activity, ConfirmDialog.class);
        // The first child of the dialog's root is read as its message view, so the exact wording
        // of the fee prompt is checked, including the 150 from the row.
        assertEquals("Buy this effect for 150 coins?", ((android.widget.TextView) ((ViewGroup) confirm.getView()).getChildAt(0)).getText().toString());
        // The dialog's second slot is its positive button.
        ((ViewGroup) confirm.getView()).getChildAt(1).performClick();

        TestApp.idleUntil(() -> Screens.dialog(activity, CongratulationDialog.class) != null);
        CongratulationDialog done = Screens.dialog(activity, CongratulationDialog.class);
        // Passing the dialog's texts as the failure message shows what it held instead when the
        // check fails.
        assertTrue(Screens.texts(done.getView()), Screens.texts(done.getView()).contains("The effect is yours"));
        ((ViewGroup) done.getView()).getChildAt(0).performClick();
        // The list and the balance reload: the effect is bought and 150 coins are gone.
        TestApp.idleUntil(() -> Screens.texts(list).contains("[Neon Glow][Purchased]")
                && TestApp.texts(activity).startsWith("[350]"));

        // A bought effect opens its preview at once.
        RenderJobs.tapRow(list, "Neon Glow");
        // A bought row skips the confirm step, so waiting for EffectPreviewFragment is the whole
        // check.
        TestApp.idleUntil(() -> Screens.dialog(activity, EffectPreviewFragment.class) != null);
    }

    @Test
    public void withoutASessionItAsksToLogInAndWithTooFewCoinsItOffersCoins() throws Exception {
        // No loginAs precedes this activity, so the tap should yield a log-in prompt in the
        // confirm dialog rather than a price.
        RenderActivity loggedOut = RenderJobs.openRender(RenderJobs.project());
        RecyclerView list = loggedOut.findViewById(R.id.rvEffect);
        TestApp.idleUntil(() -> Screens.texts(list).contains("[Neon Glow][150]"));
        RenderJobs.tapRow(list, "Neon Glow");
        TestApp.idleUntil(() -> Screens.dialog(loggedOut, ConfirmDialog.class) != null);
        assertTrue(Screens.texts(Screens.dialog(loggedOut, ConfirmDialog.class).getView()).contains("[Log in to buy this effect]"));

        TestApp.loginAs(server, "demo", "demo1234");
        // 500 - 300 = 200 coins remain, the balance the wait below expects before tapping.
        RenderJobs.buyOnServer(server, 8); // 300 of the 500 coins
        // A fresh activity is opened so the list and balance load again under the new session.
        RenderActivity activity = RenderJobs.openRender(RenderJobs.project());
        RecyclerView effects = activity.findViewById(R.id.rvEffect);
        // Waiting for rows as well as the balance is needed because tapRow looks the row up among
        // the list's children.
        TestApp.idleUntil(() -> TestApp.texts(activity).startsWith("[200]") && effects.getChildCount() > 0);
        RenderJobs.tapRow(effects, "Rainbow");
        // The toast is read straight after the tap, without idling, so it must be raised while the
        // click is handled.
        assertEquals("Not enough coins", ShadowToast.getTextOfLatestToast());
        TestApp.idleUntil(() -> Screens.dialog(activity, GetMoreCoinDialog.class) != null);
        // Too few coins skips the confirm dialog: only the coin offer appears.
        assertNull(Screens.dialog(activity, ConfirmDialog.class));
    }
}
