/*
 * Decides where the app goes from its start screen. aGetTheServerPortByUrl reads the stored login
 * row on a worker thread. With no usable token, it waits one second and opens either the tutorial
 * or the login screen, depending on whether any tutorial-user row exists. With a token, it fetches
 * a key and then logs in by token. A successful token login copies the account's id, name, avatar
 * and token into static fields, saves the token, and opens the main or tutorial screen. Other
 * replies open login, and request failures show a dialog whose button finishes the start screen.
 */
package wu.fei.myditu.Presenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.cytavel.bean.AppNotifyStatus;
import com.cytavel.bean.LoginInfo;
import com.cytavel.bean.User;
import com.cytavel.dao.AppNotifyStatusDao;
import com.cytavel.dao.DaoSession;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Model_Act_Login;
import wu.fei.myditu.Model.Model_Act_Start;
import wu.fei.myditu.Other.Fire_csf_code.SharedUtil;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.Presenter.Interface.Int_Act_Start_Presenter;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Activity.Act_AppStart;
import wu.fei.myditu.View.Activity.Act_AppTeacheView;
import wu.fei.myditu.View.Activity.Act_Login;
import wu.fei.myditu.View.Activity.Act_Main;
import wu.fei.myditu.View.Custom.CustomDialog_EditDeviceName;

public class Presenter_Act_Start implements Int_Act_Start_Presenter{

    private Act_AppStart aView;
    private Model_Act_Start aModel;

    /**
     * Assigned only by aInitDeviceNotifyStatus.
     */
    private AppNotifyStatusDao dao;

    private DaoSession session;

    /**
     * Reused by every navigation branch of the token login. Each branch finishes the start screen
     * right after starting the next one.
     */
    private Intent intent;

    private CustomDialog_EditDeviceName dialog;


    public Presenter_Act_Start(Act_AppStart aView) {
        this.aView = aView;
        this.aModel = new Model_Act_Start(aView);
        // The DAO session is taken from the application once and serves the login, user and
        // tutorial-user tables.
        session = Public_MyApplication.getDaoSession();
    }

    public void onDestory(){


    }

    public void aGetTheServerPortByUrl(){

        //在一个新线程上进行token的查询和添加请求
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Runs the database queries, and the start of any login request, off the thread
                // that called aGetTheServerPortByUrl.
                aSearchLocalTokenMessage();

            }
        }).start();


    }

    public void aInitDeviceNotifyStatus(){
        dao = aView.getNotifyStatusDao();

        //检查数据库是否有数据
        if(dao.queryBuilder().build().list().size() <= 0){

            //没有
            AppNotifyStatus status = new AppNotifyStatus(new Long(1), "1", "1");
            dao.insert(status);

        }

        List<AppNotifyStatus> appNotifyStatus = dao.queryBuilder().build().list();

        String voiceMode = appNotifyStatus.get(0).getLingsheng();

        //获取 震动 的开关计息状态
        if(appNotifyStatus.get(0).getZhengdong().equals("1")){
            Public_Utils.aZhengDongModel = 1;
            SharedUtil.getShare(Public_MyApplication.appContext).setZhengDongMode(1);
        }else{
            Public_Utils.aZhengDongModel = 0;
            SharedUtil.getShare(Public_MyApplication.appContext).setZhengDongMode(0);
        }

        //获取 声音 的开关计息状态
        if(voiceMode.equals("1")){
            Public_Utils.aVoiceModel = 1;
            SharedUtil.getShare(Public_MyApplication.appContext).setVoiceMode(1);
        }else{
            Public_Utils.aVoiceModel = 0;
            SharedUtil.getShare(Public_MyApplication.appContext).setVoiceMode(0);
        }
    }

    /**
     * 检查本地的token
     */
    public void aSearchLocalTokenMessage(){

        List<LoginInfo> localInfo = aGetUserListInDataBase();

        //本地没有或者token为0
        if(localInfo.size() == 0 || localInfo.get(0).getToken().equals("0")){

            if(session.getTeacheUserDao().queryBuilder().list().size() <= 0){
                //第一次登陆
                aCreateAppStartTimer();
            }else{
                //第二次登陆但第一次登陆已完成
                aCreateAppStartTimerToLogin();
            }

        }else{

            aLoginByToken(localInfo.get(0).getToken());
            // todayRemind is set as soon as the key request is sent, before any reply arrives.
            Public_Utils.todayRemind = 1;
        }

    }

    private List<LoginInfo> aGetUserListInDataBase(){
        List<LoginInfo> localInfo = session.getLoginInfoDao().queryBuilder().build().list();

        return localInfo;
    }

    public void aLoginByToken(final String token) {

        // Two requests run in sequence: the key request must succeed before the token login is
        // sent. Its reply object is not read here, and a failure at either step shows the error
        // dialog.
        aModel.aGetEnryKey(new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject object) {
                try {
                    aModel.aSendLoginByToken(token, new Int_JSONRequestResult() {
                        @Override
                        public void aSuccess(JSONObject object) {
                            try {
                                if("true".equals(object.getString("success"))){
                                    JSONObject result = object.getJSONObject("result");

                                    //获取userid
                                    Model_Act_Login.aUserId = result.getInt("userId");
                                    Public_Utils.aUserId = String.valueOf(Model_Act_Login.aUserId);
                                    Model_Act_Login.account = result.getString("account");
                                    Model_Act_Login.aToken = token;
                                    Public_Utils.aToken = Model_Act_Login.aToken;
                                    Public_Utils.aTheUserName = Model_Act_Login.account;
                                    Public_Utils.aTheUserHead = result.getString("usrAvatar");

                                    try{
                                        // 查询用户信息
                                        List<User> user_list = session.getUserDao().queryBuilder().list();
                                        for (int i = 0; i < user_list.size(); i++) {
                                            if (Public_Utils.aUserId.equals(user_list.get(i).getUserid())) {

                                                Public_Utils.aThePassword = user_list.get(i).getPsw();
                                            }
                                        }

                                        // Writes the token into the login row keyed 2. A
                                        // NullPointerException in this block is only logged, and
                                        // navigation still follows.
                                        LoginInfo logInfo = new LoginInfo((long) 2,token);
                                        session.getLoginInfoDao().update(logInfo);
                                    }catch(NullPointerException e){
                                        L.e("aSuccess: Get the User null");
                                    }


                                    try{
                                        // Any tutorial-user row means the main screen opens; with
                                        // none, the tutorial opens.
                                        if(session.getTeacheUserDao().queryBuilder().list().size() > 0){

                                            intent = new Intent(aView, Act_Main.class);
                                            aView.startActivity(intent);
                                            aView.finish();

                                        }else{

                                            intent = new Intent(aView, Act_AppTeacheView.class);
                                            aView.startActivity(intent);
                                            aView.finish();

                                        }
                                    }catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }else if("001027".equals(object.getString("code"))){

                                    intent = new Intent(aView, Act_Login.class);
                                    aView.startActivity(intent);
                                    aView.finish();

                                }else{
                                    intent = new Intent(aView, Act_Login.class);
                                    aView.startActivity(intent);
                                    aView.finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void aFailed(String error) {
                            aShowFailedDialog(error);
                        }
                    });
                }catch(NullPointerException e){
                    L.e("key报错空空以空空: ");
                }

            }

            @Override
            public void aFailed(String error) {
                aShowFailedDialog(error);
            }
        });

    }

    /**
     * Shows the error in a dialog whose button closes the start screen.
     */
    private void aShowFailedDialog(String error) {
        dialog = new CustomDialog_EditDeviceName.Builder(aView)
                .setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        aView.finish();

                    }
                }).build();

        // The dialog's title text view is reused to display the error text.
        TextView title = (TextView)dialog.findViewById(R.id.custom_dialog_device_edit_textview);
        title.setText(error);

        dialog.show();

    }

    private void aCreateAppStartTimer(){
        Timer timer = new Timer();
        // Both start timers fire once after 1000 ms and start the next activity from the timer's
        // own thread. The Timer object is not kept, so nothing can cancel it later.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                Intent intent1 = new Intent(aView,Act_AppTeacheView.class);
                aView.startActivity(intent1);
                aView.finish();

            }
        }, 1000);
    }

    private void aCreateAppStartTimerToLogin(){
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                Intent intent1 = new Intent(aView,Act_Login.class);
                aView.startActivity(intent1);
                aView.finish();

            }
        }, 1000);
    }

}
