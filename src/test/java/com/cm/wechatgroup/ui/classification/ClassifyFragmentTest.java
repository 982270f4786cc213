package com.cm.wechatgroup.ui.classification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.retrofit.entity.ClassifyEntity;
import com.cm.wechatgroup.ui.classification.adapter.SectionAdapter;
import com.cm.wechatgroup.ui.controller.MainActivity;
import com.cm.wechatgroup.ui.sg.SecondGroupActivity;
import com.cm.wechatgroup.ui.sp.SecondPersonActivity;
import com.cm.wechatgroup.ui.tg.ThirdGroupActivity;
import com.cm.wechatgroup.ui.tp.ThirdPersonActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class ClassifyFragmentTest {
    private MainActivity main;
    private ClassifyFragment classify;

    /** From the start, the 分类 tab. */
    @Before
    public void setUp() {
        Stand.fresh();
        main = (MainActivity) Stand.startApp();
        Stand.await(() -> main.findViewById(R.id.viewpager).isShown()); // after the 2 s splash
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(1).performClick();
        classify = Stand.fragment(main, ClassifyFragment.class);
        Stand.await(() -> classify.getView() != null && grid() != null && grid().getChildCount() > 0);
    }

    private List<String> sections() {
        List<String> names = new ArrayList<>();
        RecyclerView rv = classify.getView().findViewById(R.id.rv_sort);
        for (ClassifyEntity.DataBean section : ((SectionAdapter) rv.getAdapter()).getData()) {
            names.add(section.getSecondTypeName());
        }
        return names;
    }

    private RecyclerView grid() {
        return classify.getView().findViewById(R.id.rv);
    }

    /** Taps grid cell i and returns the screen it starts. */
    private Intent tapCell(int i) {
        Stand.row(grid(), i).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void groupSectionsOpenTheirScreens() {
        assertEquals(Arrays.asList("热门分类", "行业群", "生活群", "兴趣群", "红包福利群"), sections());
        // Hot cells G_IT, G_FOOD, G_TRAVEL, G_GAME and two fillers, then the header of 行业群.
        Intent cell = tapCell(0);
        assertEquals(ThirdGroupActivity.class.getName(), cell.getComponent().getClassName());
        assertEquals("互联网", cell.getStringExtra("name"));
        assertEquals("G_IT", cell.getStringExtra("type"));
        Intent header = tapCell(6);
        assertEquals(SecondGroupActivity.class.getName(), header.getComponent().getClassName());
        assertEquals("G_INDUSTRY", header.getStringExtra("type"));
    }

    @Test
    public void personTabShowsItsSectionsAndOpensPersonScreens() {
        ViewGroup tabs = classify.getView().findViewById(R.id.tab);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        Stand.await(() -> sections().size() == 3);
        assertEquals(Arrays.asList("热门分类", "微商", "服务"), sections());
        // Hot cells P_BEAUTY, P_CLOTHES, P_HOUSE, then the header of 微商.
        Intent cell = tapCell(1);
        assertEquals(ThirdPersonActivity.class.getName(), cell.getComponent().getClassName());
        assertEquals("服饰", cell.getStringExtra("name"));
        assertEquals("P_CLOTHES", cell.getStringExtra("type"));
        Intent header = tapCell(3);
        assertEquals(SecondPersonActivity.class.getName(), header.getComponent().getClassName());
        assertEquals("P_SHOP", header.getStringExtra("type"));
    }

    @Test
    public void sectionTapMovesTheGridToItsHeader() {
        RecyclerView rv = classify.getView().findViewById(R.id.rv_sort);
        Stand.row(rv, 2).itemView.performClick();
        assertTrue(((SectionAdapter) rv.getAdapter()).getData().get(2).isSelected());
        // The header of 生活群 is cell 10; the grid scrolls towards it as far as it can.
        GridLayoutManager cells = (GridLayoutManager) grid().getLayoutManager();
        Stand.await(() -> cells.findFirstVisibleItemPosition() > 0
                && cells.findFirstVisibleItemPosition() <= 10 && 10 <= cells.findLastVisibleItemPosition());
        assertTrue(cells.findFirstVisibleItemPosition() > 0);
        assertTrue(cells.findFirstVisibleItemPosition() <= 10 && 10 <= cells.findLastVisibleItemPosition());
    }
}
