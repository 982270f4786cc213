package com.cm.wechatgroup.ui.change.name;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.controller.MainActivity;
import com.cm.wechatgroup.ui.login.Accounts;
import com.cm.wechatgroup.ui.set.SetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import stub.server.StandInServer;

@RunWith(AppRunner.class)
public class ChangeNickNameActivityTest {

    @Test
    public void newNicknameIsStoredAndShownBackInSettings() {
        StandInServer server = Stand.fresh();
        SetActivity set = Accounts.settingsOfB((MainActivity) Stand.startApp(), server);
        set.findViewById(R.id.rl_name).performClick();
        ChangeNickNameActivity change = Stand.follow(set);
        Stand.type(change, R.id.edit_nick_name, "小B");
        change.findViewById(R.id.make_sure).performClick();

        Stand.await(change::isFinishing);
        assertEquals("小B", ((TextView) set.findViewById(R.id.name)).getText().toString());
        assertEquals("小B", server.state.userByPhone(Accounts.B).nickname);
        assertEquals("用户5000", server.state.userByPhone(Accounts.A).nickname);
    }
}
