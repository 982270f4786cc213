package com.cm.wechatgroup.ui.mn;

import com.cm.wechatgroup.base.BaseView;

/**
 * 公众号
 */
public interface MpNumberView extends BaseView {

    /**
     * 更新数据列表
     */
    void updateSection();

}
