package com.cm.wechatgroup;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cm.wechatgroup.ui.classification.ClassifyFragment;
import com.cm.wechatgroup.ui.controller.MainActivity;
import com.cm.wechatgroup.view.dropmenu.DropDownMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stub.server.StandInServer;
import stub.server.State;

/**
 * What the list-screen tests share: reaching a list from the home grid or the 分类 tab, opening
 * the panes of its drop-down menu, reading its row titles and checking its paging.
 */
public final class Lists {

    private Lists() {
    }

    /**
     * Starts the app, taps the home grid button labelled label and returns the screen it opens.
     */
    public static <T extends Activity> T fromHome(String label) {
        Activity main = Stand.startApp();
        Stand.tap(Stand.view(main, R.id.simple_grid), label);
        return Stand.follow(main);
    }

    /**
     * Starts the app, opens the 分类 tab, picks its top tab (微信群 or 个人号) and taps the cell
     * labelled cell in its grid; returns the screen it opens.
     */
    public static <T extends Activity> T fromClassify(String type, String cell) {
        MainActivity main = (MainActivity) Stand.startApp();
        ViewGroup tabs = main.findViewById(R.id.tabs);
        Stand.await(() -> tabs.getChildCount() > 1);
        tabs.getChildAt(1).performClick();
        Stand.await(() -> {
            ClassifyFragment classify = Stand.fragment(main, ClassifyFragment.class);
            return classify != null && classify.getView() != null && classify.getView().findViewById(R.id.rv) != null;
        });
        View page = Stand.fragment(main, ClassifyFragment.class).getView();
        if (!type.equals("微信群")) {
            Stand.tap(page.findViewById(R.id.tab), type);
        }
        Stand.tap(page.findViewById(R.id.rv), cell);
        return Stand.follow(main);
    }

    /**
     * Opens (or closes) the pane of the drop-down menu's tab at index: 0 type, 1 order.
     */
    public static void openTab(DropDownMenu menu, int index) {
        ((ViewGroup) menu.getChildAt(1)).getChildAt(index).performClick();
    }

    /**
     * Waits until the list shows count rows, then returns the row titles as the rows show them,
     * in order.
     */
    public static List<String> titles(RecyclerView list, int count) {
        Stand.await(() -> list.isShown() && list.getAdapter() != null && titles(list).size() == count);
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
     * The paging every list does, once the screen shows its first page of pageSize rows out of
     * total: while the stand-in fails, a pull down and a pull up each end with the rows kept
     * (assertFailedPullsEnd); then pulling up appends the last page, not a later one; at the last
     * page pulling up asks for nothing more, even after addMore puts more listings on the
     * stand-in; pulling down reloads page one, led by firstAfterAdd (a listing addMore put there).
     */
    public static void assertPagesAndRefreshes(RecyclerView list, int pageSize, int total, Runnable addMore, String firstAfterAdd) {
        titles(list, pageSize);
        assertFailedPullsEnd(list);
        Stand.pullUp(list);
        titles(list, total);
        addMore.run();
        Stand.pullUp(list);
        Stand.idleFor(500);
        assertEquals(total, titles(list).size());
        Stand.pullDown(list);
        assertEquals(firstAfterAdd, titles(list, pageSize).get(0));
    }

    /** The stand-in server the test has set up (Stand.fresh). */
    private static StandInServer stand() {
        try {
            return StandInServer.shared();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** assertFailedPullsEnd with the stand-in's listings taken away. */
    public static void assertFailedPullsEnd(RecyclerView list) {
        State state = stand().state;
        List<State.Listing> listings = state.listings;
        assertFailedPullsEnd(list, () -> state.listings = null, () -> state.listings = listings);
    }

    /**
     * While fail has the stand-in answer the list's requests with an error (HTTP 500, the data
     * they read taken away), a pull down and then a pull up each end (the header and footer are
     * back to their prompts) and keep the rows; then back puts the data back.
     */
    public static void assertFailedPullsEnd(RecyclerView list, Runnable fail, Runnable back) {
        SmartRefreshLayout layout = (SmartRefreshLayout) list.getParent();
        int rows = list.getAdapter().getItemCount();
        fail.run();
        Stand.pullDown(list);
        Stand.awaitText(layout, "下拉刷新");
        Stand.pullUp(list);
        Stand.awaitText(layout, "上拉加载更多");
        back.run();
        assertEquals(rows, list.getAdapter().getItemCount());
    }
}
