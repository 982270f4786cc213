package com.cm.wechatgroup.ui.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.controller.MainActivity;
import com.cm.wechatgroup.ui.mine.MFragment;
import com.cm.wechatgroup.ui.register.RegisterActivity;
import com.cm.wechatgroup.ui.set.SetActivity;

import stub.server.StandInServer;

/**
 * The account steps the tests of the account screens share, taken through the app's own screens:
 * 我的 without a user opens LoginActivity, 注册 there registers, 登录 logs in.
 */
public final class Accounts {
    public static final String A = "13500135000", B = "13600136000";

    private Accounts() {
    }

    /** 我的 with no stored user: MainActivity opens LoginActivity. */
    public static LoginActivity openLogin(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(4).performClick();
        return Stand.follow(main);
    }

    /** 注册 on the login screen: asks for the SMS code, fills the form and sends it; the answer comes later. */
    public static RegisterActivity register(LoginActivity login, StandInServer server, String phone,
                                            String password, String again, String invitation) {
        login.findViewById(R.id.tv_register).performClick();
        RegisterActivity register = Stand.follow(login);
        Stand.type(register, R.id.edit_tel, phone);
        register.findViewById(R.id.btn_code).performClick();
        Stand.await(() -> !register.findViewById(R.id.btn_code).isEnabled());
        Stand.type(register, R.id.edit_code, server.state.code(phone));
        Stand.type(register, R.id.edit_pwd, password);
        Stand.type(register, R.id.edit_sure_pwd, again);
        Stand.type(register, R.id.edit_invitation, invitation);
        register.findViewById(R.id.btn_register).performClick();
        return register;
    }

    /** Registers A (password "a12345") and then B (password "b12345", invited by A). */
    public static void registerTwo(LoginActivity login, StandInServer server) {
        RegisterActivity a = register(login, server, A, "a12345", "a12345", "");
        Stand.await(a::isFinishing);
        Stand.idleFor(1000); // 注册 takes one tap a second
        RegisterActivity b = register(login, server, B, "b12345", "b12345", server.state.userByPhone(A).invitationCode);
        Stand.await(b::isFinishing);
    }

    public static void login(LoginActivity login, String phone, String password) {
        Stand.type(login, R.id.edit_tel, phone);
        Stand.type(login, R.id.edit_pwd, password);
        login.findViewById(R.id.btn_login).performClick();
    }

    /**
     * From the start: registers A and B, logs in as B (MainActivity moves to 我的) and taps 设置
     * once 我的 shows B's profile.
     */
    public static SetActivity settingsOfB(MainActivity main, StandInServer server) {
        LoginActivity login = openLogin(main);
        registerTwo(login, server);
        login(login, B, "b12345");
        Stand.await(login::isFinishing);
        View mine = Stand.fragment(main, MFragment.class).getView();
        TextView name = mine.findViewById(R.id.name);
        Stand.await(() -> main.findViewById(R.id.viewpager).isShown()); // after MainActivity's 2 s splash
        Stand.await(() -> name.getText().length() > 0);
        Stand.row(mine.findViewById(R.id.set_recycler), 5).itemView.performClick();
        return Stand.follow(main);
    }
}
