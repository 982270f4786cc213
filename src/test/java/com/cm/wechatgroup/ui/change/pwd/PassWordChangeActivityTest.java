package com.cm.wechatgroup.ui.change.pwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.controller.MainActivity;
import com.cm.wechatgroup.ui.login.Accounts;
import com.cm.wechatgroup.ui.set.SetActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stub.server.StandInServer;

@RunWith(AppRunner.class)
public class PassWordChangeActivityTest {
    private StandInServer server;
    private PassWordChangeActivity change;

    @Before
    public void setUp() {
        server = Stand.fresh();
        SetActivity set = Accounts.settingsOfB((MainActivity) Stand.startApp(), server);
        set.findViewById(R.id.rl_pwd).performClick();
        change = Stand.follow(set);
    }

    @Test
    public void newPasswordReplacesTheOldOne() {
        send("b12345", "b67890");
        Stand.await(change::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("b67890", server.state.userByPhone(Accounts.B).password);
        assertEquals("a12345", server.state.userByPhone(Accounts.A).password);
    }

    @Test
    public void wrongOldPasswordIsRefused() {
        send("a12345", "b67890");
        Stand.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        assertEquals("b12345", server.state.userByPhone(Accounts.B).password);
    }

    private void send(String old, String news) {
        Stand.type(change, R.id.edit_old, old);
        Stand.type(change, R.id.edit_new, news);
        Stand.type(change, R.id.edit_sure, news);
        change.findViewById(R.id.sure).performClick();
    }
}
