/*
 * Serves as the start screen. It shows the start layout, creates the presenter and the DAO
 * session, and registers itself with the application. It then asks the presenter to fetch the
 * server port and to set up the device notify status. While the activity lives, getNotifyStatusDao
 * hands out the session's notify-status DAO. onDestroy unregisters the activity and releases these
 * objects.
 */
package wu.fei.myditu.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.cytavel.dao.AppNotifyStatusDao;
import com.cytavel.dao.DaoSession;
import com.zhy.autolayout.AutoLayoutActivity;

import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Presenter.Presenter_Act_Start;
import wu.fei.myditu.R;

/**
 * 程序入口
 */
public class Act_AppStart extends AutoLayoutActivity {
    private Presenter_Act_Start aPresenter;//Act_AppStart页面数据逻辑解决类
    private Public_MyApplication application;
    private DaoSession session;//数据库操作工具


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_appstart);
        ButterKnife.bind(this);//绑定注解
        // Must run before basicSettings, which uses application and aPresenter and would hit null
        // without it.
        InitObject();
        basicSettings();
    }

    /*******************************
     * 功能：对象初始化
     * param：
     * throws：
     *******************************/
    private void InitObject() {
        //初始化对象
        application = (Public_MyApplication) getApplication();
        session = Public_MyApplication.getDaoSession();
        aPresenter = new Presenter_Act_Start(this);
    }

    /*******************************
     * 功能：基本配置初始化
     * param：
     * throws：
     *******************************/
    private void basicSettings() {
        //界面初始化
        application.addActivity(this);
        // The port request is started before the notify-status setup, in that call order.
        aPresenter.aGetTheServerPortByUrl();
        aPresenter.aInitDeviceNotifyStatus();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter gets its own teardown call, but its reference is kept, unlike application
        // and session.
        aPresenter.onDestory();
        if (application != null) {
            application.removeActivity(this);
            application = null;
        }
        session = null;
        System.gc();
    }

    public AppNotifyStatusDao getNotifyStatusDao() {
        // Works only between onCreate and onDestroy, because session is null before InitObject
        // runs and after onDestroy.
        return session.getAppNotifyStatusDao();
    }

}
