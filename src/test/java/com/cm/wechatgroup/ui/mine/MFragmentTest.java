package com.cm.wechatgroup.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.retrofit.entity.UserInfoEntity;
import com.cm.wechatgroup.ui.controller.MainActivity;
import com.cm.wechatgroup.ui.notice.AgreementActivity;
import com.cm.wechatgroup.ui.notice.ResponseNotice;
import com.cm.wechatgroup.ui.set.SetActivity;
import com.cm.wechatgroup.ui.set.SignDialog;
import com.cm.wechatgroup.ui.wallet.n.WActivity;
import com.google.gson.JsonObject;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stub.server.StandInServer;

/** Tab 我的 for user 1, reached from the start: profile, sign-in, invitation, feedback, notices. */
@RunWith(AppRunner.class)
public class MFragmentTest {
    private StandInServer server;
    private MainActivity main;
    private View mine;

    @Before
    public void setUp() {
        server = Stand.fresh();
        Stand.login(1, "13800138000");
        main = (MainActivity) Stand.startApp();
        showTab(4);
        mine = Stand.fragment(main, MFragment.class).getView();
        Stand.await(() -> "群主小王".equals(Stand.text(mine, R.id.name)));
    }

    @Test
    public void profileShowsNameAvatarAndSignMarkEachTimeTheTabShows() {
        Stand.await(() -> ((ImageView) mine.findViewById(R.id.icon)).getDrawable() instanceof BitmapDrawable);
        Stand.await(() -> row(0).findViewById(R.id.oval).getVisibility() == View.VISIBLE);

        server.state.user(1).nickname = "群主老王";
        showTab(0);
        showTab(4);
        Stand.await(() -> "群主老王".equals(Stand.text(mine, R.id.name)));
    }

    @Test
    public void signInRaisesDiamondsOnceADay() {
        row(0).performClick();
        Stand.await(() -> main.getSupportFragmentManager().findFragmentByTag("Sign") != null);
        SignDialog sign = (SignDialog) main.getSupportFragmentManager().findFragmentByTag("Sign");
        sign.getView().findViewById(R.id.sign).performClick();
        Stand.await(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(55, server.state.user(1).diamonds);

        Stand.await(() -> main.getSupportFragmentManager().findFragmentByTag("Sign") == null);
        row(0).performClick();
        Stand.await(() -> "已经签到".equals(ShadowToast.getTextOfLatestToast()));
        Stand.await(() -> row(0).findViewById(R.id.oval).getVisibility() != View.VISIBLE);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("Sign"));
        assertEquals(55, server.state.user(1).diamonds);
    }

    @Test
    public void shareShowsTheInvitationCode() {
        row(1).performClick();
        TextView code = Stand.dialog().findViewById(R.id.code);
        assertEquals("您的邀请码是:WG0001", code.getText().toString());
    }

    @Test
    public void feedbackIsStoredOnTheServer() {
        Dialog dialog = openFeedback();
        ((EditText) dialog.findViewById(R.id.edit_suggest)).setText("希望增加夜间模式");
        Stand.find(dialog.getWindow().getDecorView(), "确定").performClick();
        Stand.await(() -> "已反馈".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        JsonObject opinion = server.state.opinions.get(0);
        assertEquals(1, opinion.get("userId").getAsInt());
        assertEquals("希望增加夜间模式", opinion.get("opinionContent").getAsString());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        Dialog dialog = openFeedback();
        Stand.find(dialog.getWindow().getDecorView(), "确定").performClick();
        assertEquals("请输入建议内容", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(server.state.opinions.isEmpty());
    }

    @Test
    public void noticesLoadTheirPagesFromAssets() throws IOException {
        row(2).performClick();
        ResponseNotice response = Stand.follow(main);
        assertEquals("免责声明", ((TextView) response.findViewById(R.id.bar_title)).getText().toString());
        assertEquals("file:///android_asset/html/response.html", loaded(response.findViewById(R.id.web)));

        row(3).performClick();
        AgreementActivity agreement = Stand.follow(main);
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.bar_title)).getText().toString());
        assertEquals("file:///android_asset/html/agreement.html", loaded(agreement.findViewById(R.id.web)));

        // The pages of NoticeActivity, StrategyActivity and RechargeNotice are there too.
        for (String page : new String[]{"response", "agreement", "notice", "strategy", "recharge"}) {
            main.getAssets().open("html/" + page + ".html").close();
        }
    }

    @Test
    public void settingsAndWalletOpenWithTheProfile() {
        row(5).performClick();
        SetActivity set = Stand.follow(main);
        assertEquals(1, ((UserInfoEntity) set.getIntent().getSerializableExtra("data")).getData().getUserId());

        mine.findViewById(R.id.my_wallet).performClick();
        WActivity wallet = Stand.follow(main);
        assertEquals(1, ((UserInfoEntity) wallet.getIntent().getSerializableExtra("data")).getData().getUserId());
    }

    private void showTab(int index) {
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(index).performClick();
        Stand.await(() -> true);
    }

    /** Row i of the settings list, scrolled to and laid out. */
    private View row(int i) {
        return Stand.row(mine.findViewById(R.id.set_recycler), i).itemView;
    }

    private Dialog openFeedback() {
        row(4).performClick();
        return Stand.dialog();
    }

    private static String loaded(WebView web) {
        return shadowOf(web).getLastLoadedUrl();
    }
}
