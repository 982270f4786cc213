package com.cm.wechatgroup.ui.self;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.Lists;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.controller.MainActivity;
import com.cm.wechatgroup.ui.mine.MFragment;
import com.cm.wechatgroup.ui.review.g.ReviewGroupActivity;
import com.cm.wechatgroup.ui.review.m.MPDetailActivity;
import com.cm.wechatgroup.ui.review.n.MNDetailActivity;
import com.cm.wechatgroup.ui.review.p.ReviewPersonActivity;
import com.cm.wechatgroup.ui.review.s.ReviewSourceDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stub.server.StandInServer;
import stub.server.State;

/**
 * 我的发布 and 我的收藏 of user 1, who has released listings 1 (group) and 10 (public account) and
 * collected listings 3 (group) and 6 (personal account) of user 2.
 */
@RunWith(AppRunner.class)
public class SelfInfoActivityTest {
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = Stand.fresh();
        for (State.Listing l : server.state.listings) {
            if (l.userId == 1 && l.id != 1 && l.id != 10) l.userId = 2;
        }
        collect(3);
        collect(6);
        Stand.login(1, "13800138000");
        main = (MainActivity) Stand.startApp();
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(4).performClick();
    }

    @Test
    public void releasesAreListed() {
        SelfInfoActivity self = open(R.id.my_release);
        assertEquals("我的发布", ((TextView) self.findViewById(R.id.bar_title)).getText().toString());
        Stand.await(() -> count(self) == 2);
        assertEquals(server.state.listing(1).s("groupName"), title(self, 0));
        assertEquals(server.state.listing(10).s("mpName"), title(self, 1));
    }

    @Test
    public void aCollectionIsDeleted() {
        SelfInfoActivity self = open(R.id.my_collect);
        assertEquals("我的收藏", ((TextView) self.findViewById(R.id.bar_title)).getText().toString());
        Stand.await(() -> count(self) == 2);
        assertEquals(server.state.listing(6).s("wechatName"), title(self, 0));

        row(self, 0).findViewById(R.id.delected).performClick();
        Stand.await(() -> count(self) == 1);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(server.state.listing(3).s("groupName"), title(self, 0));
        assertEquals(1, server.state.collections.size());
        assertEquals(3, server.state.collections.get(0).contentId);
    }

    /** The first answer waits on the main thread while the second row is tapped. */
    @Test
    public void twoCollectionsDeletedBeforeTheFirstAnswerBothGo() throws InterruptedException {
        SelfInfoActivity self = open(R.id.my_collect);
        Stand.await(() -> count(self) == 2);
        View first = row(self, 0);
        View second = row(self, 1);
        first.findViewById(R.id.delected).performClick();
        long end = System.currentTimeMillis() + 60_000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        second.findViewById(R.id.delected).performClick();
        Stand.await(() -> count(self) == 0);
        assertEquals(0, server.state.collections.size());
    }

    @Test
    public void aCollectionTheServerRefusesToDeleteStays() {
        SelfInfoActivity self = open(R.id.my_collect);
        Stand.await(() -> count(self) == 2);
        server.state.collections.clear();
        row(self, 0).findViewById(R.id.delected).performClick();
        Stand.await(() -> "收藏不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, count(self));
    }

    @Test
    public void eachKindOpensItsDetailScreen() {
        collect(9);
        collect(11);
        collect(13);
        SelfInfoActivity self = open(R.id.my_collect);
        Stand.await(() -> count(self) == 5);
        // Newest collection first: mini program, public account, product, personal account, group.
        Object[][] routes = {
                {MPDetailActivity.class, "data_id", 13, "user_id"},
                {MNDetailActivity.class, "data", 11, "pass_id"},
                {ReviewSourceDetail.class, "pass_id", 9, "user_id"},
                {ReviewPersonActivity.class, "pass_id", 6, "user_id"},
                {ReviewGroupActivity.class, "pass_id", 3, "user_id"},
        };
        for (int i = 0; i < routes.length; i++) {
            row(self, i).findViewById(R.id.content).performClick();
            Intent intent = shadowOf(self).getNextStartedActivity();
            assertEquals(((Class<?>) routes[i][0]).getName(), intent.getComponent().getClassName());
            assertEquals(routes[i][2], intent.getIntExtra((String) routes[i][1], 0));
            assertEquals(1, intent.getIntExtra((String) routes[i][3], 0));
        }
    }

    @Test
    public void releasesComePageByPage() {
        for (State.Listing l : server.state.listings) l.userId = 1;
        SelfInfoActivity self = open(R.id.my_release);
        Stand.await(() -> count(self) == 10);

        Lists.assertFailedPullsEnd(self.findViewById(R.id.recycler));
        Stand.pullUp(self.findViewById(R.id.recycler));
        Stand.await(() -> count(self) == 13);
    }

    private SelfInfoActivity open(int entry) {
        Stand.fragment(main, MFragment.class).getView().findViewById(entry).performClick();
        return Stand.follow(main);
    }

    /** How many items the list holds. */
    private static int count(SelfInfoActivity self) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) self.findViewById(R.id.recycler)).getAdapter()).getData().size();
    }

    private static View row(SelfInfoActivity self, int i) {
        return Stand.row(self.findViewById(R.id.recycler), i).itemView;
    }

    private static String title(SelfInfoActivity self, int i) {
        return Stand.text(row(self, i), R.id.simple_title);
    }

    private void collect(int contentId) {
        State.Collection c = new State.Collection();
        c.id = server.state.collections.size() + 1;
        c.userId = 1;
        c.contentId = contentId;
        c.firstTypeCode = server.state.listing(contentId).kind;
        c.createTime = System.currentTimeMillis();
        server.state.collections.add(c);
    }

}
