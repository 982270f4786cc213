package com.cm.wechatgroup.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.classification.ClassifyActivity;
import com.cm.wechatgroup.ui.classification.ClassifyFragment;
import com.cm.wechatgroup.ui.home.AllAddFragment;
import com.cm.wechatgroup.ui.search.classify.SearchClassifyActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() {
        Stand.fresh();
    }

    /** Starts the app and taps the home tab's search bar once the home list has come. */
    public static SearchActivity fromHome() {
        Activity main = Stand.startApp();
        View home = Stand.fragment(main, AllAddFragment.class).getView();
        RecyclerView list = home.findViewById(R.id.recycle_simple);
        Stand.await(() -> list.getAdapter() != null);
        home.findViewById(R.id.bottom_search).performClick();
        return Stand.follow(main);
    }

    /** Taps a view whose clicks reach the screen through RxView, which hands them to the main looper. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the word into the search box and presses Enter, as a keyboard does: down, then up. */
    public static void enter(Activity screen, String word) {
        EditText box = screen.findViewById(R.id.search_content);
        box.setText(word);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** Opens the screen's type popup, checks it lists the five types, and taps the one at index. */
    public static void pickType(Activity screen, int index) {
        tap(screen.findViewById(R.id.s));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView types = popup.getContentView().findViewById(R.id.search_classify);
        Stand.await(() -> types.getChildCount() == 5);
        types.getChildAt(index).performClick();
        assertFalse(popup.isShowing());
    }

    @SuppressWarnings("unchecked")
    private static List<String> words(Activity search, int id) {
        RecyclerView grid = search.findViewById(id);
        return grid.getAdapter() == null ? null : new ArrayList<>(((BaseQuickAdapter<String, ?>) grid.getAdapter()).getData());
    }

    private static Intent searched(Activity search) {
        return shadowOf(search).getNextStartedActivity();
    }

    private static void assertSearch(Intent intent, String type, String word, String name) {
        assertEquals(SearchClassifyActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getStringExtra("data"));
        assertEquals(word, intent.getStringExtra("params"));
        assertEquals(name, intent.getStringExtra("name"));
    }

    @Test
    public void homeBarShowsHotWordsChangesTheirGroupAndSearchesAWord() {
        SearchActivity search = fromHome();
        assertEquals("试试搜:互联网", ((EditText) search.findViewById(R.id.search_content)).getHint().toString());
        Stand.await(() -> words(search, R.id.recycler_found) != null);
        List<String> first = Arrays.asList("互联网", "创业", "程序员");
        assertEquals(first, words(search, R.id.recycler_found));

        // 换一批 shows each other group once, then the first again.
        HashSet<List<String>> shown = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            Stand.idleFor(1100);
            tap(search.findViewById(R.id.change_group));
            shown.add(words(search, R.id.recycler_found));
        }
        assertEquals(new HashSet<>(Arrays.asList(Arrays.asList("美食", "旅游"), Arrays.asList("游戏", "音乐", "读书"))), shown);
        Stand.idleFor(1100);
        tap(search.findViewById(R.id.change_group));
        assertEquals(first, words(search, R.id.recycler_found));

        RecyclerView found = search.findViewById(R.id.recycler_found);
        Stand.await(() -> found.getChildCount() == 3);
        found.getChildAt(2).performClick();
        assertSearch(searched(search), "WECHAT_GROUP", "程序员", "微信群");

        // The soft keyboard's search key.
        EditText box = search.findViewById(R.id.search_content);
        box.setText("北京");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertSearch(searched(search), "WECHAT_GROUP", "北京", "微信群");
    }

    @Test
    public void historyKeepsTheLastElevenAcrossVisitsUntilCleared() {
        Activity main = Stand.startApp();
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(1).performClick();
        View searchBox = Stand.fragment(main, ClassifyFragment.class).getView().findViewById(R.id.rl_search);
        searchBox.performClick();
        SearchActivity search = Stand.follow(main);
        assertEquals(Arrays.asList(), words(search, R.id.recycler_history));

        for (int i = 1; i <= 12; i++) {
            enter(search, "词" + i);
            assertSearch(searched(search), "WECHAT_GROUP", "词" + i, "微信群");
        }
        enter(search, "词5");
        List<String> kept = Arrays.asList("词12", "词11", "词10", "词9", "词8", "词7", "词6", "词5", "词4", "词3", "词2");
        assertEquals(kept, words(search, R.id.recycler_history));

        Stand.idleFor(1100);
        searchBox.performClick();
        SearchActivity again = Stand.follow(main);
        assertEquals(kept, words(again, R.id.recycler_history));
        RecyclerView history = again.findViewById(R.id.recycler_history);
        Stand.await(() -> history.getChildCount() > 0);
        history.getChildAt(0).performClick();
        assertSearch(searched(again), "WECHAT_GROUP", "词12", "微信群");

        tap(again.findViewById(R.id.clear_history));
        assertEquals(Arrays.asList(), words(again, R.id.recycler_history));
        Stand.idleFor(1100);
        searchBox.performClick();
        assertEquals(Arrays.asList(), words(Stand.follow(main), R.id.recycler_history));
    }

    @Test
    public void classifyScreenBarSearchesTheTypePickedInThePopup() {
        Activity main = Stand.startApp();
        RecyclerView grid = Stand.view(main, R.id.simple_grid); // in the header the home data brings
        Stand.await(() -> grid.getChildCount() == 8);
        grid.getChildAt(7).performClick();
        ClassifyActivity classify = Stand.follow(main);
        classify.findViewById(R.id.rl_search).performClick();
        SearchActivity search = Stand.follow(classify);

        pickType(search, 1);
        assertEquals("个人号", ((TextView) search.findViewById(R.id.tv_classify)).getText().toString());
        enter(search, "上海");
        assertSearch(searched(search), "PERSON_NUMBER", "上海", "个人号");
    }

    @Test
    public void anEmptySearchIsRefused() {
        SearchActivity search = fromHome();
        enter(search, "");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(searched(search));
        assertEquals(Arrays.asList(), words(search, R.id.recycler_history));
    }
}
