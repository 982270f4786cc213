package com.cm.wechatgroup.event;

/**
 * 恢复订单状态
 *
 */

public class ResumeOrderEvent {
}
