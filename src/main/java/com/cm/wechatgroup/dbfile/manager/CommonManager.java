package com.cm.wechatgroup.dbfile.manager;

import com.cm.wechatgroup.App;
import com.cm.wechatgroup.dbfile.CommonMsgDBDao;
import com.cm.wechatgroup.dbfile.local.CommonMsgDB;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * Reads and writes the CommonMsgDB rows through the app's DaoSession.
 */
public class CommonManager {
    private final CommonMsgDBDao mDao = App.getDaoSession().getCommonMsgDBDao();

    public AbstractDao<CommonMsgDB, Long> getAbstractDao() {
        return mDao;
    }

    public void insertOrReplace(CommonMsgDB db) {
        mDao.insertOrReplace(db);
    }

    public void insertOrReplaceList(List<CommonMsgDB> list) {
        mDao.insertOrReplaceInTx(list);
    }
}
