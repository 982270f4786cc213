package com.cm.wechatgroup.ui.wallet.n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.mine.MFragment;
import com.cm.wechatgroup.ui.notice.RechargeNotice;
import com.cm.wechatgroup.ui.wallet.detail.WDetailActivity;
import com.cm.wechatgroup.view.MyTabSegment;

import java.util.Calendar;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stub.server.StandInServer;
import stub.server.State;

@RunWith(AppRunner.class)
public class WActivityTest {
    private WActivity wallet;

    /**
     * 我的 → 我的钱包 for user 1, who gets 20.5 yuan and 30 diamonds (one log row each, made at
     * 15:30 today) once 我的 has loaded the profile; returns the wallet once it shows the balance
     * the server gives (120.5), so its order data is in.
     */
    public static WActivity open(StandInServer server) {
        Stand.login(1, "13800138000");
        FragmentActivity main = (FragmentActivity) Stand.startApp();
        ((MyTabSegment) main.findViewById(R.id.tabs)).getChildAt(4).performClick();
        View mine = Stand.fragment(main, MFragment.class).getView();
        TextView name = mine.findViewById(R.id.name);
        Stand.await(() -> name.getText().length() > 0);

        State state = server.state;
        state.balance(state.user(1), 20.5, "充值");
        state.diamonds(state.user(1), 30, "每日签到");
        Calendar afternoon = Calendar.getInstance();
        afternoon.set(Calendar.HOUR_OF_DAY, 15);
        afternoon.set(Calendar.MINUTE, 30);
        state.balanceLogs.get(0).createTime = afternoon.getTimeInMillis();
        state.diamondLogs.get(0).createTime = afternoon.getTimeInMillis();

        mine.findViewById(R.id.my_wallet).performClick();
        WActivity wallet = Stand.follow(main);
        TextView balance = wallet.findViewById(R.id.balance);
        Stand.await(() -> "120.5".contentEquals(balance.getText()));
        return wallet;
    }

    @Before
    public void setUp() {
        wallet = open(Stand.fresh());
    }

    @Test
    public void showsBalanceOrDiamondsWithTheirLastRows() {
        assertRow("充值", "+20.5");
        TextView balance = wallet.findViewById(R.id.balance);

        tab(wallet, R.id.choose, 1).performClick();
        assertEquals("80", balance.getText().toString());
        assertEquals("钻石明细", ((TextView) wallet.findViewById(R.id.change_detail_tv)).getText().toString());
        assertRow("每日签到", "+30");

        tab(wallet, R.id.choose, 0).performClick();
        assertEquals("120.5", balance.getText().toString());
        assertRow("充值", "+20.5");

        // Tapping the tab already chosen keeps the balance.
        tab(wallet, R.id.choose, 0).performClick();
        assertEquals("120.5", balance.getText().toString());
        assertRow("充值", "+20.5");
    }

    @Test
    public void detailAndNoticeOpenTheirScreens() {
        tab(wallet, R.id.choose, 1).performClick();
        wallet.findViewById(R.id.charge_detail).performClick();
        WDetailActivity detail = Stand.follow(wallet);
        assertEquals("钻石明细", ((TextView) detail.findViewById(R.id.bar_title)).getText().toString());
        RecyclerView rows = detail.findViewById(R.id.detail_recycler);
        Stand.await(() -> rows.getChildCount() == 1);
        assertEquals("每日签到", ((TextView) rows.getChildAt(0).findViewById(R.id.desc)).getText().toString());

        wallet.findViewById(R.id.change_notice).performClick();
        assertEquals(RechargeNotice.class, Stand.follow(wallet).getClass());
    }

    /** Title i of the MagicIndicator indicatorId shows. */
    public static View tab(Activity activity, int indicatorId, int i) {
        MagicIndicator indicator = activity.findViewById(indicatorId);
        return ((CommonNavigator) indicator.getChildAt(0)).getTitleContainer().getChildAt(i);
    }

    /** The last log rows: one row, its reason (at the left, above the time), change and 24-hour time. */
    private void assertRow(String reason, String change) {
        RecyclerView log = wallet.findViewById(R.id.data_recycler);
        Stand.await(() -> log.getChildCount() == 1 && reason.contentEquals(((TextView) log.getChildAt(0).findViewById(R.id.desc)).getText()));
        View row = log.getChildAt(0);
        assertEquals(change, ((TextView) row.findViewById(R.id.num)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.time)).getText().toString().endsWith(" 15:30"));
        assertEquals(row.findViewById(R.id.time).getLeft(), row.findViewById(R.id.desc).getLeft());
    }
}
