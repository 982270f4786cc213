package com.cm.wechatgroup.ui.mp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.Lists;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.mp.classify.MinClassifyActivity;
import com.cm.wechatgroup.ui.mp.list.MPListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class MinProgramActivityTest {

    @Before
    public void setUp() {
        Stand.fresh();
    }

    @Test
    public void hotTypesTypeCellsAndSectionTitlesOpenTheirLists() {
        MinProgramActivity screen = Lists.fromHome("小程序");

        Stand.tap(screen.mHotRecycler, "小游戏");
        Intent hot = shadowOf(screen).getNextStartedActivity();
        assertEquals(MPListActivity.class.getName(), hot.getComponent().getClassName());
        assertEquals("MINI_GAME", hot.getStringExtra("third_type"));

        Stand.tap(screen.mSectionRecycler, "图片");
        Intent cell = shadowOf(screen).getNextStartedActivity();
        assertEquals(MPListActivity.class.getName(), cell.getComponent().getClassName());
        assertEquals("MINI_PHOTO", cell.getStringExtra("third_type"));

        Stand.tap(screen.mSectionRecycler, "娱乐");
        Intent title = shadowOf(screen).getNextStartedActivity();
        assertEquals(MinClassifyActivity.class.getName(), title.getComponent().getClassName());
        assertEquals("MINI_FUN", title.getStringExtra("second_type"));
        assertTrue(title.getStringExtra("third_type").matches("\\[.*MINI_GAME.*MINI_VIDEO.*]"));
    }
}
