package com.cm.wechatgroup.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.wallet.n.WActivity;
import com.cm.wechatgroup.ui.wallet.n.WActivityTest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stub.server.StandInServer;
import stub.server.State;

/** 我的钱包 → 立即充值 for user 1 (120.5 yuan, 80 diamonds): recharge options, pay types, exchange. */
@RunWith(AppRunner.class)
public class OrderActivityTest {
    private StandInServer server;
    private OrderActivity order;
    private ViewPager pager;

    @Before
    public void setUp() {
        server = Stand.fresh();
        WActivity wallet = WActivityTest.open(server);
        wallet.findViewById(R.id.re_charge).performClick();
        order = Stand.follow(wallet);
        pager = order.findViewById(R.id.container);
    }

    @Test
    public void rechargeOffersTheServersOptionsAndWeChatNeedsTheApp() {
        assertEquals("我的余额: 120.5元", header());
        RecyclerView amounts = page(0).findViewById(R.id.diamond_num_recycler);
        assertEquals(6, amounts.getAdapter().getItemCount());
        assertEquals("30元", Stand.text(amounts.getChildAt(1), R.id.amount_price));
        assertEquals("赠送5钻石", Stand.text(amounts.getChildAt(1), R.id.diamond_gift));
        RecyclerView payTypes = page(0).findViewById(R.id.pay_type);
        assertEquals("支付宝", Stand.text(payTypes.getChildAt(0), R.id.pay_name));
        assertEquals("微信", Stand.text(payTypes.getChildAt(1), R.id.pay_name));

        payTypes.getChildAt(1).performClick();
        page(0).findViewById(R.id.btn_commit).performClick();
        Stand.await(() -> "未检测到微信,无法使用微信支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.state.orders.size());
        assertEquals(120.5, server.state.user(1).balance, 0);
    }

    /** 支付宝 opens the stand-in's page for an unpaid order of the chosen amount. */
    @Test
    public void alipayShowsTheUnpaidOrderPage() throws Exception {
        page(0).<RecyclerView>findViewById(R.id.diamond_num_recycler).getChildAt(1).performClick();
        page(0).findViewById(R.id.btn_commit).performClick();
        H5PayDemoActivity pay = Stand.follow(order);
        String url = shadowOf((WebView) pay.findViewById(R.id.wb)).getLastLoadedUrl();
        assertEquals(server.url() + "/wechat-group/order/alipay/web?userId=1&rechargeAmount=30", url);

        // What the WebView fetches.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream page = new ByteArrayOutputStream();
            in.transferTo(page);
            assertTrue(page.toString(StandardCharsets.UTF_8.name()).contains("未支付"));
        }
        State.Order placed = server.state.orders.get(0);
        assertEquals("ALIPAY", placed.payType);
        assertEquals("UNPAID", placed.status);
        assertEquals(30, placed.amount, 0);
        assertEquals(120.5, server.state.user(1).balance, 0);
    }

    @Test
    public void exchangeTakesMultiplesOfTenDiamonds() {
        WActivityTest.tab(order, R.id.indicator, 1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("钻石数量: 80", header());
        EditText input = page(1).findViewById(R.id.edit_exchange_diamond);
        View exchange = page(1).findViewById(R.id.btn_exchange);

        input.setText("25");
        exchange.performClick();
        Stand.await(() -> "请重新输入金额,金额为10的整数倍".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(80, server.state.user(1).diamonds);

        Stand.idleFor(1000);
        input.setText("100");
        exchange.performClick();
        Stand.await(() -> "钻石不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(80, server.state.user(1).diamonds);

        Stand.idleFor(1000);
        input.setText("30");
        exchange.performClick();
        Stand.await(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(50, server.state.user(1).diamonds);
        assertEquals(123.5, server.state.user(1).balance, 0);
        Stand.await(() -> header().equals("钻石数量: 50"));
    }

    /** A swipe to 钻石兑换 shows the diamonds and opens their detail; the amount takes an edit as typed. */
    @Test
    public void aSwipeShowsTheDiamondsAndTheAmountTakesPastesAndReplacements() {
        pager.setCurrentItem(1);
        assertEquals("钻石数量: 80", header());
        order.findViewById(R.id.detail).performClick();
        assertEquals(1, Stand.next(order).getIntExtra("type", 0));

        EditText input = page(1).findViewById(R.id.edit_exchange_diamond);
        input.setText("1.2.");
        assertEquals("", input.getText().toString());
        input.setText("25");
        input.getText().replace(0, 2, "30");
        assertEquals("30", input.getText().toString());
    }

    private String header() {
        return ((TextView) order.findViewById(R.id.type_name_desc)).getText().toString().replaceAll("\\s+", " ").trim();
    }

    private View page(int i) {
        return pager.getChildAt(i);
    }
}
