package com.cm.wechatgroup.retrofit.entity;

/**
 * Paged response of same-city groups; its rows have the shape of the recommended groups'.
 */
public class MoreNearEntity extends GroupListEntity {
}
