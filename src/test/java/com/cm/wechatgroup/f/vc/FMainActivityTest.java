package com.cm.wechatgroup.f.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.login.LoginActivity;
import com.cm.wechatgroup.view.MyTabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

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
}
