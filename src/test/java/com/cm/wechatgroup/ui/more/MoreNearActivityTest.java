package com.cm.wechatgroup.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.Lists;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.retrofit.entity.MoreNearEntity;
import com.cm.wechatgroup.ui.controller.MainActivity;
import com.cm.wechatgroup.ui.home.AllAddFragment;
import com.cm.wechatgroup.ui.review.g.ReviewGroupActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stub.server.StandInServer;

@RunWith(AppRunner.class)
public class MoreNearActivityTest {
    private StandInServer server;
    private MoreNearActivity more;
    private RecyclerView list;

    @Before
    public void setUp() {
        server = Stand.fresh();
        Stand.locateIn("北京市");
    }

    @After
    public void tearDown() {
        System.clearProperty("wechatgroup.location.city");
    }

    /** From the start: the home tab's nearby groups, then their "more". */
    private void openMore() {
        MainActivity main = (MainActivity) Stand.startApp();
        RecyclerView home = Stand.fragment(main, AllAddFragment.class).getView().findViewById(R.id.recycle_simple);
        Stand.await(() -> home.getAdapter() != null && home.findViewById(R.id.near_group) != null
                && home.findViewById(R.id.near_group).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.more).performClick();
        more = Stand.follow(main);
        list = more.findViewById(R.id.more_recycler);
        Stand.await(() -> !rows().isEmpty());
    }

    @SuppressWarnings("unchecked")
    private List<MoreNearEntity.DataBean.ContentBean> rows() {
        return ((MoreNearAdapter) list.getAdapter()).getData();
    }

    /** The seed has two groups in 北京 (and others elsewhere); nine copies of one make two pages. */
    @Test
    public void pagesTheNearbyGroupsOfTheCity() {
        Stand.addListings(server, 2, "北京同城群", 9);
        openMore();
        assertEquals("附近的群", ((TextView) more.findViewById(R.id.bar_title)).getText().toString());
        assertEquals(10, rows().size());
        Lists.assertFailedPullsEnd(list);
        Stand.pullUp(list);
        Stand.await(() -> rows().size() == 11);
        for (MoreNearEntity.DataBean.ContentBean row : rows()) {
            assertTrue(row.getGroupName().startsWith("北京"));
        }
    }

    @Test
    public void rowOpensTheGroupOnlyForALoggedInUser() {
        openMore();
        Stand.row(list, 0).itemView.performClick();
        assertEquals("您尚未登录,请先登录再进行详情查看", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(more).getNextStartedActivity());
    }

    @Test
    public void rowOpensTheGroupForALoggedInUser() {
        Stand.login(1, "13800138000");
        openMore();
        Stand.row(list, 0).itemView.performClick();
        Intent intent = shadowOf(more).getNextStartedActivity();
        assertEquals(ReviewGroupActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(rows().get(0).getId(), intent.getIntExtra("pass_id", 0));
        assertEquals(1, intent.getIntExtra("user_id", 0));
    }
}
