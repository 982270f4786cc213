package com.cm.wechatgroup.dbfile;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cm.wechatgroup.dbfile.local.CommonMsgDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COMMON_MSG_DB", in the form greenDAO generates for CommonMsgDB.
 */
public class CommonMsgDBDao extends AbstractDao<CommonMsgDB, Long> {

    public static final String TABLENAME = "COMMON_MSG_DB";

    /**
     * Properties of entity CommonMsgDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CommonDesc = new Property(1, String.class, "commonDesc", false, "COMMON_DESC");
        public final static Property CommonContent = new Property(2, String.class, "commonContent", false, "COMMON_CONTENT");
        public final static Property CommonStatus = new Property(3, String.class, "commonStatus", false, "COMMON_STATUS");
        public final static Property Commonremark = new Property(4, String.class, "commonremark", false, "COMMONREMARK");
    }

    public CommonMsgDBDao(DaoConfig config) {
        super(config);
    }

    public CommonMsgDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMMON_MSG_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"COMMON_DESC\" TEXT," +
                "\"COMMON_CONTENT\" TEXT," +
                "\"COMMON_STATUS\" TEXT," +
                "\"COMMONREMARK\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMON_MSG_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommonMsgDB entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String commonDesc = entity.getCommonDesc();
        if (commonDesc != null) {
            stmt.bindString(2, commonDesc);
        }
        String commonContent = entity.getCommonContent();
        if (commonContent != null) {
            stmt.bindString(3, commonContent);
        }
        String commonStatus = entity.getCommonStatus();
        if (commonStatus != null) {
            stmt.bindString(4, commonStatus);
        }
        String commonremark = entity.getCommonremark();
        if (commonremark != null) {
            stmt.bindString(5, commonremark);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommonMsgDB entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String commonDesc = entity.getCommonDesc();
        if (commonDesc != null) {
            stmt.bindString(2, commonDesc);
        }
        String commonContent = entity.getCommonContent();
        if (commonContent != null) {
            stmt.bindString(3, commonContent);
        }
        String commonStatus = entity.getCommonStatus();
        if (commonStatus != null) {
            stmt.bindString(4, commonStatus);
        }
        String commonremark = entity.getCommonremark();
        if (commonremark != null) {
            stmt.bindString(5, commonremark);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CommonMsgDB readEntity(Cursor cursor, int offset) {
        CommonMsgDB entity = new CommonMsgDB( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // commonDesc
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // commonContent
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // commonStatus
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // commonremark
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CommonMsgDB entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCommonDesc(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCommonContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCommonStatus(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCommonremark(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(CommonMsgDB entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CommonMsgDB entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommonMsgDB entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
