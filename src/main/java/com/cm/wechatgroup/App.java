package com.cm.wechatgroup;

import android.app.Application;
import android.content.Context;

import com.cm.wechatgroup.dbfile.DaoMaster;
import com.cm.wechatgroup.dbfile.DaoSession;
import com.cm.wechatgroup.view.callback.ErrorCallback;
import com.cm.wechatgroup.view.callback.SplashCallBack;
import com.kingja.loadsir.core.LoadSir;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * Keeps the application context and the database session, and sets up logging and the LoadSir
 * pages every screen may show.
 */
public class App extends Application {
    private static Context sAppContext;
    private static DaoSession sDaoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        sAppContext = this;
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
        LoadSir.beginBuilder()
                .addCallback(new SplashCallBack())
                .addCallback(new ErrorCallback())
                .commit();
        sDaoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "wechat_group.db").getWritableDb()).newSession();
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    public static DaoSession getDaoSession() {
        return sDaoSession;
    }
}
