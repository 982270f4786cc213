package com.cm.wechatgroup.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.Button;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.controller.MainActivity;
import com.cm.wechatgroup.ui.login.Accounts;
import com.cm.wechatgroup.ui.login.LoginActivity;
import com.cm.wechatgroup.utils.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;
import stub.server.StandInServer;

@RunWith(AppRunner.class)
public class RegisterActivityTest {
    private StandInServer server;
    private LoginActivity login;

    @Before
    public void setUp() {
        server = Stand.fresh();
        login = Accounts.openLogin((MainActivity) Stand.startApp());
    }

    @Test
    public void twoUsersRegisterOneInvitedByTheOtherAndLogIn() {
        RegisterActivity first = Accounts.register(login, server, Accounts.A, "a12345", "a12345", "");
        Button code = first.findViewById(R.id.btn_code);
        assertEquals("剩余60秒", code.getText().toString());
        Stand.await(() -> "剩余 59 秒".equals(code.getText().toString()));
        Stand.await(first::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        State.User a = server.state.userByPhone(Accounts.A);
        assertNull(a.invitedBy);

        RegisterActivity second = Accounts.register(login, server, Accounts.B, "b12345", "b12345", a.invitationCode);
        Stand.await(second::isFinishing);
        State.User b = server.state.userByPhone(Accounts.B);
        assertEquals(a.id, (int) b.invitedBy);

        Accounts.login(login, Accounts.B, "b12345");
        Stand.await(login::isFinishing);
        assertEquals(b.id, CommonUtils.getUserMsg().getUserId());
    }

    /** A number of the 1718 block, and a password typed with a trailing space in both fields. */
    @Test
    public void aNumberOf1718RegistersWithThePasswordTypedTwice() {
        RegisterActivity register = Accounts.register(login, server, "17180000000", "a12345 ", "a12345 ", "");
        Stand.await(register::isFinishing);
        assertEquals("a12345", server.state.userByPhone("17180000000").password);
    }

    @Test
    public void twoPasswordsThatDifferAreRefused() {
        RegisterActivity register = Accounts.register(login, server, Accounts.A, "a12345", "a54321", "");
        assertEquals("两次输入密码不相同", ShadowToast.getTextOfLatestToast());
        Stand.idleFor(300);
        assertFalse(register.isFinishing());
        assertNull(server.state.userByPhone(Accounts.A));
    }
}
