package com.cm.wechatgroup.ui.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.controller.MainActivity;
import com.cm.wechatgroup.utils.DbUtils;

import java.net.URI;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import stub.server.StandInServer;
import stub.server.State;

/**
 * The steps a user takes on the publish screens: open one from the publish tab, pick a category,
 * release, and find the release in the lists and in my releases.
 */
public final class Publish {
    private Publish() {
    }

    /** Starts the app, lets the splash pass and waits for the hot cities the home tab caches. */
    public static MainActivity start() {
        MainActivity main = (MainActivity) Stand.startApp();
        Stand.await(() -> main.findViewById(R.id.viewpager).isShown()); // after the 2 s splash
        Stand.await(() -> DbUtils.getCachedContent("HOT_CITY").length() > 0);
        return main;
    }

    /** Taps the publish tab; the popup shows. */
    public static PopupWindow popup(MainActivity main) {
        ViewGroup tabs = main.findViewById(R.id.tabs);
        tabs.getChildAt(2).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    /** Taps the popup item and brings up the screen it starts. */
    public static <T extends Activity> T open(MainActivity main, int item) {
        popup(main).getContentView().findViewById(item).performClick();
        return Stand.follow(main);
    }

    /** Taps the category row and confirms the given entries of the picker's columns. */
    public static void category(Activity screen, int... positions) {
        screen.findViewById(R.id.release_classify).performClick();
        View dialog = Stand.dialog().getWindow().getDecorView();
        List<ListView> columns = Stand.views(dialog, ListView.class);
        for (int i = 0; i < positions.length; i++) {
            assertEquals(View.VISIBLE, columns.get(i).getVisibility());
            columns.get(i).performItemClick(null, positions[i], positions[i]);
        }
        Stand.find(dialog, "确定").performClick();
    }

    /** Taps the release button; clicks on it are throttled, so a second tap waits a second. */
    public static void release(Activity screen) {
        screen.findViewById(R.id.btn_release).performClick();
        Stand.idleFor(1100);
    }

    /**
     * Waits until the screen shows the text in a list row, scrolling down the lists as a user
     * looks for it, and taps that row.
     */
    public static <T extends Activity> T tap(Activity screen, String text) {
        RecyclerView[] found = new RecyclerView[1];
        Stand.await(() -> {
            List<RecyclerView> lists = Stand.views(screen.getWindow().getDecorView(), RecyclerView.class);
            for (RecyclerView list : lists) {
                if (Stand.find(list, text) != null) {
                    found[0] = list;
                    return true;
                }
            }
            for (RecyclerView list : lists) {
                list.scrollBy(0, 200);
            }
            return false;
        });
        return Stand.open(screen, found[0], text);
    }

    /** Opens my releases from the 我的 tab. */
    public static Activity myReleases(MainActivity main) {
        ViewGroup tabs = main.findViewById(R.id.tabs);
        tabs.getChildAt(4).performClick();
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.my_release).performClick();
        return Stand.follow(main);
    }

    /** The listing released last. */
    public static State.Listing last(StandInServer server) {
        return server.state.listings.get(server.state.listings.size() - 1);
    }

    /** The storage key of an uploaded picture's address. */
    public static String key(String url) {
        return URI.create(url).getPath().substring(1);
    }
}
