/*
 * Callback that carries a section position and a click flag to a listener.
 */
package com.cm.wechatgroup.ui.classification;

public interface CheckListener {
    void check(int targetPosition, boolean checked);
}
