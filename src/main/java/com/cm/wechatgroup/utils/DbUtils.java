/*
 * Caches home-page components and hot cities in one table of CommonMsgDB rows, reached through
 * CommonManager. Each row holds a description key, JSON content and a version string in its status
 * field. Rows use fixed ids: 1 to 5 for the five home components, 6 for hot cities and 7 for the
 * examination flag, so insert-or-replace overwrites a row instead of adding one.
 * insertOrReplaceCommonMsg writes all five components at once; updateWhich rewrites only those
 * whose version changed, via isSameVersion and updateCommon; and readCachedHomeInfo rebuilds a
 * DataBean from the stored JSON. The ids in insertOrReplaceCommonMsg, updateHot and updateCommon
 * must stay aligned.
 */
package com.cm.wechatgroup.utils;

import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.dbfile.CommonMsgDBDao;
import com.cm.wechatgroup.dbfile.local.CommonMsgDB;
import com.cm.wechatgroup.dbfile.manager.CommonManager;
import com.cm.wechatgroup.retrofit.entity.HomeInfoEntity;
import com.google.gson.reflect.TypeToken;
import com.zaaach.citypicker.model.HotCity;

import java.util.ArrayList;
import java.util.List;

public class DbUtils {
    //获取搜索缓存数据
    public static String getCachedContent(String desc) {
        List<CommonMsgDB> dbs = new CommonManager().getAbstractDao().queryBuilder().where(CommonMsgDBDao.Properties.CommonDesc.eq(desc))
                .build().list();
        // Only the first matching row is used. A missing row gives "", which readCachedHomeInfo
        // treats as no cache.
        if (dbs != null && !dbs.isEmpty()) {
            return dbs.get(0).getCommonContent();
        }
        return "";
    }

    //缓存搜索 版本信息
    public static void insertOrReplaceCommonMsg(HomeInfoEntity.DataBean dataBean) {
        // Each of the five parts of dataBean is serialized and asked for its version, so all five
        // must be non-null. The rows are written together in one list call.
        CommonManager dbManager = new CommonManager();
        List<CommonMsgDB> saveDb = new ArrayList<>();
        CommonMsgDB searchDb = new CommonMsgDB();
        searchDb.setId(1L);
        searchDb.setCommonDesc(Config.CommonDesc.SEARCH_COMPONENT.name());
        searchDb.setCommonContent(GsonUtil.getGsonInstance().toJson(dataBean.getTrySearch()));
        searchDb.setCommonStatus(dataBean.getTrySearch().getVersion());
        // Only the search row gets a remark; the other four leave it unset.
        searchDb.setCommonremark("搜索");
        saveDb.add(searchDb);

        CommonMsgDB bannerDb = new CommonMsgDB();
        bannerDb.setId(2L);
        bannerDb.setCommonDesc(Config.CommonDesc.BANNER_COMPONENT.name());
        bannerDb.setCommonContent(GsonUtil.getGsonInstance().toJson(dataBean.getTopRotateMap()));
        bannerDb.setCommonStatus(dataBean.getTopRotateMap().getVersion());
        saveDb.add(bannerDb);

        CommonMsgDB classifyDb = new CommonMsgDB();
        classifyDb.setId(3L);
        classifyDb.setCommonDesc(Config.CommonDesc.CLASSIFY_COMPONENT.name());
        classifyDb.setCommonContent(GsonUtil.getGsonInstance().toJson(dataBean.getButtonGroup()));
        classifyDb.setCommonStatus(dataBean.getButtonGroup().getVersion());
        saveDb.add(classifyDb);

        CommonMsgDB activitiesDb = new CommonMsgDB();
        activitiesDb.setId(4L);
        activitiesDb.setCommonDesc(Config.CommonDesc.ACTIVITIES_COMPONENT.name());
        activitiesDb.setCommonContent(GsonUtil.getGsonInstance().toJson(dataBean.getMiddlePartAd()));
        activitiesDb.setCommonStatus(dataBean.getMiddlePartAd().getVersion());
        saveDb.add(activitiesDb);

        CommonMsgDB indexClassifyDb = new CommonMsgDB();
        indexClassifyDb.setId(5L);
        indexClassifyDb.setCommonDesc(Config.CommonDesc.INDEX_CLASSIFY_COMPONENT.name());
        indexClassifyDb.setCommonContent(GsonUtil.getGsonInstance().toJson(dataBean.getIndexBottomTab()));
        indexClassifyDb.setCommonStatus(dataBean.getIndexBottomTab().getVersion());
        saveDb.add(indexClassifyDb);

        dbManager.insertOrReplaceList(saveDb);
    }

    //获取城市数据
    public static List<HotCity> localHot() {
        CommonManager dbManager = new CommonManager();
        List<CommonMsgDB> list = dbManager.getAbstractDao().queryBuilder().where(CommonMsgDBDao.Properties.CommonDesc.eq(Config.CommonDesc.HOT_CITY.name())).build().list();
        // Needs a HOT_CITY row, which updateHot writes. With none, get(0) throws
        // IndexOutOfBoundsException.
        String hotSource = list.get(0).getCommonContent();
        return GsonUtil.getGsonInstance().fromJson(hotSource, new TypeToken<List<HotCity>>() {
        }.getType());
    }

    public static void updateHot(List<String> list) {
        List<HotCity> hotList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Each name fills both string arguments and its position fills the third, so ["A","B"]
            // gives ("A","A","0") and ("B","B","1").
            hotList.add(new HotCity(list.get(i), list.get(i), "" + i));
        }
        //热门城市  id = 6
        CommonManager dbManager = new CommonManager();
        CommonMsgDB hotDb = new CommonMsgDB();
        // The fixed id 6 means each call replaces the previous hot-city list. The status is blank
        // because hot cities carry no version.
        hotDb.setId(6L);
        hotDb.setCommonDesc(Config.CommonDesc.HOT_CITY.name());
        hotDb.setCommonContent(GsonUtil.getGsonInstance().toJson(hotList));
        hotDb.setCommonStatus("");
        dbManager.insertOrReplace(hotDb);
    }

    //更新版本数据
    public static void updateCommon(Config.CommonDesc commonDesc, String content, String status) {
        CommonMsgDB updatedb = new CommonMsgDB();
        updatedb.setCommonDesc(commonDesc.name());
        updatedb.setCommonContent(content);
        updatedb.setCommonStatus(status);
        // The remark is reset to "", which replaces the 搜索 remark set by insertOrReplaceCommonMsg
        // on the search row.
        updatedb.setCommonremark("");
        // The description maps to the same fixed ids that insertOrReplaceCommonMsg uses, so the
        // existing row is replaced. Any constant not listed, such as HOT_CITY, keeps id 0.
        int id = 0;
        switch (commonDesc) {
            case SEARCH_COMPONENT:
                id = 1;
                break;
            case BANNER_COMPONENT:
                id = 2;
                break;
            case CLASSIFY_COMPONENT:
                id = 3;
                break;
            case ACTIVITIES_COMPONENT:
                id = 4;
                break;
            case INDEX_CLASSIFY_COMPONENT:
                id = 5;
                break;
            case IS_EXAMINATION_PASSED:
                id = 7;
                break;
        }
        updatedb.setId((long) id);
        CommonManager updateManager = new CommonManager();
        updateManager.insertOrReplace(updatedb);
    }

    public static boolean isSameVersion(String desc, String version) {
        CommonManager dbManager = new CommonManager();
        List<CommonMsgDB> temp = dbManager.getAbstractDao().queryBuilder().where(CommonMsgDBDao.Properties.CommonDesc.eq(desc)).build().list();
        // No row counts as a different version, so updateWhich writes a missing component.
        // Otherwise the stored status must equal version exactly.
        if (temp.isEmpty()) {
            return false;
        } else {
            return temp.get(0).getCommonStatus().equals(version);
        }
    }

    //更新不同版本信息
    public static void updateWhich(HomeInfoEntity.DataBean dataBean) {
        // Each component is checked and written on its own. If only the banner version changed,
        // only row 2 is replaced and the other four keep their content.
        if (!isSameVersion(Config.CommonDesc.SEARCH_COMPONENT.name(), dataBean.getTrySearch().getVersion())) {
            updateCommon(Config.CommonDesc.SEARCH_COMPONENT, GsonUtil.getGsonInstance().toJson(dataBean.getTrySearch()), dataBean.getTrySearch().getVersion());
        }
        if (!isSameVersion(Config.CommonDesc.BANNER_COMPONENT.name(), dataBean.getTopRotateMap().getVersion())) {
            updateCommon(Config.CommonDesc.BANNER_COMPONENT, GsonUtil.getGsonInstance().toJson(dataBean.getTopRotateMap()), dataBean.getTopRotateMap().getVersion());
        }
        if (!isSameVersion(Config.CommonDesc.CLASSIFY_COMPONENT.name(), dataBean.getButtonGroup().getVersion())) {
            updateCommon(Config.CommonDesc.CLASSIFY_COMPONENT, GsonUtil.getGsonInstance().toJson(dataBean.getButtonGroup()), dataBean.getButtonGroup().getVersion());
        }
        if (!isSameVersion(Config.CommonDesc.ACTIVITIES_COMPONENT.name(), dataBean.getMiddlePartAd().getVersion())) {
            updateCommon(Config.CommonDesc.ACTIVITIES_COMPONENT, GsonUtil.getGsonInstance().toJson(dataBean.getMiddlePartAd()), dataBean.getMiddlePartAd().getVersion());
        }
        if (!isSameVersion(Config.CommonDesc.INDEX_CLASSIFY_COMPONENT.name(), dataBean.getIndexBottomTab().getVersion())) {
            updateCommon(Config.CommonDesc.INDEX_CLASSIFY_COMPONENT, GsonUtil.getGsonInstance().toJson(dataBean.getIndexBottomTab()), dataBean.getIndexBottomTab().getVersion());
        }
    }

    //读取版本缓存信息
    public static HomeInfoEntity.DataBean readCachedHomeInfo() {
        String searchCache = getCachedContent(Config.CommonDesc.SEARCH_COMPONENT.name());
        // Only the search row is checked. If it is missing, nothing is treated as cached and the
        // method returns null, so callers must handle null. The other four rows are read without a
        // check, so a missing one passes an empty string to the parser.
        if (searchCache.isEmpty()) {
            return null;
        }
        HomeInfoEntity.DataBean dataBean = new HomeInfoEntity.DataBean();

        dataBean.setTrySearch(GsonUtil.getGsonInstance().fromJson(searchCache, HomeInfoEntity.DataBean.TrySearchBean.class));
        String bannerCache = getCachedContent(Config.CommonDesc.BANNER_COMPONENT.name());
        dataBean.setTopRotateMap(GsonUtil.getGsonInstance().fromJson(bannerCache, HomeInfoEntity.DataBean.TopRotateMapBean.class));

        String classifyCache = getCachedContent(Config.CommonDesc.CLASSIFY_COMPONENT.name());
        dataBean.setButtonGroup(GsonUtil.getGsonInstance().fromJson(classifyCache, HomeInfoEntity.DataBean.ButtonGroupBeanX.class));

        String activitiesCache = getCachedContent(Config.CommonDesc.ACTIVITIES_COMPONENT.name());
        dataBean.setMiddlePartAd(GsonUtil.getGsonInstance().fromJson(activitiesCache, HomeInfoEntity.DataBean.MiddlePartAdBean.class));

        String indexClassifyCache = getCachedContent(Config.CommonDesc.INDEX_CLASSIFY_COMPONENT.name());
        dataBean.setIndexBottomTab(GsonUtil.getGsonInstance().fromJson(indexClassifyCache, HomeInfoEntity.DataBean.IndexBottomTabBeanX.class));

        return dataBean;
    }
}
