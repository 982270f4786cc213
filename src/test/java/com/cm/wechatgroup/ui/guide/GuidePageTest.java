package com.cm.wechatgroup.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.f.vc.FMainActivity;
import com.cm.wechatgroup.ui.controller.MainActivity;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.DbUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stub.server.StandInServer;

@RunWith(AppRunner.class)
public class GuidePageTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Stand.fresh();
    }

    /**
     * Starts the app at GuidePage; on a first run the guide shows once the store check answered,
     * and skip leaves it.
     */
    private Intent start() {
        GuidePage page = Robolectric.buildActivity(GuidePage.class).setup().get();
        View skip = page.findViewById(R.id.tv_guide_skip);
        Stand.await(() -> skip.hasOnClickListeners() || shadowOf(page).peekNextStartedActivity() != null);
        if (shadowOf(page).peekNextStartedActivity() == null) {
            skip.performClick();
        }
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    @Test
    public void verifiedChannelOpensMainAndIsRemembered() {
        Intent next = start();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, CommonUtils.getFirstIn());
        assertEquals("通过", DbUtils.getCachedContent(Config.CommonDesc.IS_EXAMINATION_PASSED.name()));
    }

    @Test
    public void unverifiedChannelOpensTheReviewApp() {
        server.state.setVerify("official", false);
        Intent next = start();
        assertEquals(FMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void secondRunSkipsTheGuide() {
        CommonUtils.storeFirstIn();
        GuidePage page = Robolectric.buildActivity(GuidePage.class).setup().get();
        assertEquals(MainActivity.class.getName(), Stand.next(page).getComponent().getClassName());
    }
}
