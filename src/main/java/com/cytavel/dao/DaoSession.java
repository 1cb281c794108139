/*
 * Holds one DAO per entity type for a single working session over the shared database. The
 * constructor copies each DaoConfig from the map DaoMaster built, gives the copy its own identity
 * scope, builds the DAO on that copy, and registers the DAO under its entity class. That registry
 * lets generic session calls that receive an entity object find the right DAO by the object's
 * class. clear empties all fifteen entity caches at once. The getters hand out the DAOs built in
 * the constructor, so every caller in one session shares the same instances and caches.
 */
package com.cytavel.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.cytavel.bean.User;
import com.cytavel.bean.LoginInfo;
import com.cytavel.bean.TeacheUser;
import com.cytavel.bean.UpDateInfo;
import com.cytavel.bean.IpInfo;
import com.cytavel.bean.AppInfo;
import com.cytavel.bean.APPServiceWarringTips;
import com.cytavel.bean.ALiuLingErElectValue;
import com.cytavel.bean.AppLmdSetting;
import com.cytavel.bean.AppMessageDetail;
import com.cytavel.bean.AppNotifyStatus;
import com.cytavel.bean.AppPhoneCallWarringTips;
import com.cytavel.bean.AppPhoneRechargeTips;
import com.cytavel.bean.AppRechargeTips;
import com.cytavel.bean.AppWarringTips;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master configs; each one carries the identity scope that clear()
     * resets.
     */
    private final DaoConfig userDaoConfig;
    private final DaoConfig loginInfoDaoConfig;
    private final DaoConfig teacheUserDaoConfig;
    private final DaoConfig upDateInfoDaoConfig;
    private final DaoConfig ipInfoDaoConfig;
    private final DaoConfig appInfoDaoConfig;
    private final DaoConfig aPPServiceWarringTipsDaoConfig;
    private final DaoConfig aLiuLingErElectValueDaoConfig;
    private final DaoConfig appLmdSettingDaoConfig;
    private final DaoConfig appMessageDetailDaoConfig;
    private final DaoConfig appNotifyStatusDaoConfig;
    private final DaoConfig appPhoneCallWarringTipsDaoConfig;
    private final DaoConfig appPhoneRechargeTipsDaoConfig;
    private final DaoConfig appRechargeTipsDaoConfig;
    private final DaoConfig appWarringTipsDaoConfig;

    /**
     * Created once in the constructor and never replaced, so a getter always returns the same
     * object for this session.
     */
    private final UserDao userDao;
    private final LoginInfoDao loginInfoDao;
    private final TeacheUserDao teacheUserDao;
    private final UpDateInfoDao upDateInfoDao;
    private final IpInfoDao ipInfoDao;
    private final AppInfoDao appInfoDao;
    private final APPServiceWarringTipsDao aPPServiceWarringTipsDao;
    private final ALiuLingErElectValueDao aLiuLingErElectValueDao;
    private final AppLmdSettingDao appLmdSettingDao;
    private final AppMessageDetailDao appMessageDetailDao;
    private final AppNotifyStatusDao appNotifyStatusDao;
    private final AppPhoneCallWarringTipsDao appPhoneCallWarringTipsDao;
    private final AppPhoneRechargeTipsDao appPhoneRechargeTipsDao;
    private final AppRechargeTipsDao appRechargeTipsDao;
    private final AppWarringTipsDao appWarringTipsDao;

    /**
     * daoConfigMap must hold an entry for every one of the fifteen DAO classes; for a missing
     * class, get returns null and the clone call fails with a NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's entity cache apart from other sessions built from the same
        // DaoMaster; the master's config is left unchanged.
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        // The scope is set before the DAO below is constructed, because each DAO takes its config,
        // scope included, when it is built.
        userDaoConfig.initIdentityScope(type);

        loginInfoDaoConfig = daoConfigMap.get(LoginInfoDao.class).clone();
        loginInfoDaoConfig.initIdentityScope(type);

        teacheUserDaoConfig = daoConfigMap.get(TeacheUserDao.class).clone();
        teacheUserDaoConfig.initIdentityScope(type);

        upDateInfoDaoConfig = daoConfigMap.get(UpDateInfoDao.class).clone();
        upDateInfoDaoConfig.initIdentityScope(type);

        ipInfoDaoConfig = daoConfigMap.get(IpInfoDao.class).clone();
        ipInfoDaoConfig.initIdentityScope(type);

        appInfoDaoConfig = daoConfigMap.get(AppInfoDao.class).clone();
        appInfoDaoConfig.initIdentityScope(type);

        aPPServiceWarringTipsDaoConfig = daoConfigMap.get(APPServiceWarringTipsDao.class).clone();
        aPPServiceWarringTipsDaoConfig.initIdentityScope(type);

        aLiuLingErElectValueDaoConfig = daoConfigMap.get(ALiuLingErElectValueDao.class).clone();
        aLiuLingErElectValueDaoConfig.initIdentityScope(type);

        appLmdSettingDaoConfig = daoConfigMap.get(AppLmdSettingDao.class).clone();
        appLmdSettingDaoConfig.initIdentityScope(type);

        appMessageDetailDaoConfig = daoConfigMap.get(AppMessageDetailDao.class).clone();
        appMessageDetailDaoConfig.initIdentityScope(type);

        appNotifyStatusDaoConfig = daoConfigMap.get(AppNotifyStatusDao.class).clone();
        appNotifyStatusDaoConfig.initIdentityScope(type);

        appPhoneCallWarringTipsDaoConfig = daoConfigMap.get(AppPhoneCallWarringTipsDao.class).clone();
        appPhoneCallWarringTipsDaoConfig.initIdentityScope(type);

        appPhoneRechargeTipsDaoConfig = daoConfigMap.get(AppPhoneRechargeTipsDao.class).clone();
        appPhoneRechargeTipsDaoConfig.initIdentityScope(type);

        appRechargeTipsDaoConfig = daoConfigMap.get(AppRechargeTipsDao.class).clone();
        appRechargeTipsDaoConfig.initIdentityScope(type);

        appWarringTipsDaoConfig = daoConfigMap.get(AppWarringTipsDao.class).clone();
        appWarringTipsDaoConfig.initIdentityScope(type);

        // Every config is prepared before any DAO is created, and each DAO receives this session
        // as its owner.
        userDao = new UserDao(userDaoConfig, this);
        loginInfoDao = new LoginInfoDao(loginInfoDaoConfig, this);
        teacheUserDao = new TeacheUserDao(teacheUserDaoConfig, this);
        upDateInfoDao = new UpDateInfoDao(upDateInfoDaoConfig, this);
        ipInfoDao = new IpInfoDao(ipInfoDaoConfig, this);
        appInfoDao = new AppInfoDao(appInfoDaoConfig, this);
        aPPServiceWarringTipsDao = new APPServiceWarringTipsDao(aPPServiceWarringTipsDaoConfig, this);
        aLiuLingErElectValueDao = new ALiuLingErElectValueDao(aLiuLingErElectValueDaoConfig, this);
        appLmdSettingDao = new AppLmdSettingDao(appLmdSettingDaoConfig, this);
        appMessageDetailDao = new AppMessageDetailDao(appMessageDetailDaoConfig, this);
        appNotifyStatusDao = new AppNotifyStatusDao(appNotifyStatusDaoConfig, this);
        appPhoneCallWarringTipsDao = new AppPhoneCallWarringTipsDao(appPhoneCallWarringTipsDaoConfig, this);
        appPhoneRechargeTipsDao = new AppPhoneRechargeTipsDao(appPhoneRechargeTipsDaoConfig, this);
        appRechargeTipsDao = new AppRechargeTipsDao(appRechargeTipsDaoConfig, this);
        appWarringTipsDao = new AppWarringTipsDao(appWarringTipsDaoConfig, this);

        // Maps entity class to DAO; for example, a generic session call given an AppWarringTips
        // object is routed to appWarringTipsDao. An entity class left out here cannot be handled
        // through those generic calls.
        registerDao(User.class, userDao);
        registerDao(LoginInfo.class, loginInfoDao);
        registerDao(TeacheUser.class, teacheUserDao);
        registerDao(UpDateInfo.class, upDateInfoDao);
        registerDao(IpInfo.class, ipInfoDao);
        registerDao(AppInfo.class, appInfoDao);
        registerDao(APPServiceWarringTips.class, aPPServiceWarringTipsDao);
        registerDao(ALiuLingErElectValue.class, aLiuLingErElectValueDao);
        registerDao(AppLmdSetting.class, appLmdSettingDao);
        registerDao(AppMessageDetail.class, appMessageDetailDao);
        registerDao(AppNotifyStatus.class, appNotifyStatusDao);
        registerDao(AppPhoneCallWarringTips.class, appPhoneCallWarringTipsDao);
        registerDao(AppPhoneRechargeTips.class, appPhoneRechargeTipsDao);
        registerDao(AppRechargeTips.class, appRechargeTipsDao);
        registerDao(AppWarringTips.class, appWarringTipsDao);
    }
    
    /**
     * Empties the cache of every table, so the next load by key reads the row from the database
     * again; objects already returned keep their current field values.
     */
    public void clear() {
        userDaoConfig.clearIdentityScope();
        loginInfoDaoConfig.clearIdentityScope();
        teacheUserDaoConfig.clearIdentityScope();
        upDateInfoDaoConfig.clearIdentityScope();
        ipInfoDaoConfig.clearIdentityScope();
        appInfoDaoConfig.clearIdentityScope();
        aPPServiceWarringTipsDaoConfig.clearIdentityScope();
        aLiuLingErElectValueDaoConfig.clearIdentityScope();
        appLmdSettingDaoConfig.clearIdentityScope();
        appMessageDetailDaoConfig.clearIdentityScope();
        appNotifyStatusDaoConfig.clearIdentityScope();
        appPhoneCallWarringTipsDaoConfig.clearIdentityScope();
        appPhoneRechargeTipsDaoConfig.clearIdentityScope();
        appRechargeTipsDaoConfig.clearIdentityScope();
        appWarringTipsDaoConfig.clearIdentityScope();
    }

    /**
     * This and each getter below return the instance made in the constructor; no DAO is created
     * per call.
     */
    public UserDao getUserDao() {
        return userDao;
    }

    public LoginInfoDao getLoginInfoDao() {
        return loginInfoDao;
    }

    public TeacheUserDao getTeacheUserDao() {
        return teacheUserDao;
    }

    public UpDateInfoDao getUpDateInfoDao() {
        return upDateInfoDao;
    }

    public IpInfoDao getIpInfoDao() {
        return ipInfoDao;
    }

    public AppInfoDao getAppInfoDao() {
        return appInfoDao;
    }

    public APPServiceWarringTipsDao getAPPServiceWarringTipsDao() {
        return aPPServiceWarringTipsDao;
    }

    public ALiuLingErElectValueDao getALiuLingErElectValueDao() {
        return aLiuLingErElectValueDao;
    }

    public AppLmdSettingDao getAppLmdSettingDao() {
        return appLmdSettingDao;
    }

    public AppMessageDetailDao getAppMessageDetailDao() {
        return appMessageDetailDao;
    }

    public AppNotifyStatusDao getAppNotifyStatusDao() {
        return appNotifyStatusDao;
    }

    public AppPhoneCallWarringTipsDao getAppPhoneCallWarringTipsDao() {
        return appPhoneCallWarringTipsDao;
    }

    public AppPhoneRechargeTipsDao getAppPhoneRechargeTipsDao() {
        return appPhoneRechargeTipsDao;
    }

    public AppRechargeTipsDao getAppRechargeTipsDao() {
        return appRechargeTipsDao;
    }

    public AppWarringTipsDao getAppWarringTipsDao() {
        return appWarringTipsDao;
    }
}
