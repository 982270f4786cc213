package com.cm.wechatgroup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cm.wechatgroup.ui.classification.ClassifyFragment;
import com.cm.wechatgroup.ui.controller.MainActivity;
import com.cm.wechatgroup.view.dropmenu.DropDownMenu;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.State;
import stub.server.StandInServer;

/**
 * What the list-screen tests share: reaching a list from the home grid, reading and tapping rows
 * and pane entries, pulling the list down (refresh) and up (load more), and putting more listings
 * on the stand-in.
 */
public final class Lists {

    private Lists() {
    }

    /**
     * Starts the app, taps the home grid button labelled label and returns the screen it opens.
     */
    public static <T extends Activity> T fromHome(String label) {
        Activity main = Stand.startApp();
        until(() -> main.findViewById(R.id.simple_grid) != null);
        tap(main.findViewById(R.id.simple_grid), label);
        return Stand.follow(main);
    }

    /**
     * Starts the app, opens the 分类 tab, picks its top tab (微信群 or 个人号) and taps the cell
     * labelled cell in its grid; returns the screen it opens.
     */
    public static <T extends Activity> T fromClassify(String type, String cell) {
        MainActivity main = (MainActivity) Stand.startApp();
        ViewGroup tabs = main.findViewById(R.id.tabs);
        until(() -> tabs.getChildCount() > 1);
        tabs.getChildAt(1).performClick();
        View[] page = new View[1];
        until(() -> (page[0] = classifyPage(main)) != null && page[0].findViewById(R.id.rv) != null);
        if (!type.equals("微信群")) {
            tap(page[0].findViewById(R.id.tab), type);
        }
        tap(page[0].findViewById(R.id.rv), cell);
        return Stand.follow(main);
    }

    private static View classifyPage(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClassifyFragment) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * Waits for a shown view under root with the text, then clicks it, or the nearest ancestor
     * that listens to clicks (the row of a list). With several, the one drawn on top (an open
     * pane over the list).
     */
    public static void tap(View root, String text) {
        View[] found = new View[1];
        until(() -> (found[0] = find(root, text)) != null);
        View v = found[0];
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /**
     * Stand.await, with the main looper's clock moving a frame each turn, so layout passes run.
     */
    public static void until(BooleanSupplier done) {
        Stand.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return done.getAsBoolean();
        });
    }

    /**
     * Waits for the screen to show the view with the id (a list under a drop-down menu is only
     * placed once the menu is built) and returns it.
     */
    public static <T extends View> T view(Activity screen, int id) {
        until(() -> screen.findViewById(id) != null);
        return screen.findViewById(id);
    }

    /**
     * Opens (or closes) the pane of the drop-down menu's tab at index: 0 type, 1 order.
     */
    public static void openTab(DropDownMenu menu, int index) {
        ((ViewGroup) menu.getChildAt(1)).getChildAt(index).performClick();
    }

    /**
     * Whether a view under root shows the text.
     */
    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** The last shown text view with the text under v: the one drawn on top. */
    private static View find(View v, String text) {
        View found = null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            found = v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View inChild = find(((ViewGroup) v).getChildAt(i), text);
                found = inChild != null ? inChild : found;
            }
        }
        return found;
    }

    /**
     * Waits until the list shows count rows, then returns the row titles as the rows show them,
     * in order.
     */
    public static List<String> titles(RecyclerView list, int count) {
        until(() -> list.isShown() && list.getAdapter() != null && titles(list).size() == count);
        return titles(list);
    }

    @SuppressWarnings("unchecked")
    private static List<String> titles(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView title = holder.itemView.findViewById(R.id.simple_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /**
     * Taps the row at position, scrolling it into view first.
     */
    public static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Pulls the list down from its top and lets go, as for a refresh.
     */
    public static void pullDown(RecyclerView list) {
        list.scrollToPosition(0);
        until(() -> !list.canScrollVertically(-1));
        drag((View) list.getParent(), 400);
    }

    /**
     * Scrolls the list to its end, pulls it up and lets go, as for loading more.
     */
    public static void pullUp(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        until(() -> !list.canScrollVertically(1));
        drag((View) list.getParent(), -400);
    }

    private static void drag(View layout, float dy) {
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 4, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /**
     * The paging every list does, once the screen shows its first page of pageSize rows out of
     * total: pulling up appends the last page; at the last page pulling up asks for nothing more,
     * even after addMore puts more listings on the stand-in; pulling down reloads page one, led by
     * firstAfterAdd (a listing addMore put there).
     */
    public static void assertPagesAndRefreshes(RecyclerView list, int pageSize, int total, Runnable addMore, String firstAfterAdd) {
        titles(list, pageSize);
        pullUp(list);
        titles(list, total);
        addMore.run();
        pullUp(list);
        Stand.idleFor(500);
        assertEquals(total, titles(list).size());
        pullDown(list);
        assertEquals(firstAfterAdd, titles(list, pageSize).get(0));
    }

    /**
     * Puts count more listings of the kind on the stand-in, copies of its seed listing with the id
     * seedId, named name + 1, name + 2, ... and each newer than all before (the last is newest).
     */
    public static List<State.Listing> add(StandInServer server, int seedId, String name, int count) {
        State.Listing seed = server.state.listing(seedId);
        long newest = server.state.listings.stream().mapToLong(l -> l.createTime).max().orElse(0);
        int id = server.state.listings.stream().mapToInt(l -> l.id).max().orElse(0);
        String nameKey = seed.body.keySet().stream()
                .filter(key -> key.endsWith("Name") && !key.equalsIgnoreCase("typeName") && !key.endsWith("TypeName"))
                .findFirst().get();
        List<State.Listing> added = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            State.Listing l = new State.Listing();
            l.id = id + i;
            l.kind = seed.kind;
            l.userId = seed.userId;
            l.createTime = newest + i * 1000L;
            l.body = seed.body.deepCopy();
            l.body.addProperty(nameKey, name + i);
            server.state.listings.add(l);
            added.add(l);
        }
        return added;
    }
}
