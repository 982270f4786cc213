package com.cm.wechatgroup.ui.wallet.detail;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.wallet.n.WActivity;
import com.cm.wechatgroup.ui.wallet.n.WActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;

import stub.server.StandInServer;
import stub.server.State;

@RunWith(AppRunner.class)
public class WDetailActivityTest {

    /** 明细 of the balance: 12 rows in pages of 10, newest first; pull up for more, down to refresh. */
    @Test
    public void balanceLogPagesAndRefreshes() {
        StandInServer server = Stand.fresh();
        WActivity wallet = WActivityTest.open(server);
        State state = server.state;
        for (int i = 1; i <= 11; i++) state.balance(state.user(1), -i, "发布" + i);
        wallet.findViewById(R.id.charge_detail).performClick();
        WDetailActivity detail = Stand.follow(wallet);
        assertEquals("资产明细", ((TextView) detail.findViewById(R.id.bar_title)).getText().toString());
        RecyclerView list = detail.findViewById(R.id.detail_recycler);
        View smart = detail.findViewById(R.id.smart_refresh);
        Stand.await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("发布11", ((TextView) list.getChildAt(0).findViewById(R.id.desc)).getText().toString());
        assertEquals("-11.0", ((TextView) list.getChildAt(0).findViewById(R.id.num)).getText().toString());

        list.scrollToPosition(9);
        Stand.idleFor(300);
        pull(smart, -400);
        Stand.await(() -> list.getAdapter().getItemCount() == 12);

        state.balance(state.user(1), 5, "充值");
        list.scrollToPosition(0);
        Stand.idleFor(300);
        pull(smart, 400);
        Stand.await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("充值", ((TextView) list.getChildAt(0).findViewById(R.id.desc)).getText().toString());
    }

    /** A finger drag of dy pixels over the view: down to refresh, up (negative) for more. */
    private static void pull(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
