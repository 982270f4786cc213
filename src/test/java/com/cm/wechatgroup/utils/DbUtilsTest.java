package com.cm.wechatgroup.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.retrofit.entity.HomeInfoEntity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class DbUtilsTest {

    private static HomeInfoEntity.DataBean home(String bannerVersion, String searchKey) {
        HomeInfoEntity.DataBean data = new HomeInfoEntity.DataBean();
        HomeInfoEntity.DataBean.TrySearchBean search = new HomeInfoEntity.DataBean.TrySearchBean();
        search.setVersion("1");
        search.setSearchKey(searchKey);
        data.setTrySearch(search);
        HomeInfoEntity.DataBean.TopRotateMapBean banner = new HomeInfoEntity.DataBean.TopRotateMapBean();
        banner.setVersion(bannerVersion);
        data.setTopRotateMap(banner);
        HomeInfoEntity.DataBean.ButtonGroupBeanX buttons = new HomeInfoEntity.DataBean.ButtonGroupBeanX();
        buttons.setVersion("1");
        data.setButtonGroup(buttons);
        HomeInfoEntity.DataBean.MiddlePartAdBean ad = new HomeInfoEntity.DataBean.MiddlePartAdBean();
        ad.setVersion("1");
        data.setMiddlePartAd(ad);
        HomeInfoEntity.DataBean.IndexBottomTabBeanX tabs = new HomeInfoEntity.DataBean.IndexBottomTabBeanX();
        tabs.setVersion("1");
        data.setIndexBottomTab(tabs);
        return data;
    }

    @Test
    public void homeRowsAreReplacedOnlyWhereTheVersionChanged() {
        DbUtils.insertOrReplaceCommonMsg(home("1", "old"));
        assertTrue(DbUtils.isSameVersion(Config.CommonDesc.BANNER_COMPONENT.name(), "1"));
        assertFalse(DbUtils.isSameVersion(Config.CommonDesc.BANNER_COMPONENT.name(), "2"));

        DbUtils.updateWhich(home("2", "new"));
        assertTrue(DbUtils.isSameVersion(Config.CommonDesc.BANNER_COMPONENT.name(), "2"));
        // the search row kept its version, so its old content stays
        assertEquals("old", DbUtils.readCachedHomeInfo().getTrySearch().getSearchKey());
        assertEquals("2", DbUtils.readCachedHomeInfo().getTopRotateMap().getVersion());
    }

    @Test
    public void hotCitiesAndTheReviewFlagKeepTheirOwnRows() {
        DbUtils.insertOrReplaceCommonMsg(home("1", "key"));
        DbUtils.updateHot(Arrays.asList("北京", "上海"));
        DbUtils.updateCommon(Config.CommonDesc.IS_EXAMINATION_PASSED, "通过", "1");

        assertEquals("上海", DbUtils.localHot().get(1).getName());
        assertEquals("通过", DbUtils.getCachedContent(Config.CommonDesc.IS_EXAMINATION_PASSED.name()));
        assertEquals("key", DbUtils.readCachedHomeInfo().getTrySearch().getSearchKey());
    }
}
