package com.cm.wechatgroup.ui.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Stand.fresh();
    }

    @Test
    public void startShowsTheTabs() {
        MainActivity main = (MainActivity) Stand.startApp();
        Stand.idleFor(2500);
        com.cm.wechatgroup.view.MyTabSegment tabs = main.findViewById(R.id.tabs);
        assertEquals(5, tabs.getChildCount());
        assertTrue(main.findViewById(R.id.viewpager).isShown());
    }
}
