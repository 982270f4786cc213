/*
 * Callbacks through which the release presenter reports whether publishing succeeded.
 */
package com.cm.wechatgroup.f.release.p;

import com.cm.wechatgroup.base.BaseView;

public interface FPersonReleaseView extends BaseView {


    void uploadSuccess();

    void uploadError();
}
