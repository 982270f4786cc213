/*
 * Declares no members, so an instance carries nothing beyond its type.
 */
package com.cm.wechatgroup.event;

public class PermissionSuccess {
}
