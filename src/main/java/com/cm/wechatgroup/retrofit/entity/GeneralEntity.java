package com.cm.wechatgroup.retrofit.entity;

import com.cm.wechatgroup.rxhelper.BaseResponse;

/**
 * Response that carries only code and msg.
 */
public class GeneralEntity extends BaseResponse {
}
