package effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.ridast.ridsub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import app.model.Effect;
import com.branotia.subtitle.ui.feature.render.RenderActivity;
import support.RenderJobs;
import support.Screens;
import support.TestApp;
import support.ServerTest;

/** The editor's export opens the effect list: tabs, search, the next page, refresh, the coins. */
@RunWith(RobolectricTestRunner.class)
public class ChooseEffectTest extends ServerTest {
    @Test
    public void tabsSearchTheNextPageAndRefresh() throws Exception {
        TestApp.loginAs(server, "demo", "demo1234");
        RenderActivity activity = RenderJobs.openRender(RenderJobs.project());
        RecyclerView list = activity.findViewById(R.id.rvEffect);
        EffectListAdapter adapter = (EffectListAdapter) list.getAdapter();
        TestApp.idleUntil(() -> adapter.getItems().size() == 20);
        // The balance of the logged-in user; a paid effect shows its fee, a free one none.
        assertTrue(TestApp.texts(activity), TestApp.texts(activity).startsWith("[500]"));
        assertTrue(Screens.texts(list), Screens.texts(list).contains("[Neon Glow][150]"));
        assertTrue(Screens.texts(list), Screens.texts(list).contains("[Basic Syllable][Pop Up][Neon Glow]"));

        // Scrolling to the end asks for page 2.
        list.scrollBy(0, 100000);
        TestApp.idleUntil(() -> adapter.getItems().size() == 21);
        assertEquals("Soft Glow", adapter.getItems().get(20).getName());

        // The LINE tab, then a keyword.
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        TestApp.idleUntil(() -> adapter.getItems().size() == 12);
        assertEquals(Effect.EffectType.LINE, adapter.getItems().get(0).getType());
        ((EditText) activity.findViewById(R.id.edtSearch)).setText("neon");
        TestApp.idleUntil(() -> adapter.getItems().size() == 1);
        assertEquals("Neon Line", adapter.getItems().get(0).getName());

        // Pulling down reloads page 1 from the server: an effect bought meanwhile shows as bought.
        RenderJobs.buyOnServer(server, 17);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.getParent();
        refresh.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        TestApp.idleUntil(() -> !refresh.isRefreshing());
        assertFalse(adapter.getItems().get(0).getTimePurchased().isEmpty());
        TestApp.idleUntil(() -> Screens.texts(list).contains("[Neon Line][Purchased]"));
    }
}
