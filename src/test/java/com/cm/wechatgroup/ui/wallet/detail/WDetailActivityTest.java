package com.cm.wechatgroup.ui.wallet.detail;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.Lists;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.wallet.n.WActivity;
import com.cm.wechatgroup.ui.wallet.n.WActivityTest;

import java.util.List;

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
        Stand.await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("发布11", Stand.text(Stand.row(list, 0).itemView, R.id.desc));
        assertEquals("-11.0", Stand.text(Stand.row(list, 0).itemView, R.id.num));
        View row = Stand.row(list, 0).itemView;
        assertEquals(row.findViewById(R.id.time).getLeft(), row.findViewById(R.id.desc).getLeft());

        List<State.Log> logs = state.balanceLogs;
        Lists.assertFailedPullsEnd(list, () -> state.balanceLogs = null, () -> state.balanceLogs = logs);
        Stand.pullUp(list);
        Stand.await(() -> list.getAdapter().getItemCount() == 12);

        state.balance(state.user(1), 5, "充值");
        Stand.pullDown(list);
        Stand.await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("充值", Stand.text(Stand.row(list, 0).itemView, R.id.desc));
    }

}
