package com.cm.wechatgroup.ui.change.phone;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.controller.MainActivity;
import com.cm.wechatgroup.ui.login.Accounts;
import com.cm.wechatgroup.ui.set.SetActivity;
import com.cm.wechatgroup.utils.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;
import stub.server.StandInServer;

@RunWith(AppRunner.class)
public class ChangePhoneActivityTest {
    private StandInServer server;
    private ChangePhoneActivity change;
    private State.User b;

    @Before
    public void setUp() {
        server = Stand.fresh();
        SetActivity set = Accounts.settingsOfB((MainActivity) Stand.startApp(), server);
        b = server.state.userByPhone(Accounts.B);
        set.findViewById(R.id.rl_tel).performClick();
        change = Stand.follow(set);
        assertEquals(Accounts.B, ((TextView) change.findViewById(R.id.tel)).getText().toString());
        change.findViewById(R.id.change).performClick();
        Stand.await(() -> change.findViewById(R.id.ll_after).getVisibility() == View.VISIBLE);
    }

    @Test
    public void newPhoneIsBoundWithItsCode() {
        bind("13700137000");
        Stand.await(() -> "新号码绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(b, server.state.userByPhone("13700137000"));
        assertEquals("13700137000", CommonUtils.getUserMsg().getPhone());
    }

    @Test
    public void anotherUsersPhoneIsRefused() {
        bind(Accounts.A);
        Stand.await(() -> "该手机号已被绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(b, server.state.userByPhone(Accounts.B));
        assertEquals(Accounts.B, CommonUtils.getUserMsg().getPhone());
    }

    private void bind(String phone) {
        Stand.type(change, R.id.edit_tel, phone);
        change.findViewById(R.id.btn_code).performClick();
        Stand.await(() -> !change.findViewById(R.id.btn_code).isEnabled());
        Stand.type(change, R.id.edit_code, server.state.code(phone));
        change.findViewById(R.id.sure).performClick();
    }
}
