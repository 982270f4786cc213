package com.cm.wechatgroup.f.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.f.FSteps;
import com.cm.wechatgroup.ui.login.LoginActivity;
import com.cm.wechatgroup.ui.notice.NoticeActivity;
import com.cm.wechatgroup.ui.notice.StrategyActivity;
import com.cm.wechatgroup.view.MyTabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class FMainActivityTest {

    @Test
    public void reviewAppHasItsTabsAndPublishPopup() {
        Stand.fresh().state.setVerify("official", false);
        FMainActivity main = (FMainActivity) Stand.startApp();
        MyTabSegment tabs = main.findViewById(R.id.tab);
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(5, tabs.getChildCount());

        tabs.getChildAt(3).performClick();
        assertEquals(2, pager.getCurrentItem());
        tabs.getChildAt(4).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        tabs.getChildAt(2).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof FRelasePop);
    }

    @Test
    public void publishPopupOpensTheNoticeAndStrategyButPublishingNeedsALogin() {
        Stand.fresh().state.setVerify("official", false);
        FMainActivity main = (FMainActivity) Stand.startApp();
        View popup = FSteps.popup(main);
        popup.findViewById(R.id.publish_wg).performClick();
        assertEquals("尚未登录,请先进行登录", ShadowToast.getTextOfLatestToast());
        popup.findViewById(R.id.publish_pn).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        popup.findViewById(R.id.release_notice).performClick();
        assertEquals(NoticeActivity.class, Stand.follow(main).getClass());
        FSteps.popup(main).findViewById(R.id.release_strategy).performClick();
        assertEquals(StrategyActivity.class, Stand.follow(main).getClass());
    }
}
