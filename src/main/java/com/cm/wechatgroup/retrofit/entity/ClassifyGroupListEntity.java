package com.cm.wechatgroup.retrofit.entity;

/**
 * Paged response of the groups of a category; its rows have the shape of the recommended groups'.
 */
public class ClassifyGroupListEntity extends GroupListEntity {
}
