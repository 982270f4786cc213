package com.cm.wechatgroup.ui.mn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.Lists;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.mn.classify.MNClassifyActivity;
import com.cm.wechatgroup.ui.mn.list.MNListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class MpNumberActivityTest {

    @Before
    public void setUp() {
        Stand.fresh();
    }

    @Test
    public void hotTypesTypeCellsAndSectionTitlesOpenTheirLists() {
        MpNumberActivity screen = Lists.fromHome("公众号");

        Stand.tap(screen.mHotRecycler, "美食");
        Intent hot = shadowOf(screen).getNextStartedActivity();
        assertEquals(MNListActivity.class.getName(), hot.getComponent().getClassName());
        assertEquals("M_FOOD", hot.getStringExtra("third_type"));

        Stand.tap(screen.mSectionRecycler, "资讯");
        Intent cell = shadowOf(screen).getNextStartedActivity();
        assertEquals(MNListActivity.class.getName(), cell.getComponent().getClassName());
        assertEquals("M_NEWS", cell.getStringExtra("third_type"));

        Stand.tap(screen.mSectionRecycler, "自媒体");
        Intent title = shadowOf(screen).getNextStartedActivity();
        assertEquals(MNClassifyActivity.class.getName(), title.getComponent().getClassName());
        assertEquals("M_MEDIA", title.getStringExtra("second_type"));
        assertTrue(title.getStringExtra("third_type").matches("\\[.*M_NEWS.*M_TECH.*]"));
    }
}
