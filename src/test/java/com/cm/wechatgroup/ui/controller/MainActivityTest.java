package com.cm.wechatgroup.ui.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.event.AllEvent;
import com.cm.wechatgroup.event.ClearEvent;
import com.cm.wechatgroup.event.LoginEvent;
import com.cm.wechatgroup.ui.controller.update.UpdateDialogFragment;
import com.cm.wechatgroup.ui.login.LoginActivity;
import com.cm.wechatgroup.utils.EventBusUtil;
import com.cm.wechatgroup.view.MyTabSegment;

import java.io.File;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class MainActivityTest {
    private MainActivity main;
    private MyTabSegment tabs;
    private ViewPager pager;

    @Before
    public void setUp() {
        Stand.fresh();
        main = (MainActivity) Stand.startApp();
        tabs = main.findViewById(R.id.tabs);
        pager = main.findViewById(R.id.viewpager);
    }

    @Test
    public void mineNeedsALoginAndPublishOpensThePopup() {
        assertEquals(5, tabs.getChildCount());
        tabs.getChildAt(4).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, pager.getCurrentItem());

        tabs.getChildAt(2).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        // 首页, the page on screen, stays the highlighted tab.
        assertNotEquals(color(1), color(0));
        assertEquals(color(1), color(3));
    }

    private int color(int tab) {
        return ((TextView) tabs.getChildAt(tab)).getCurrentTextColor();
    }

    /** The update check answers after the user has left the app; the dialog is still there on return. */
    @Test
    public void updateDialogComesWhenTheAppWasLeftBeforeTheAnswer() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnSaveInstanceState(main, new Bundle());
        instrumentation.callActivityOnStop(main);
        Stand.await(() -> main.getSupportFragmentManager().findFragmentByTag("update") != null);
    }

    @Test
    public void eventsMoveThePages() {
        Stand.login(1, "13800138000");
        EventBusUtil.post(new LoginEvent("success"));
        assertEquals(3, pager.getCurrentItem());
        EventBusUtil.post(new AllEvent());
        assertEquals(1, pager.getCurrentItem());
        EventBusUtil.post(new ClearEvent("logout"));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void backTwiceLeaves() {
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void updateDialogDownloadsTheNewVersionAndOffersTheInstall() {
        Stand.await(() -> main.getSupportFragmentManager().findFragmentByTag("update") != null);
        UpdateDialogFragment dialog = (UpdateDialogFragment) main.getSupportFragmentManager().findFragmentByTag("update");
        android.widget.TextView sure = dialog.getDialog().findViewById(R.id.sure);
        sure.performClick();
        // The download waits for the storage permission that MainActivity asks for.
        Stand.idleFor(300);
        assertEquals("立即升级", sure.getText().toString());
        String[] permissions = {Manifest.permission.REQUEST_INSTALL_PACKAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        main.onRequestPermissionsResult(119, permissions, new int[]{0, 0});
        Stand.await(() -> "立即安装".contentEquals(sure.getText()));
        Stand.idleFor(1000);
        sure.performClick();
        Intent install = Stand.next(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(android.os.Environment.getExternalStorageDirectory(), "download/wechatgroup-1.1.apk");
        assertEquals(64 * 1024, apk.length());
    }
}
