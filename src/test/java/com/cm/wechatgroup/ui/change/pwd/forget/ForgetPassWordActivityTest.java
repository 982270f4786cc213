package com.cm.wechatgroup.ui.change.pwd.forget;

import static org.junit.Assert.assertEquals;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.controller.MainActivity;
import com.cm.wechatgroup.ui.login.Accounts;
import com.cm.wechatgroup.ui.login.LoginActivity;
import com.cm.wechatgroup.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stub.server.StandInServer;

@RunWith(AppRunner.class)
public class ForgetPassWordActivityTest {

    @Test
    public void newPasswordWithACodeAndTheOldOneStopsWorking() {
        StandInServer server = Stand.fresh();
        LoginActivity login = Accounts.openLogin((MainActivity) Stand.startApp());
        Accounts.registerTwo(login, server);
        login.findViewById(R.id.find_pwd).performClick();
        ForgetPassWordActivity forget = Stand.follow(login);
        Stand.type(forget, R.id.tel, Accounts.B);
        forget.findViewById(R.id.btn_code).performClick();
        Stand.await(() -> !forget.findViewById(R.id.btn_code).isEnabled());
        Stand.type(forget, R.id.edit_code, server.state.code(Accounts.B));
        Stand.type(forget, R.id.edit_sure, "b67890");
        forget.findViewById(R.id.sure).performClick();
        Stand.await(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("a12345", server.state.userByPhone(Accounts.A).password);

        Accounts.login(login, Accounts.B, "b12345");
        Stand.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        Stand.idleFor(1000); // 登录 takes one tap a second
        Accounts.login(login, Accounts.B, "b67890");
        Stand.await(login::isFinishing);
        assertEquals(server.state.userByPhone(Accounts.B).id, CommonUtils.getUserMsg().getUserId());
    }
}
