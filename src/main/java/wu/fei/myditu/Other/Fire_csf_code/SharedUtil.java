/*
 * Wraps one private preferences file in a lazily created static singleton that holds the user ID,
 * account ID and token, a first-launch flag, a dialog flag, vibration and sound modes, and a push
 * token. Call getShare first, because the static preferences and editor are only set in the
 * constructor. Each setter puts its key and commits at once. Getters return false, 1 or null for
 * keys that were never written.
 */
package wu.fei.myditu.Other.Fire_csf_code;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedUtil {

    /**
     * Static and assigned only in the constructor, so every getter reads the file opened by the
     * first getShare call.
     */
    private static SharedPreferences preferences;

    /**
     * One editor shared by all setters; each setter commits right after its put, so no change
     * waits for a later call.
     */
    private static SharedPreferences.Editor editor;

    private static SharedUtil sharedUtil;

    /**
     * Private, so instances come only from getShare; it opens the file named my_share in private
     * mode.
     */
    private  SharedUtil(Context context) {
        preferences= context.getSharedPreferences("my_share", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Only the first caller's Context opens the file; later calls return the existing instance and
     * ignore their argument.
     */
    public static SharedUtil getShare(Context context){
        if (sharedUtil == null) {
            synchronized (SharedUtil.class) {//线程安全的单例
                if (sharedUtil == null){
                    // The second null check inside the lock stops a thread that waited on the lock
                    // from building a second instance.
                    sharedUtil = new SharedUtil(context);
                }

            }
        }
        return sharedUtil;
    }


    /**
     * Reads false until setFlag has stored a value, so a fresh install reports false.
     */
    public boolean getFlag(){
        return preferences.getBoolean("isFirst",false);
    }

    /**
     * The Boolean is unboxed by putBoolean, so passing null throws a NullPointerException.
     */
    public void setFlag(Boolean mFlag){
        editor.putBoolean("isFirst", mFlag);
        // commit writes synchronously on the calling thread before returning.
        editor.commit();
    }

    /**
     * Stores under the cUser_Id key, which getName reads back, whatever the parameter is called.
     */
    public void setName(String mName){
        editor.putString("cUser_Id", mName);
        editor.commit();
    }

    public void setZhangtao(String zhangtao){
        editor.putString("cacc_id", zhangtao);
        editor.commit();
    }


    public void setToken(String mToken){
        editor.putString("ctoken", mToken);
        editor.commit();
    }
    /**
     * Returns null if setName was never called, so callers must handle a missing user ID.
     */
    public String getName(){
        return preferences.getString("cUser_Id",null);
    }
    /**
     * Returns null until setZhangtao stores the cacc_id key.
     */
    public String getZhangtao(){
        return preferences.getString("cacc_id",null);
    }

    /**
     * Returns null before setToken has run.
     */
    public String getToken(){
        return preferences.getString("ctoken",null);
    }


    //微信绑定提示框标记
    public void setBindWeChatDialog(boolean isFirstShow){
        editor.putBoolean("bindwechatdialog", isFirstShow);
        editor.commit();
    }

    /**
     * Reads false until setBindWeChatDialog has stored a value.
     */
    public boolean getBindWeChatDialog(){
        return preferences.getBoolean("bindwechatdialog",false);
    }

    //震动模式，默认1

    public void setZhengDongMode(int zhdmodel){
        editor.putInt("zhengdongmode", zhdmodel);
        editor.commit();
    }

    /**
     * Falls back to 1 when no mode was saved, matching the stated default.
     */
    public int getZhengDongMode(){
        return preferences.getInt("zhengdongmode",1);
    }

    //声音模式，默认1

    public void setVoiceMode(int zhdmodel){
        editor.putInt("voicemodel", zhdmodel);
        editor.commit();
    }

    /**
     * Falls back to 1 when no mode was saved.
     */
    public int getVoiceMode(){
        return preferences.getInt("voicemodel",1);
    }

    /**
     * Stored under the appId key, which getUmengTK reads.
     */
    public void setUmengTK(String zhdmodel){
        editor.putString("appId", zhdmodel);
        editor.commit();
    }

    /**
     * Returns null until setUmengTK has stored a value.
     */
    public String getUmengTK(){
        return preferences.getString("appId",null);
    }








}
