package com.cm.wechatgroup.f.retrieval.p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.f.FSteps;
import com.cm.wechatgroup.f.home.FHomeFragment;
import com.cm.wechatgroup.f.review.p.FReviewPersonDetailActivity;
import com.cm.wechatgroup.f.vc.FMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stub.server.StandInServer;

/** Personal accounts under their type tabs: tab 个人号, and the same list opened from the home grid. */
@RunWith(AppRunner.class)
public class FPersonRetrievalFragmentTest {
    private FMainActivity main;

    @Before
    public void setUp() {
        StandInServer server = Stand.fresh();
        Stand.login(1, "13800138000");
        main = FSteps.start(server);
    }

    @Test
    public void tabListsAccountsOfTheChosenType() {
        FSteps.tab(main, 1);
        View page = Stand.fragment(main, FPersonRetrievalFragment.class).getView();
        Stand.awaitText(page, "美妆小店");

        Stand.find(page.findViewById(R.id.sliding_tab), "交友").performClick();
        Stand.awaitText(page, "跑步搭子");
        assertNull(Stand.find(page, "美妆小店"));

        FReviewPersonDetailActivity detail = Stand.open(main, page.findViewById(R.id.type_recycler), "跑步搭子");
        assertEquals(7, detail.getIntent().getIntExtra("pass_id", 0));
    }

    @Test
    public void homeGridOpensTheSameListAsAScreen() {
        View home = Stand.fragment(main, FHomeFragment.class).getView();
        FPersonRetrievalActivity screen = Stand.open(main, home, "个人号");
        assertNotNull(Stand.find(screen.findViewById(R.id.bar_title), "个人微信号"));
        View list = screen.findViewById(R.id.type_recycler);
        Stand.awaitText(list, "美妆小店");

        Stand.find(screen.findViewById(R.id.sliding_tab), "其他").performClick();
        Stand.awaitText(list, "上海房产顾问");
        FReviewPersonDetailActivity detail = Stand.open(screen, list, "上海房产顾问");
        assertEquals(6, detail.getIntent().getIntExtra("pass_id", 0));
    }
}
