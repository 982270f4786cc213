/*
 * Callbacks the release presenter uses to report a finished or failed publish.
 */
package com.cm.wechatgroup.f.release.g;

import com.cm.wechatgroup.base.BaseView;

public interface FGroupReleaseView extends BaseView {

    void uploadSuccess();

    void uploadError();
}
