package com.cm.wechatgroup.f.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.f.FSteps;
import com.cm.wechatgroup.f.home.FHomeFragment;
import com.cm.wechatgroup.f.review.g.FReviewGroupDetailActivity;
import com.cm.wechatgroup.f.review.p.FReviewPersonDetailActivity;
import com.cm.wechatgroup.f.vc.FMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stub.server.StandInServer;

/** Searching groups and personal accounts: tab 搜索, and the search screen of the home search bar. */
@RunWith(AppRunner.class)
public class FSearchFragmentTest {
    private FMainActivity main;
    private View page;
    private View results;

    @Before
    public void setUp() {
        StandInServer server = Stand.fresh();
        main = FSteps.start(server);
        FSteps.tab(main, 3);
        page = Stand.fragment(main, FSearchFragment.class).getView();
        results = page.findViewById(R.id.search_recycler);
    }

    private void search(View screen, String word) {
        ((EditText) screen.findViewById(R.id.search_content)).setText(word);
        screen.findViewById(R.id.search).performClick();
        Stand.idleFor(1100);
    }

    @Test
    public void hotWordsAndKeywordsFindGroupsAndAccounts() {
        ViewGroup chips = page.findViewById(R.id.wrap_layout);
        Stand.await(() -> chips.getChildCount() == 4);
        Stand.awaitText(chips, "读书").performClick();
        Stand.awaitText(results, "广州读书会");
        assertEquals("读书", ((EditText) page.findViewById(R.id.search_content)).getText().toString());

        search(page, "美");
        Stand.await(() -> Stand.find(results, "美妆小店") != null && Stand.find(results, "北京吃货群") != null);
        assertNull(Stand.find(results, "广州读书会"));

        // The user logs in after the tab was made.
        Stand.login(1, "13800138000");
        FReviewPersonDetailActivity person = Stand.open(main, results, "美妆小店");
        assertEquals(5, person.getIntent().getIntExtra("pass_id", 0));
        FReviewGroupDetailActivity group = Stand.open(main, results, "北京吃货群");
        assertEquals(2, group.getIntent().getIntExtra("pass_id", 0));
    }

    @Test
    public void emptyWordIsRefusedAndNothingFoundShowsTheEmptyPage() {
        search(page, "");
        assertEquals("请输入查询信息", ShadowToast.getTextOfLatestToast());

        search(page, "不存在的群");
        Stand.await(() -> "没有查到相关信息".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Stand.awaitText(page, "没有搜索到相关内容").isShown());
    }

    @Test
    public void searchScreenOfTheHomeBarOpensWhatItFinds() {
        Stand.login(1, "13800138000");
        Stand.fragment(main, FHomeFragment.class).getView().findViewById(R.id.f_search).performClick();
        FSearchActivity screen = Stand.follow(main);
        View list = screen.findViewById(R.id.search_recycler);
        search(screen.getWindow().getDecorView(), "北京");
        Stand.await(() -> Stand.find(list, "北京程序员交流群") != null && Stand.find(list, "北京吃货群") != null);
        FReviewGroupDetailActivity group = Stand.open(screen, list, "北京程序员交流群");
        assertEquals(1, group.getIntent().getIntExtra("pass_id", 0));

        screen.findViewById(R.id.back).performClick();
        Stand.await(screen::isFinishing);
        assertFalse(main.isFinishing());
    }
}
