package com.cm.wechatgroup.ui.sp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.Lists;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.review.p.ReviewPersonActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stub.server.StandInServer;
import stub.server.State;

/**
 * The personal accounts of one second-level type, opened from a section title of the 分类 tab's
 * 个人号 page (微商 P_SHOP).
 */
@RunWith(AppRunner.class)
public class SecondPersonActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Stand.fresh();
        Stand.login(1, "13800138000");
    }

    @Test
    public void showsTheAccountsOfTheTypeAndATapOpensTheAccount() {
        SecondPersonActivity screen = Lists.fromClassify("个人号", "微商");
        RecyclerView list = Stand.view(screen, R.id.content_recycler);
        assertEquals(Arrays.asList("美妆小店"), Lists.titles(list, 1));

        Stand.row(list, 0).itemView.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReviewPersonActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("user_id", 0));
        assertEquals(5, detail.getIntExtra("pass_id", 0));
    }

    @Test
    public void theMenuSortsByClicksAndPicksAThirdLevelType() {
        Stand.addListings(server, 5, "服饰小店", 1).get(0).body.addProperty("thirdTypeCode", "P_CLOTHES");
        SecondPersonActivity screen = Lists.fromClassify("个人号", "微商");
        RecyclerView list = Stand.view(screen, R.id.content_recycler);
        assertEquals(Arrays.asList("服饰小店1", "美妆小店"), Lists.titles(list, 2));

        Lists.openTab(screen.mDropDownMenu, 1);
        Stand.tap(screen.mDropDownMenu, "按点击率");
        Stand.await(() -> Lists.titles(list, 2).get(0).equals("美妆小店"));

        Lists.openTab(screen.mDropDownMenu, 0);
        Stand.tap(screen.mDropDownMenu, "服饰");
        assertEquals(Arrays.asList("服饰小店1"), Lists.titles(list, 1));
    }

    @Test
    public void aTypeWithoutThirdLevelTypesOpensWithAnEmptyList() {
        State.Second empty = new State.Second();
        empty.secondTypeCode = "P_EMPTY";
        empty.secondTypeName = "空类";
        empty.thirdClassify = new ArrayList<>();
        server.state.categories.get("PERSON_NUMBER").add(empty);
        SecondPersonActivity screen = Lists.fromClassify("个人号", "空类");
        RecyclerView list = Stand.view(screen, R.id.content_recycler);
        Stand.await(() -> list.getAdapter() != null);
        assertEquals(0, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    @Test
    public void pullingUpLoadsTheNextPageAndPullingDownReloads() {
        Stand.addListings(server, 5, "美妆店", 10);
        SecondPersonActivity screen = Lists.fromClassify("个人号", "微商");
        Lists.assertPagesAndRefreshes(Stand.view(screen, R.id.content_recycler), 10, 11,
                () -> Stand.addListings(server, 5, "新美妆店", 10), "新美妆店10");
    }
}
