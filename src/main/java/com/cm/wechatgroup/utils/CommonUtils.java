/*
 * Static helpers shared across the app's screens: they turn server lists into display arrays and
 * menu data, keep small values in SPUtils as plain strings or JSON under fixed keys, and wrap
 * Android services for permissions, package metadata, clipboard, dialing and WeChat sharing. Each
 * stored value has a writer and a reader on the same key (query_params, user_info, channel_info,
 * local_type, first_in), so renaming a key on one side breaks the other. No method keeps state of
 * its own, and every call builds what it needs.
 */
package com.cm.wechatgroup.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.retrofit.entity.AllClassifyAllEntity;
import com.cm.wechatgroup.retrofit.entity.ChannelDataEntity;
import com.cm.wechatgroup.retrofit.entity.GroupCanReleaseEntity;
import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.retrofit.entity.PersonTypeEntity;
import com.cm.wechatgroup.ui.search.adapter.ClassifyData;
import com.cm.wechatgroup.ui.sg.adapter.SecondClassifyData;
import com.google.gson.reflect.TypeToken;
import com.kingja.loadsir.core.LoadService;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import pub.devrel.easypermissions.EasyPermissions;

public class CommonUtils {
    /**
     * 把标签数组转换成String数组
     */
    public static String[] splitPersonTypeEntity(List<PersonTypeEntity.DataBean> data) {
        // Names keep the order of data, and a null or empty list gives an empty array rather than
        // null.
        List<String> typeNames = new ArrayList<>();
        if (data != null && !data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                typeNames.add(data.get(i).getTypeName());
            }
        }
        return typeNames.toArray(new String[0]);
    }

    /**
     * Works like splitPersonTypeEntity but for releasable group types: it returns type names in
     * list order, and an empty array for null or empty input.
     */
    public static String[] splitGroupTypeEntity(List<GroupCanReleaseEntity.DataBean> data) {
        List<String> typeNames = new ArrayList<>();
        if (data != null && !data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                typeNames.add(data.get(i).getTypeName());
            }
        }
        return typeNames.toArray(new String[0]);
    }

    //历史搜索
    public static List<String> readHisSearch() {
        // History is one JSON array of strings under query_params, written whole by saveHisSearch.
        // An empty or missing value yields a new empty list; otherwise Gson rebuilds the list
        // through a TypeToken so the element type survives erasure.
        String queryParams = SPUtils.getInstance().getString("query_params");
        if (TextUtils.isEmpty(queryParams)) {
            return new ArrayList<>();
        }
        return GsonUtil.getGsonInstance().fromJson(queryParams, new TypeToken<List<String>>() {
        }.getType());
    }

    public static void saveHisSearch(List<String> list) {
        // Replaces the whole stored history with list. Nothing is merged with what was stored
        // before, so callers must pass the full list.
        SPUtils.getInstance().put("query_params", GsonUtil.getGsonInstance().toJson(list));
    }

    public static void clearHisSearch() {
        // After this, readHisSearch returns an empty list until saveHisSearch runs again.
        SPUtils.getInstance().remove("query_params");
    }

    public static List<ClassifyData> makeSearchClassify() {
        // Fixed search categories, each with a label to show and a code. Only the first entry
        // (WECHAT_GROUP) starts selected, so the list order decides the default.
        List<ClassifyData> list = new ArrayList<>();
        list.add(new ClassifyData("微信群", "WECHAT_GROUP", true));
        list.add(new ClassifyData("个人号", "PERSON_NUMBER", false));
        list.add(new ClassifyData("微商货源", "PRODUCT_SOURCE", false));
        list.add(new ClassifyData("公众号", "MP_NUMBER", false));
        list.add(new ClassifyData("小程序", "MINI_PROGRAM", false));
        return list;
    }

    public static List<SecondClassifyData> makeClassifyData(List<AllClassifyAllEntity.DataBean> data) {
        // Builds a two-level menu. A synthetic 全部/ALL entry, selected and with an empty
        // third-level list, always comes first; then comes one entry per input item, in order,
        // with its third-level items copied as name and code. Two input groups give three entries.
        // data and each getThirdClassify() are read without checks, so both must be non-null.
        List<SecondClassifyData> result = new ArrayList<>();
        SecondClassifyData allClassify = new SecondClassifyData();
        allClassify.setClassifyName("全部");
        allClassify.setsClassifyCode("ALL");
        allClassify.setSelected(true);
        allClassify.setThirdClassifyData(new ArrayList<>());
        result.add(allClassify);
        for (int i = 0; i < data.size(); i++) {
            SecondClassifyData secondClassifyData = new SecondClassifyData();
            secondClassifyData.setClassifyName(data.get(i).getSecondTypeName());
            secondClassifyData.setsClassifyCode(data.get(i).getSecondTypeCode());
            List<SecondClassifyData.ThirdClassifyData> sClassifyData = new ArrayList<>();
            for (int j = 0; j < data.get(i).getThirdClassify().size(); j++) {
                SecondClassifyData.ThirdClassifyData thirdClassifyData = new SecondClassifyData.ThirdClassifyData();
                thirdClassifyData.setName(data.get(i).getThirdClassify().get(j).getThirdTypeName());
                thirdClassifyData.settClassiftCode(data.get(i).getThirdClassify().get(j).getThirdTypeCode());
                sClassifyData.add(thirdClassifyData);
            }
            secondClassifyData.setThirdClassifyData(sClassifyData);
            result.add(secondClassifyData);
        }
        return result;
    }

    public static List<SecondClassifyData.ThirdClassifyData> createOrderList() {
        // Two fixed sort options, in this order: CREATE_TIME for time, then CLICK_RATE.
        List<SecondClassifyData.ThirdClassifyData> thirdClassifyData = new ArrayList<>();
        SecondClassifyData.ThirdClassifyData t1 = new SecondClassifyData.ThirdClassifyData();
        t1.setName("按时间");
        t1.settClassiftCode("CREATE_TIME");
        thirdClassifyData.add(t1);
        SecondClassifyData.ThirdClassifyData t2 = new SecondClassifyData.ThirdClassifyData();
        t2.setName("按点击率");
        t2.settClassiftCode("CLICK_RATE");
        thirdClassifyData.add(t2);
        return thirdClassifyData;
    }

    /**
     * Returns true when every element of the shorter list is found in the longer one, with list1
     * counted as the longer list on a tie. It returns false at the first element that is missing.
     * It checks neither the other direction nor counts: [a,b,c] against [a,b] gives true, [a,b]
     * against [b,b] gives true, and [a,b] against [a,d] gives false at d. Null lists throw.
     */
    public static boolean getDiffrent(List<String> list1, List<String> list2) {
        long st = System.nanoTime();
        Map<String, Integer> map = new HashMap<>(list1.size() + list2.size());
        List<String> maxList = list1;
        List<String> minList = list2;
        if (list2.size() > list1.size()) {
            maxList = list2;
            minList = list1;
        }

        // Map keys act as a set of the longer list, so duplicates in it collapse to one key.
        for (String string : maxList) {
            map.put(string, 1);
        }

        for (String string : minList) {
            Integer cc = map.get(string);
            if (cc != null) {
                map.put(string, ++cc);
                continue;
            }
            return false;
        }
        long et = System.nanoTime();
        // Timing is printed only on the true path; the false path returns earlier.
        System.out.println("getDiffrent4 total times " + (et - st));
        return true;

    }

    //定位权限
    public static boolean haveLocationPermission(Context context) {
        // All three must be granted for a true result, phone state included, even though the
        // method is named for location.
        String[] perms = {Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        return EasyPermissions.hasPermissions(context, perms);
    }

    public static String getVersionName(Context context) {
        PackageManager manager = context.getPackageManager();
        // Stays empty if the package lookup fails, so callers get "" rather than null.
        String name = "";
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    public static String getChannelName(Context context) {
        if (context == null) {
            return null;
        }
        // A null context, a failed lookup or missing metadata all give null.
        String channelName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        // String concatenation turns an absent UMENG_CHANNEL key into the text
                        // "null", not a null reference, whenever metadata itself exists.
                        channelName = "" + applicationInfo.metaData.get("UMENG_CHANNEL");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channelName;
    }

    public static void savePersonType(String type) {
        // getPersonType reads this value back unchanged under local_type.
        SPUtils.getInstance().put("local_type", type);
    }

    public static String getPersonType() {
        return SPUtils.getInstance().getString("local_type");
    }

    //延迟显示加载成功页
    public static void postSuccessDelayed(LoadService loadService, long delayMillis) {
        // A handler on the main looper makes showSuccess run on the UI thread, whatever thread
        // calls this. The delay counts from the moment of the post.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(loadService::showSuccess, delayMillis);
    }

    public static void shareWeb(Activity activity, UMWeb umWeb) {
        // Shares umWeb to WeChat only. Every callback just logs, so the caller gets no outcome
        // back from this method.
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(umWeb)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        Logger.d("SHARE_MEDIA == onStart" + share_media);
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Logger.d("SHARE_MEDIA == onResult" + share_media);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Logger.d("SHARE_MEDIA == onError" + share_media + " == onError " + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Logger.d("SHARE_MEDIA == onStart" + share_media);
                    }
                }).share();
    }

    public static String castImgUrl(String imgurl, int h, int w) {
        // Appends an image resize query to the URL: castImgUrl("a.jpg", 200, 100) gives
        // "a.jpg?x-oss-process=image/resize,h_200,w_100,limit_0".
        return imgurl + "?x-oss-process=image/resize,h_" + h + ",w_" + w + ",limit_0";
    }

    public static boolean isMobileNO(String mobiles) {
        // The input must be exactly 11 characters before any pattern runs. A null argument throws
        // NullPointerException here.
        if (mobiles.length() != 11) {
            return false;
        }
        String regex1 = "^((13[4-9])|(147)|(15[0-2,7-9])|(178)|(18[2-4,7-8]))\\d{8}|(1705)\\d{7}$";
        String regex2 = "^((13[0-2])|(145)|(15[5-6])|(176)|(18[5,6]))\\d{8}|(1709)\\d{7}$";
        String regex3 = "^((133)|(153)|(177)|(18[0,1,9])|(149))\\d{8}$";
        String regex4 = "^((170))\\d{8}|(1718)\\d{7}|(1719)\\d{7}$"; // 虚拟运营商
        // The four patterns are tried in order and the first match returns true. A number that
        // matches none returns false.
        if (Pattern.compile(regex1).matcher(mobiles).matches()) {

            return true;
        } else if (Pattern.compile(regex2).matcher(mobiles).matches()) {

            return true;
        } else if (Pattern.compile(regex3).matcher(mobiles).matches()) {

            return true;
        } else if (Pattern.compile(regex4).matcher(mobiles).matches()) {

            return true;
        } else {

            return false;
        }
    }

    public static void goCall(String tel, Context context) {
        // ACTION_DIAL only opens the dialer with the number filled in. It places no call, so no
        // call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        // The NEW_TASK flag lets a non-Activity context, such as the application context, start
        // the dialer.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void copy(String content, Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Content is trimmed before copying and paste trims too, so surrounding whitespace never
        // round-trips. Null content throws.
        cmb.setPrimaryClip(ClipData.newPlainText(null, content.trim()));
    }

    public static String paste(Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        CharSequence text = cmb.getText();
        // A null from getText becomes "", so callers never receive null.
        String myContent = text == null ? "" : text.toString();
        return myContent.trim();
    }

    /**
     * 以秒级时间戳加四位随机数生成图片名
     */
    public static String makeImgPath() {
        long times = System.currentTimeMillis() / 1000;
        // Math.random() lies in [0,1), so (r*9+1)*1000 lies in [1000,10000) and truncates to a
        // four-digit 1000..9999. With r=0.5 the suffix is 5500, and the name is the seconds value
        // followed by 5500.
        int num = (int) ((Math.random() * 9 + 1) * 1000);
        return String.valueOf((int) times) + num;
    }

    public static String backImgUrl(String url) {
        // Prefixes the configured picture host onto a relative path. No separator is added, so url
        // must fit directly after Config.BASE_PICTURE_HEADER.
        return Config.BASE_PICTURE_HEADER + url;
    }

    public static LoginEntity.DataBean getUserMsg() {
        // Reads the JSON that storeUserMsg writes under user_info. clearUserMsg removes that key.
        String userInfo = SPUtils.getInstance().getString("user_info");
        return GsonUtil.getGsonInstance().fromJson(userInfo, LoginEntity.DataBean.class);
    }

    //读取本地储存的频道数据
    public static List<ChannelDataEntity.ChannelListBean> getLocalChannel() {
        // Reads the list that storeChannelData writes under channel_info, rebuilt through a
        // TypeToken so the element type survives erasure.
        String channelInfo = SPUtils.getInstance().getString("channel_info");
        return GsonUtil.getGsonInstance().fromJson(channelInfo, new TypeToken<List<ChannelDataEntity.ChannelListBean>>() {
        }.getType());
    }

    public static void storeChannelData(List<ChannelDataEntity.ChannelListBean> bean) {
        String data = GsonUtil.getGsonInstance().toJson(bean);
        SPUtils.getInstance().put("channel_info", data);
    }

    public static void storeUserMsg(LoginEntity.DataBean data) {
        String s = GsonUtil.getGsonInstance().toJson(data);
        SPUtils.getInstance().put("user_info", s);
    }

    //第一次打开标记
    public static int getFirstIn() {
        // Pairs with storeFirstIn, which writes 1 under first_in.
        return SPUtils.getInstance().getInt("first_in");
    }

    public static void storeFirstIn() {
        SPUtils.getInstance().put("first_in", 1);
    }

    public static void clearUserMsg() {
        SPUtils.getInstance().remove("user_info");
    }

}
