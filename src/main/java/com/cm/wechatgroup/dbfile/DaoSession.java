package com.cm.wechatgroup.dbfile;

import com.cm.wechatgroup.dbfile.local.CommonMsgDB;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig commonMsgDBDaoConfig;

    private final CommonMsgDBDao commonMsgDBDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        commonMsgDBDaoConfig = daoConfigMap.get(CommonMsgDBDao.class).clone();
        commonMsgDBDaoConfig.initIdentityScope(type);

        commonMsgDBDao = new CommonMsgDBDao(commonMsgDBDaoConfig, this);

        registerDao(CommonMsgDB.class, commonMsgDBDao);
    }

    public void clear() {
        commonMsgDBDaoConfig.clearIdentityScope();
    }

    public CommonMsgDBDao getCommonMsgDBDao() {
        return commonMsgDBDao;
    }
}
