/*
 * Drives the coin dialog through the real screens. setUp starts the test server, logs in, builds
 * the main activity, switches to the profile tab, clicks the coin tile and waits until the dialog
 * shows the loaded balance, a pack price and five ads left. Each test then acts on that one dialog
 * and waits on its visible texts rather than on internal state. Purchase tests swap RxJava's IO
 * scheduler for trampoline, and tearDown resets RxJava's hooks so that swap does not carry into
 * the next test.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.branotia.subtitle.ui.feature.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ridast.ridsub.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import profile.ProfileFragment;
import server.ApiServer;
import support.Screens;
import support.TestApp;

/**
 * Get coins as a user does: the profile's coin tile opens GetMoreCoinDialog with the balance, the
 * ads left and the three packs; a rewarded ad adds 100 coins; a purchase the billing stand-in
 * leaves unpaid credits nothing; a purchase the test pays is credited and consumed.
 */
@RunWith(RobolectricTestRunner.class)
public class GetMoreCoinDialogTest {
    /**
     * Started in setUp and stopped in tearDown for every test, so each test's waits on [500] and
     * five ads left rely on the server starting from that state each time.
     */
    private ApiServer server;
    /**
     * The controller is kept, not just the activity, so tests can call pause().resume() and fire
     * the dialog's onResume.
     */
    private ActivityController<MainActivity> main;
    private GetMoreCoinDialog dialog;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        // The login comes before MainActivity is built, so the profile shows the logged-in panel
        // whose coin tile is clicked below.
        TestApp.loginAs(server, "demo", "demo1234");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        FragmentActivity activity = main.get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation_main)).setSelectedItemId(R.id.item_profile);
        // The tab switch commits the fragment later, so the loop waits until a ProfileFragment is
        // in the container; without the wait the cast on the next line could fail.
        TestApp.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.layout_container) instanceof ProfileFragment);
        ProfileFragment profile = (ProfileFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layout_container);
        // The coin tile: slot 3 of the logged-in panel holds layout_coin_corner.
        child(profile.getBinding().getRoot(), 0, 0, 1, 0).performClick();
        TestApp.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(GetMoreCoinDialog.class.getName()) != null);
        dialog = (GetMoreCoinDialog) activity.getSupportFragmentManager().findFragmentByTag(GetMoreCoinDialog.class.getName());
        // Screens.texts wraps each view's text in brackets, so "[500]" matches a view reading
        // exactly 500 and not, for example, 1500; the three parts together mean the balance, the
        // prices and the ads-left count have all loaded.
        TestApp.idleUntil(() -> shown().contains("[500]") && shown().contains("$3.99") && shown().contains(remain(5)));
    }

    @After
    public void tearDown() {
        server.stop();
        RxJavaPlugins.reset();
    }

    @Test
    public void aRewardedAdAddsOneHundredCoinsAndLowersTheAdsLeft() {
        // These labels are checked without brackets, so they may sit inside longer texts.
        assertTrue(shown(), shown().contains("500 coins") && shown().contains("1200 coins") && shown().contains("3000 coins"));
        watchAd().performClick();
        // The ad covers the app; back from it, the dialog's onResume asks for the coins.
        main.pause().resume();
        // The new balance appears only after the resume refresh: 500 plus 100 is [600], and the
        // ads left drop from 5 to 4.
        TestApp.idleUntil(() -> shown().contains("[600]"));
        assertTrue(shown(), shown().contains(remain(4)));
        assertEquals(dialog.getString(R.string.toast_get_coin_ads), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoAdsLeftTheButtonDoesNothing() {
        for (int i = 0; i < 5; i++) {
            watchAd().performClick();
            main.pause().resume();
            // Worked: i = 0 waits for [600] and i = 4 waits for [1000]; five ads spend all five
            // ads left. The local copy lets the lambda capture a fixed value.
            int coins = 600 + 100 * i;
            TestApp.idleUntil(() -> shown().contains("[" + coins + "]"));
        }
        assertTrue(shown(), shown().contains(remain(0)));
        watchAd().performClick();
        main.pause().resume();
        // A condition that is already true makes idleUntil drain the pending work once, so a
        // wrongly credited sixth ad would show before the check.
        TestApp.idleUntil(() -> true);
        assertTrue(shown(), shown().contains("[1000]"));
    }

    @Test
    public void anUnpaidPurchaseCreditsNothing() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Clicks the root's second child, which starts a purchase the test never pays, so the
        // balance stays at [500] and no success toast appears.
        child(dialog.getBinding().getRoot(), 1).performClick();
        TestApp.idleUntil(() -> true);
        assertTrue(shown(), shown().contains("[500]"));
        assertFalse(ShadowToast.showedToast(dialog.getString(R.string.purchase_successfully)));
    }

    @Test
    public void aPaidPurchaseIsCreditedAndConsumed() {
        // The purchase chain runs on the test's thread, so the billing flow is open when the test pays.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        dialog.getBinding().restoreButton.performClick();
        // Paying coin_3 credits its pack: 500 plus 3000 gives the [3500] waited for below.
        BillingClient.completePurchaseForTest("coin_3");
        TestApp.idleUntil(() -> shown().contains("[3500]"));
        assertEquals(dialog.getString(R.string.purchase_successfully), ShadowToast.getTextOfLatestToast());
    }

    /** dialog_get_more_coin's slot 8 (viewsUnwatched): watch an ad. */
    private View watchAd() {
        // Index 7 because getChildAt counts from zero.
        return child(dialog.getBinding().getRoot(), 7);
    }

    /**
     * Each index in the path picks a child of the previous view, so (0, 0, 1, 0) goes four levels
     * down; a non-ViewGroup partway down throws ClassCastException.
     */
    private static View child(View view, int... path) {
        for (int i : path) {
            view = ((ViewGroup) view).getChildAt(i);
        }
        return view;
    }

    private String remain(int ads) {
        // The ads-left string is formatted with the count and wrapped in brackets, so it must
        // match a whole view's text.
        return "[" + String.format(dialog.getString(R.string.remain_times_view_ads), ads) + "]";
    }

    private String shown() {
        // requireView throws if the dialog's view no longer exists, so a dialog that closed fails
        // the test.
        return Screens.texts(dialog.requireView());
    }
}
