package com.cm.wechatgroup.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.support.v4.view.ViewPager;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.controller.MainActivity;
import com.cm.wechatgroup.utils.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stub.server.StandInServer;

@RunWith(AppRunner.class)
public class LoginActivityTest {
    private StandInServer server;
    private MainActivity main;
    private LoginActivity login;

    @Before
    public void setUp() {
        server = Stand.fresh();
        main = (MainActivity) Stand.startApp();
        login = Accounts.openLogin(main);
        Accounts.registerTwo(login, server);
    }

    @Test
    public void loginStoresTheUserAndMainShowsMine() {
        Accounts.login(login, Accounts.A, "a12345");
        Stand.await(login::isFinishing);
        assertEquals(server.state.userByPhone(Accounts.A).id, CommonUtils.getUserMsg().getUserId());
        assertEquals(Accounts.A, CommonUtils.getUserMsg().getPhone());
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Accounts.login(login, Accounts.B, "a12345");
        Stand.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(CommonUtils.getUserMsg());
    }
}
