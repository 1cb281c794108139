/*
 * Runs process-wide setup once in onCreate and exposes the results through static getters, which
 * return null until onCreate has run. It also keeps a list of live activities that callers add and
 * remove themselves.
 */
package wu.fei.myditu.Other.Public_Class;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.baidu.mapapi.SDKInitializer;
import com.cytavel.dao.DaoMaster;
import com.cytavel.dao.DaoSession;
import com.umeng.commonsdk.UMConfigure;

import java.util.LinkedList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import wu.fei.myditu.Umeng.UmengHandler;
import wu.fei.myditu.View.Custom.MySQLiteOpenHelper;

/**
 * 应用入口：数据库、网络请求队列、地图与推送 SDK 的初始化
 */
public class Public_MyApplication extends Application {

    public static Context appContext;
    private static DaoSession daoSession;
    private static RequestQueue requestQueue;

    private static final String DB_NAME = "myditu.db";
    private static final String UMENG_PUSH_SECRET = "";

    private final List<Activity> activityList = new LinkedList<>();

    /** 全景图管理对象，由全景页面首次打开时取得 */
    public Object mBMapManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because the map and push SDK calls below are given appContext.
        appContext = getApplicationContext();
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(this, DB_NAME, null);
        // Opens the database during start-up on the main thread; every DAO reached through
        // getDaoSession shares this one session.
        daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
        requestQueue = Volley.newRequestQueue(this);
        SDKInitializer.initialize(appContext);
        UmengHandler.getInstance().init(appContext, UMConfigure.DEVICE_TYPE_PHONE, UMENG_PUSH_SECRET)
                .setMsgHander().setNotification(true).register();
        JPushInterface.init(appContext);
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static RequestQueue getRequestQueue() {
        return requestQueue;
    }

    /**
     * An activity already in the list is ignored, so repeated calls keep one entry; the contains
     * check makes each add linear in the list size.
     */
    public void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 全景图在 SDKInitializer 初始化之后即可使用，管理对象就是已初始化的应用本身
     */
    public Object getBMapManager() {
        // Returns the application itself and not the mBMapManager field, so that field keeps
        // whatever a caller last set.
        return this;
    }
}
