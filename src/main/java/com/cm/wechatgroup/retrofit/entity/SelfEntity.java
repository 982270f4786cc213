package com.cm.wechatgroup.retrofit.entity;

import com.cm.wechatgroup.rxhelper.BaseResponse;

/**
 * Response of the user's own personal-account list; only code and msg are read.
 */
public class SelfEntity extends BaseResponse {
}
