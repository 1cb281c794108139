/*
 * Runs the login screen. It decodes five bitmaps as view backgrounds, and aReleaseAllResource
 * recycles those same five. Auto-login starts in aSearchLocalTokenMessage, which reads the first
 * stored LoginInfo and calls aLoginByToken unless its token is "0". That method requests the key
 * first and then sends the token. On success it fills the static Public_Utils fields: user id,
 * token, name, avatar, and the password stored for the matching local user. It then writes the
 * token back to LoginInfo row 2 and opens the main screen. Manual aLogin sends the typed
 * credentials and copies them into Public_Utils. Shared state lives in those static fields and in
 * the application's DaoSession.
 */
package wu.fei.myditu.Presenter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import cn.jpush.android.api.JPushInterface;

import com.cytavel.bean.LoginInfo;
import com.cytavel.bean.User;
import com.cytavel.dao.DaoSession;
import com.cytavel.dao.UserDao;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Model_Act_Login;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.Resource;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.Presenter.Interface.Int_Act_Login_Presenter;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Activity.Act_Login;
import wu.fei.myditu.View.Custom.BToast;

public class Presenter_Act_Login implements Int_Act_Login_Presenter {

    Model_Act_Login model;
    Act_Login view;

    private Bitmap aLogoBitMap;
    private Bitmap aRegBitMap;
    private Bitmap aBackgroundBitmap;
    private Bitmap aLoginBitmap;
    private Bitmap aEditTextBitmap;
    /**
     * The DaoSession is taken from the application in the constructor. Both the user table and the
     * login-info table are reached through it.
     */
    private DaoSession session;
    //用户登录的密码加密的密钥
    private String aEncryKey;

    /**
     * This one drawable is reassigned for each background, so afterwards it holds only the last
     * one.
     */
    private Drawable drawable;

    public Presenter_Act_Login(Act_Login view) {
        this.view = view;
        model = new Model_Act_Login(view);
        session= Public_MyApplication.getDaoSession();
    }

    @SuppressWarnings("ResourceAsColor")
    public void aInitBackGroundResource() {
        // Each decoded bitmap is kept in a field so that aReleaseAllResource can recycle the same
        // objects later.
        aEditTextBitmap = Public_Utils.readBitMap(view, R.drawable.background_login_edittext);
        drawable = new BitmapDrawable(Resource.getResources(), aEditTextBitmap);
        Public_Utils.aSetBackGround(view.getActivityMainEdittextUsername(), drawable);
        Public_Utils.aSetBackGround(view.getActivityMainEdittextPassword(), drawable);

        aLoginBitmap = Public_Utils.readBitMap(view, R.drawable.denglu);
        drawable = new BitmapDrawable(Resource.getResources(), aLoginBitmap);
        Public_Utils.aSetBackGround(view.getActivityMainImagebuttonLogin(), drawable);

        aRegBitMap = Public_Utils.readBitMap(view, R.drawable.zhuce);
        drawable = new BitmapDrawable(Resource.getResources(), aRegBitMap);
        Public_Utils.aSetBackGround(view.getActivityMainImagebuttonReg(), drawable);

        aLogoBitMap = Public_Utils.readBitMap(view, R.drawable.logo_login);
        drawable = new BitmapDrawable(Resource.getResources(), aLogoBitMap);
        Public_Utils.aSetBackGround(view.getActivityMainImageviewLogo(), drawable);

        aBackgroundBitmap = Public_Utils.readBitMap(view, R.drawable.background);
        drawable = new BitmapDrawable(Resource.getResources(), aBackgroundBitmap);
        Public_Utils.aSetBackGround(view.getActivityMain(), drawable);
    }

    /**
     * A recycled bitmap can no longer be drawn, so call this only once the views have stopped
     * showing these backgrounds.
     */
    public void aReleaseAllResource() {
        Public_Utils.aRecycle(aEditTextBitmap);
        Public_Utils.aRecycle(aLoginBitmap);
        Public_Utils.aRecycle(aRegBitMap);
        Public_Utils.aRecycle(aLogoBitMap);
        Public_Utils.aRecycle(aBackgroundBitmap);
    }


    /**
     * 初始化应用获取密钥。
     */

    public void aGetTheEnctyKey(){
        // The key from the reply is stored both here and in the static Public_Utils.aEncryKey,
        // where other code reads it.
        model.aGetEnryKey(new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject object) {
                try {
                    //返回数据的result
                    JSONObject resultJSONObjcet;
                    // A reply whose flag is not "true" shows the restart message. JSON parse
                    // errors are only printed, and the view is not told.
                    if(object.getString("success").equals("true")){
                        try {
                            resultJSONObjcet=object.getJSONObject("result");
                            //获取密钥
                            aEncryKey=resultJSONObjcet.getString("publicKey");
                            //加密密钥为全局公用的类
                            Public_Utils.aEncryKey=aEncryKey;

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else {
                        view.aShowLoadingResult("初始化失败，请重启APP");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String message) {
                view.aShowLoadingResult("初始化失败，请重启APP");
            }
        });
    }

    public void aLoginByToken(final String token){
        // On this path the key request acts only as a gate. Its reply body is not read, and only
        // aFailed stops the token login.
        model.aGetEnryKey(new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject object) {
                // The progress indicator is hidden as soon as the key request returns, before the
                // token login has replied.
                view.aHideLoadingProgress();
                model.aSendLoginByToken(token, new Int_JSONRequestResult() {
                    @Override
                    public void aSuccess(JSONObject object) {
                        try {
                            if(object.getString("success").equals("true")){
                                JSONObject resultObject;
                                resultObject=object.getJSONObject("result");
                                // The user id is read as an int and then copied as a string into
                                // Public_Utils.aUserId, so it can be compared with the stored
                                // users' ids below.
                                model.aUserId=resultObject.getInt("userId");
                                Public_Utils.aUserId=String.valueOf(model.aUserId);
                                model.account=resultObject.getString("account");
                                model.aToken=token;
                                Public_Utils.aToken=model.aToken;
                                Public_Utils.aTheUserName=model.account;
                                Public_Utils.aTheUserHead=resultObject.getString("usrAvatar");

                                //获取本地数据中的密码
                                List<User> users=session.getUserDao().queryBuilder().list();
                                // The loop scans every stored user. If several match, the last
                                // one's password wins; if none match, aThePassword keeps its
                                // earlier value.
                                for(int i=0;i<users.size();i++){
                                    if(Public_Utils.aUserId.equals(users.get(i).getUserid())){
                                        Public_Utils.aThePassword=users.get(i).getPsw();
                                    }
                                }

                                @SuppressWarnings("ConstantConditions")
                                LoginInfo loginInfo=new LoginInfo(2l,token);
                                session.getLoginInfoDao().update(loginInfo);
                                view.aToMainActivity();
                            }else {
                                // Only code 001027 shows a message. Any other failure code leaves
                                // the screen unchanged with no feedback.
                                if(object.getString("code").equals("001027")){
                                    BToast.showText(view,"登录信息已过期，请重新登录");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void aFailed(String message) {
                        BToast.showText(view,message);
                        view.aHideLoadingProgress();
                    }
                });
            }

            @Override
            public void aFailed(String message) {
                view.aHideLoadingProgress();
                view.aShowLoadingResult("初始化失败，请重启APP");
            }
        });
    }

    @Override
    public void aLogin() {
        view.aShowLoadingProgress();
        model.aLogin(view.aGetUsername(), view.aGetPassWord(), new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject object) {
                // The typed credentials become the session's global name and password. The device
                // id list is emptied, so this login starts with no device ids.
                Public_Utils.aTheUserName=view.aGetUsername();
                Public_Utils.aThePassword=view.aGetPassWord();
                Public_Utils.aDevIdList.clear();
                //界面控制
                view.aHideLoadingProgress();
                //跳转至下一界面
                view.aToMainActivity();

            }

            @Override
            public void aFailed(String message) {
                BToast.showText(view, message);
                view.aHideLoadingProgress();
            }
        });
    }

    public void aSearchLocalTokenMessage() {
        List<LoginInfo> list=model.aGetUserListInDataBase();
        // The size is checked first, so get(0) is never reached on an empty table. A stored token
        // of "0" is treated as having no saved token.
        if (list.size() != 0  && !list.get(0).getToken().equals("0")) {
            view.aShowLoadingProgress();
            aLoginByToken(list.get(0).getToken());
        }
    }

    /**
     * Loads the first locally stored account name into the login view.
     */

    public void aSearchLocalUserData(){
        // Only the first stored user is used, even when the table holds several.
        List<User> users=aGetUserDao().queryBuilder().build().list();
        if(users.size()!=0){
            @SuppressWarnings("ConstantConditions")
            String name=users.get(0).getAccount();
            // The literal text "null" counts as no name, and the field is then left untouched.
            if(!"null".equals(name)){
                Public_Utils.aTheUserName=name;
                view.aSetUserName(name);
            }
        }
    }

    public UserDao aGetUserDao(){
       return session.getUserDao();
    }

    @Override
    public void aToSign() {
        view.aToSign();
    }

    @Override
    public void aToForgetPassWord() {
        view.aToForgetPassWord();
    }

    @Override
    public void aInitJpush() {
        // JPush is initialised with the application context rather than the activity.
        JPushInterface.init(view.getApplicationContext());
    }


}
