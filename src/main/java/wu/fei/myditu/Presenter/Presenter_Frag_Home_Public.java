/*
 * Drives the home fragment's device, news and red-envelope data. Each request goes through
 * Model_Frag_Home_Public, and its callback writes results into static fields of Public_Utils that
 * other screens read, then tells Frag_Home_Public what to show. aRequestDeviceList picks the first
 * device from the server as current; aExperienceDeviceList does the same from fixed constants
 * without a request. Both cache the current device as a single User row in the local DAO store and
 * register devices in the shared id, type and name lookups. The fragment reference is static so
 * aChangeView can be called without an instance, which needs a presenter to have been constructed
 * first.
 */
package wu.fei.myditu.Presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cytavel.bean.User;
import com.cytavel.dao.DaoSession;
import com.cytavel.dao.UserDao;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Bean.SystemNewInfo;
import wu.fei.myditu.Bean.WelfareBean;
import wu.fei.myditu.Model.Model_Act_Login;
import wu.fei.myditu.Model.Model_Frag_Home_Public;
import wu.fei.myditu.Other.Fire_csf_code.SharedUtil;
import wu.fei.myditu.Other.Public_Class.BroadCastAll;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.UtilsExperience;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.View.Activity.Act_DevManager;
import wu.fei.myditu.View.Fragment.Frag_Home_Public;

public class Presenter_Frag_Home_Public {

    /**
     * Static and overwritten by each constructor, so every presenter instance and aChangeView act
     * on the most recently created fragment.
     */
    static Frag_Home_Public view;
    Context context;

    Model_Frag_Home_Public model;
    private final DaoSession session;
    /**
     * Reused across news requests; the same list instance is passed to the view each time.
     */
    List<String> newsTitles;

    /**
     * Shared by all instances; used only to map the whole news response onto SystemNewInfo.
     */
    private static final Gson GSON = new GsonBuilder().disableInnerClassSerialization().create();
    List<SystemNewInfo.BeanData> systemNews;

    public Presenter_Frag_Home_Public(Frag_Home_Public view) {
        Presenter_Frag_Home_Public.view = view;
        context = view.getContext();

        model = new Model_Frag_Home_Public(view.getContext());

        // The DAO session comes from the application object, so the cached User row outlives this
        // presenter.
        session = Public_MyApplication.getDaoSession();
        newsTitles=new ArrayList<>();
        systemNews=new ArrayList<>();
    }

    /**
     * 设置当前设备
     */
    public static void aChangeView(String aType) {
        // Throws a NullPointerException if no presenter has been constructed yet, because view is
        // still null.
        view.setaNowDeviceId(aType);
    }

    /**
     * 获取设备id与设备类型列表
     */
    public void aCreateDeviceIdList() {

        // Fills the shared device lookups without changing the current device or the cached User.
        // Each call appends ids to aDevIdList, while the maps overwrite by key.
        model.aRequestDiviceList(new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject response) {
                try {
                    if (response.getString("success").equals("true")) {
                        JSONArray jay = response.getJSONArray("result");
                        for (int i = 0; i < jay.length(); i++) {
                            JSONObject job = jay.getJSONObject(i);
                            Public_Utils.aDeviceTypeList.put(job.getString("devId"), job.getString("devType"));
                            // optString falls back to devType when the entry has no devDescription
                            // key, so a device without a description is named by its type.
                            Public_Utils.aDeviceNameList.put(job.getString("devId"), job.optString("devDescription", job.getString("devType")));
                            Public_Utils.aDeviceNameListByImei.put(job.getString("devImei"), job.optString("devDescription", job.getString("devType")));
                            Public_Utils.aDevIdList.add(job.getString("devId"));
                            // Skips JSON null, an empty string and the literal text "null". The
                            // active time is keyed by devType, so of two devices of one type only
                            // the later value is kept.
                            if (!job.isNull("activeTime") && !"".equals(job.getString("activeTime")) && !"null".equals(job.getString("activeTime"))) {
                                Public_Utils.aDevActiveTime.put(job.getString("devType"), job.getString("activeTime"));
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String aError) {

            }
        });

    }

    /**
     * Exposes the same UserDao that holds the single cached User row written by the device setup
     * methods.
     */
    public UserDao aGetUserDao() {
        return session.getUserDao();
    }

    /**
     * 设备列表
     */
    public void aRequestDeviceList() {
        model.aRequestDiviceList(new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject response) {
                try {
                    if (response.getString("success").equals("true")) {
                        final JSONArray jay = response.getJSONArray("result");
                        if (jay.length() > 0) {
                            // The first device in the server's list becomes the current device;
                            // its fields are copied into the Public_Utils statics before the view
                            // is told to switch.
                            JSONObject joins = jay.getJSONObject(0);
                            Public_Utils.DEVID = joins.getString("devId");
                            Public_Utils.aDevType = joins.getString("devType");
                            Frag_Home_Public.aCurrentDevId = Public_Utils.DEVID;//用来判断是否切换了设备
                            Public_Utils.ICCID = joins.getString("iccid");
                            // An empty version string is replaced by a fixed placeholder label, so
                            // later displays always have text.
                            if (joins.getString("softwareVersion") != null && !joins.getString("softwareVersion").equals("")) {
                                Public_Utils.aDeviceSoftWateVersion = joins.getString("softwareVersion");
                            } else {
                                Public_Utils.aDeviceSoftWateVersion = "未知";
                            }
                            // Uses the same null, empty and "null" filter as above. When the
                            // filter rejects the value, aDevActiviceTime keeps whatever it held
                            // before, and that value goes into the User row below.
                            if (!joins.isNull("activeTime") && !"".equals(joins.getString("activeTime")) && !"null".equals(joins.getString("activeTime"))) {
                                Public_Utils.aDevActiviceTime = joins.getString("activeTime");
                            }

                            Public_Utils.IMEI = joins.getString("devImei");

                            Public_Utils.aTheDevSim = joins.getString("devSim");
                            try {
                                // Stores the first three characters of the IMEI; for example, an
                                // IMEI starting "354" gives "354". An IMEI of one or two
                                // characters throws inside substring and is caught here, so the
                                // rest of the setup still runs.
                                if (Public_Utils.IMEI.length() > 0) {
                                    Public_Utils.aDeviceStartThree = Public_Utils.IMEI.substring(0, 3);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            view.setaNowDeviceId(Public_Utils.aDevType);
                            view.aChangeViewByFirst();

                            //第一次网络请求之后向数据库添加数据
                            final User userInfo = new User((long) 1, Public_Utils.aTheUserName, Public_Utils.aDevType,
                                    Public_Utils.DEVID, Public_Utils.IMEI, Public_Utils.aDeviceSoftWateVersion, Public_Utils.ICCID,
                                    (Model_Act_Login.aUserId) + "", Public_Utils.aThePassword, Public_Utils.aTheDevSim, Public_Utils.aDeviceStartThree,Public_Utils.aDevActiviceTime);
                            // The local table holds a single User row with key 1. When the table
                            // is empty the row is inserted; when a row exists it is overwritten
                            // only if its stored devid is "0", so a row that already has a real
                            // device id stays unchanged even if the first device differs.
                            if (0 < session.getUserDao().queryBuilder().build().list().size()) {
                                if (session.getUserDao().queryBuilder().build().list().get(0).getDevid().equals("0")) {
                                    try {
                                        session.getUserDao().update(userInfo);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                session.getUserDao().insert(userInfo);
                            }
                            // Every device, including the first, is added to the shared lookups; a
                            // null devDescription falls back to devType as the display name, both
                            // by id and by IMEI.
                            for (int i = 0; i < jay.length(); i++) {
                                JSONObject job = jay.getJSONObject(i);
                                Public_Utils.aDevIdList.add(job.getString("devId"));
                                Public_Utils.aDeviceTypeList.put(job.getString("devId"), job.getString("devType"));
                                if (!job.isNull("devDescription")) {
                                    Public_Utils.aDeviceNameList.put(job.getString("devId"), job.getString("devDescription"));
                                    Public_Utils.aDeviceNameListByImei.put(job.getString("devImei"), job.getString("devDescription"));

                                } else {
                                    Public_Utils.aDeviceNameList.put(job.getString("devId"), job.getString("devType"));
                                    Public_Utils.aDeviceNameListByImei.put(job.getString("devImei"), job.getString("devType"));
                                }
                            }
                        } else {
                            //当前用户无设备
                            if (jay.length() == 0) {
                                // With an empty device list the user is sent to the device manager
                                // screen instead of the home view being filled.
                                final Intent intent = new Intent(view.getActivity(), Act_DevManager.class);
                                view.getContext().startActivity(intent);
                            }

                        }

                    } else {
                        // Any success value other than "true" routes the fragment to its
                        // add-device flow.
                        view.aToAddDevice();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A network failure leaves the current device and all shared lookups unchanged.
            @Override
            public void aFailed(String aError) {
            }
        });
    }

    /**
     * 体验账号初始化数据
     */
    public void aExperienceDeviceList() {
        //体验账号初始化数据
        Public_Utils.DEVID = UtilsExperience.X_DEVID;
        // Mirrors the first-device setup of aRequestDeviceList with fixed experience constants and
        // no request. aDevActiviceTime is not set here, so the User row carries whatever value
        // that static already holds.
        Public_Utils.aDevType = UtilsExperience.X_DEVTYPE;
        Frag_Home_Public.aCurrentDevId = Public_Utils.DEVID;//用来判断是否切换了设备
        Public_Utils.ICCID = UtilsExperience.X_ICCID;
        Public_Utils.aDeviceSoftWateVersion = UtilsExperience.X_DEVSOFTWATEVERSION;
        Public_Utils.IMEI = UtilsExperience.X_DEVIMEI;
        Public_Utils.aTheDevSim = UtilsExperience.X_DEVSIM;
        Public_Utils.aDeviceStartThree = UtilsExperience.X_THREEIMEI;
        view.setaNowDeviceId(Public_Utils.aDevType);
        view.aChangeViewByFirst();

        //向数据库添加数据
        final User userInfo = new User((long) 1, Public_Utils.aTheUserName, Public_Utils.aDevType,
                Public_Utils.DEVID, Public_Utils.IMEI, Public_Utils.aDeviceSoftWateVersion, Public_Utils.ICCID,
                (Model_Act_Login.aUserId) + "", Public_Utils.aThePassword, Public_Utils.aTheDevSim, Public_Utils.aDeviceStartThree,Public_Utils.aDevActiviceTime);
        // Same single-row rule as aRequestDeviceList: insert when the table is empty, otherwise
        // update only a row whose devid is "0".
        if (0 < session.getUserDao().queryBuilder().build().list().size()) {
            if (session.getUserDao().queryBuilder().build().list().get(0).getDevid().equals("0")) {
                try {
                    session.getUserDao().update(userInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {

            session.getUserDao().insert(userInfo);
        }
        // Registers only the one experience device, using its type as its display name in both
        // name lookups.
        Public_Utils.aDevIdList.add(Public_Utils.DEVID);
        Public_Utils.aDeviceTypeList.put(Public_Utils.DEVID, Public_Utils.aDevType);
        Public_Utils.aDeviceNameList.put(Public_Utils.DEVID, Public_Utils.aDevType);
        Public_Utils.aDeviceNameListByImei.put(Public_Utils.IMEI, Public_Utils.aDevType);
    }

    /**
     * 系统新闻
     */
    public void InquireSystemNews() {
        model.InquireSystemNews(new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject response) {
                    // Titles are cleared on every successful callback, even one the server marks
                    // as unsuccessful, so an earlier list never mixes with a new one.
                    newsTitles.clear();
                try {
                    if (response.getString("success").equals("true")) {

                        JSONArray array = response.getJSONArray("result");

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject newsObject = array.getJSONObject(i);
                            // Entries with a null title are left out of the title list but are
                            // still part of the Gson mapping of the full response below.
                            if (!newsObject.isNull("title")) {
                                newsTitles.add(newsObject.getString("title"));
                            }
                        }
                        // The full response is parsed a second time by Gson so the structured news
                        // list is available globally, while only the titles go to the view.
                        Public_Utils.sysNewlist = GSON.fromJson(response.toString(), SystemNewInfo.class).getSystemList();
                        // With no usable titles the news area is hidden; a response whose success
                        // is not "true" neither shows nor hides it.
                        if (newsTitles.size() > 0) {
                            view.setSystemNews(newsTitles);

                        } else {
                            view.HideSysTemNews();
                        }

                    }
                } catch (JSONException e) {
                    view.HideSysTemNews();
                    e.printStackTrace();
                }

            }

            @Override
            public void aFailed(String aError) {
                view.HideSysTemNews();
            }
        });

    }

    /**
     * 红包
     */
    public void InquireWelfare() {
        model.InquireWelfare(new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject response) {
                try {
                    if (response.getString("success").equals("true")) {

                        JSONArray arr = response.getJSONArray("result");
                        // The shared red-envelope list is cleared on each successful response and
                        // rebuilt from entries with status 0.
                        Public_Utils.weifareList.clear();
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject json = arr.getJSONObject(i);
                            // actCode is recorded for every entry, so after the loop it holds the
                            // last entry's code; only entries with actCode 1 are processed
                            // further.
                            Public_Utils.actCode = json.getInt("actCode");
                            if (json.getInt("actCode") == 1) {
                                if (!json.isNull("status")) {
                                    // Status 0 marks a claimable envelope: the flag is set,
                                    // Act_Main is notified by broadcast, and a WelfareBean is
                                    // built from whichever of serveId, amount and actId are
                                    // present. Status -1 shows the envelope offer and needs
                                    // amount, description and regulation. Statuses 1 to 3 clear
                                    // the flag, and any other status leaves it as it was, so with
                                    // several entries the last matching one decides.
                                    switch (json.getInt("status")) {
                                        case 0://可以领取
                                            Public_Utils.isWelfare = true;
                                            //可以领取红包--广播通知Act_Main
                                            final Intent intent = new Intent();
                                            intent.putExtra("redmeny", true);
                                            intent.setAction(BroadCastAll.RED_ACT_MAIN);
                                            // The broadcast goes through the fragment's static
                                            // context rather than this presenter's context field.
                                            Frag_Home_Public.aContext.sendBroadcast(intent);
                                            final WelfareBean bean = new WelfareBean();
                                            if (!json.isNull("serveId")) {
                                                bean.setServeId(json.getInt("serveId"));
                                            }
                                            if (!json.isNull("amount")) {
                                                bean.setWelfareMoney(json.getDouble("amount"));
                                            }
                                            if (!json.isNull("actId")) {
                                                bean.setActId(json.getInt("actId"));
                                            }
                                            Public_Utils.weifareList.add(bean);
                                            break;
                                        case -1:
                                            Public_Utils.isWelfare = false;
                                            view.showWelfare(json.getDouble("amount"), json.getString("description"), json.getString("regulation"));
                                            break;
                                        case 1:
                                            Public_Utils.isWelfare = false;
                                            break;
                                        case 2:
                                            Public_Utils.isWelfare = false;
                                            break;
                                        case 3:
                                            Public_Utils.isWelfare = false;
                                            break;
                                    }
                                }
                                // Each of these fields is copied only when present, so a missing
                                // one keeps the value from an earlier entry or an earlier call.
                                if (!json.isNull("validStatus")) {
                                    Public_Utils.aWelfarevalidStatus = json.getString("validStatus");
                                }
                                if (!json.isNull("createTime")) {
                                    Public_Utils.aWelfareCreateTime = json.getString("createTime");
                                }
                                if (!json.isNull("expireDate")) {
                                    Public_Utils.aWelfareExpireDate = json.getString("expireDate");

                                }
                                if (!json.isNull("actId")) {
                                    Public_Utils.aWelfareActId = json.getInt("actId");

                                }
                                if (!json.isNull("vaildDays")) {
                                    Public_Utils.aWelfareValidDays = json.getInt("vaildDays");

                                }
                                // description must be present for every actCode 1 entry; when it
                                // is missing, getString throws and the catch below stops the
                                // remaining entries from being read.
                                L.d(json.getString("description"));
                            }
                        }
                        L.d("红包jsonArr" + arr.length());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String aError) {
            }
        });
    }

    public void bindWeChat() {
        // The shown flag is saved before the request is made, so the prompt is attempted once per
        // stored preference even if the request fails or the account is already linked.
        if (SharedUtil.getShare(Public_MyApplication.appContext).getBindWeChatDialog()) {
            return;//展示过了就不在显示
        } else {
            SharedUtil.getShare(Public_MyApplication.appContext).setBindWeChatDialog(true);
            model.InquireWeChat(new Int_JSONRequestResult() {
                @Override
                public void aSuccess(JSONObject response) {

                    try {
                        if (response.getString("success").equals("true")) {
                            JSONObject json = response.getJSONObject("result");
                            // The prompt is shown only when the server reports the user as not yet
                            // linked, passing the address and account number from the result.
                            if (!json.getBoolean("is_related")) {
                                String url = json.getString("wechat_official");
                                String wechatNo = json.getString("wechat_no");
                                view.weChatAttention(url, wechatNo);
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void aFailed(String aError) {

                }
            });
        }
    }

    /*
     * 绑定服务号和用户
     * */
    public void bindUserAndWelfare() {
        // Every failure path, whether a non-"true" success value, a malformed response or a
        // network error, shows the same toast; only a successful response plays the money
        // animation.
        model.bindUserAndWelfare(new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject response) {

                try {
                    if (response.getString("success").equals("true")) {
                        view.showWelfareMoneyAnim();
                    } else {
                        view.showToast("领取失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.showToast("领取失败");
                }
            }

            @Override
            public void aFailed(String aError) {
                view.showToast("领取失败");
            }
        });

    }
}
