package com.cm.wechatgroup.ui.classification;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of the classify screens: the shown title and the type code it loads. No icons.
 */
public class TabData implements CustomTabEntity {
    private String title;
    private String code;

    public TabData(String title, String code) {
        this.title = title;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
