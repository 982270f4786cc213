package com.cm.wechatgroup.ui.set;

import com.cm.wechatgroup.base.BaseView;
import com.zaaach.citypicker.model.LocatedCity;

/**
 * Callbacks that SetPresenter makes into SetActivity.
 */
public interface SetView extends BaseView {
    void updateIcon(String url);

    void updateLocationCity(LocatedCity data);

    /**
     * region is the region text from the body that was just sent.
     */
    void changeLocation(String region);
}
