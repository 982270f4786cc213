package com.cm.wechatgroup.ui.classification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.controller.MainActivity;
import com.cm.wechatgroup.ui.home.AllAddFragment;
import com.cm.wechatgroup.ui.tg.ThirdGroupActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class ClassifyActivityTest {

    @Before
    public void setUp() {
        Stand.fresh();
    }

    @Test
    public void allButtonOpensTheClassifyScreenWithItsBackBar() {
        MainActivity main = (MainActivity) Stand.startApp();
        RecyclerView home = Stand.fragment(main, AllAddFragment.class).getView().findViewById(R.id.recycle_simple);
        Stand.await(() -> home.findViewById(R.id.simple_grid) != null
                && ((RecyclerView) home.findViewById(R.id.simple_grid)).getChildCount() == 8);
        // The seed's last button is 全部 (ALL).
        ((RecyclerView) home.findViewById(R.id.simple_grid)).getChildAt(7).performClick();
        ClassifyActivity classify = Stand.follow(main);
        Stand.await(() -> classify.findViewById(R.id.rv) != null
                && ((RecyclerView) classify.findViewById(R.id.rv)).getChildCount() > 0);
        RecyclerView grid = classify.findViewById(R.id.rv);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent cell = shadowOf(classify).getNextStartedActivity();
        assertEquals(ThirdGroupActivity.class.getName(), cell.getComponent().getClassName());
        assertEquals("G_IT", cell.getStringExtra("type"));
        classify.findViewById(R.id.bar_back).performClick();
        Stand.await(classify::isFinishing);
    }
}
