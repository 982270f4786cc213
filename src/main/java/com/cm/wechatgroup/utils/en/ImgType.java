package com.cm.wechatgroup.utils.en;

/**
 * Which picture of a release the image picker fills.
 */
public enum ImgType {
    HEADER, MASTER, GROUP
}
