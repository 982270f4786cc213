package com.cm.wechatgroup.event;

/**
 * 查询全部
 *
 */

public class AllEvent {
}
