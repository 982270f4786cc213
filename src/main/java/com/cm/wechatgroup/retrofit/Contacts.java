package com.cm.wechatgroup.retrofit;

public class Contacts {
    //获取STS权限-在此修改OSS的endpoint
    public static final String STS_SERVER = "https://sts.app.example/";
    public static final String END_POINT = "http://oss-cn-hangzhou.aliyuncs.com";
    /**
     * Retrofit requires a base URL ending in a slash, and all API paths resolve under
     * wechat-group/.
     */
    public static final String BASE_URL="https://wgapi.app.example/wechat-group/";


    public static final String V_URL="https://v1wgapi.app.example/wechat-group/";
}
