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

    /**
     * The one server setting: the system property "wechatgroup.server" (for example
     * http://127.0.0.1:8080). When set, the scheme, host and port of url are replaced by it, so
     * every request goes to that server; unset, url stays as it is.
     */
    public static String server(String url) {
        String server = System.getProperty("wechatgroup.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        int hostStart = url.indexOf("://") + 3;
        int pathStart = url.indexOf('/', hostStart);
        String path = pathStart < 0 ? "/" : url.substring(pathStart);
        return (server.endsWith("/") ? server.substring(0, server.length() - 1) : server) + path;
    }
}
