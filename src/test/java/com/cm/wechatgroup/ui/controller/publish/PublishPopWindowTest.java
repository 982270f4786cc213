package com.cm.wechatgroup.ui.controller.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.PopupWindow;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.controller.MainActivity;
import com.cm.wechatgroup.ui.notice.NoticeActivity;
import com.cm.wechatgroup.ui.notice.StrategyActivity;
import com.cm.wechatgroup.ui.release.Publish;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class PublishPopWindowTest {
    private MainActivity main;

    @Before
    public void setUp() {
        Stand.fresh();
        main = Publish.start();
        shadowOf(main).clearNextStartedActivities();
    }

    @Test
    public void withoutALoginTheReleaseItemsRefuse() {
        PopupWindow popup = Publish.popup(main);
        for (int item : new int[]{R.id.publish_group, R.id.publish_mini, R.id.publish_mp, R.id.publish_preson, R.id.publish_source}) {
            ShadowToast.reset();
            popup.getContentView().findViewById(item).performClick();
            assertEquals("尚未登录,请先进行登录", ShadowToast.getTextOfLatestToast());
        }
        Stand.idleFor(500);
        assertNull(shadowOf(main).peekNextStartedActivity());
        assertTrue(popup.isShowing());
    }

    @Test
    public void noticeAndStrategyOpenTheirPages() {
        NoticeActivity notice = Publish.open(main, R.id.release_notice);
        assertEquals("发布须知", Stand.text(notice, R.id.bar_title));
        assertEquals("file:///android_asset/html/notice.html", shadowOf((WebView) notice.findViewById(R.id.web)).getLastLoadedUrl());

        StrategyActivity strategy = Publish.open(main, R.id.release_strategy);
        assertEquals("发布攻略", Stand.text(strategy, R.id.bar_title));
        assertEquals("file:///android_asset/html/strategy.html", shadowOf((WebView) strategy.findViewById(R.id.web)).getLastLoadedUrl());
    }
}
