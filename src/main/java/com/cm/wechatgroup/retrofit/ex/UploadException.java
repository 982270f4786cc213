/*
 * Checked exception with no fields, signalling an image upload that produced no result.
 */
package com.cm.wechatgroup.retrofit.ex;

public class UploadException extends Exception {
}
