/*
 * Fills the "love car" screen in Frag_LoveCar with device and service status. aRequestDeviceStatus
 * asks the model for the current device id's status. On success it shows the user name, device
 * type, IMEI, zero-padded protection days and online state. It then walks serviceInfoList to set
 * the expiry, day count and status label of the phone alarm ("DHBJ") and data card ("GPRSXF")
 * services. Both branches overwrite the same Public_Utils statics, so whichever service comes
 * later in the list decides the values left behind. aExperience fills the same view from
 * UtilsExperience strings instead of a network reply.
 */
package wu.fei.myditu.Presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.cytavel.bean.User;
import com.cytavel.dao.DaoSession;
import com.cytavel.dao.UserDao;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Model_Fragment_LoveCar;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.Public_Utils_Times;
import wu.fei.myditu.Other.Public_Class.UtilsExperience;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.Presenter.Interface.Int_Fragment_LoveCar_Presenter;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Activity.Act_Login;
import wu.fei.myditu.View.Custom.CustomDialog_EditDeviceName;
import wu.fei.myditu.View.Fragment.Frag_LoveCar;

public class Presenter_Fragment_LoveCar implements Int_Fragment_LoveCar_Presenter {
    private Frag_LoveCar aView;
    private Context aContext;
    private Model_Fragment_LoveCar aModel;
    /**
     * Taken from the application once; aGetUserDao reads the user table through it.
     */
    private final DaoSession session;
    private Public_Utils_Times utils_times;
    /**
     * Held as a field so the session-expired dialog can be built inside the callback and then
     * shown.
     */
    private CustomDialog_EditDeviceName dialog;
    public Presenter_Fragment_LoveCar(Frag_LoveCar aView){
        this.aView = aView;
        this.aContext = aView.getContext();
        this.aModel = new Model_Fragment_LoveCar(aContext);
        this.session = Public_MyApplication.getDaoSession();
        utils_times = new Public_Utils_Times();
    }

    public void aRequestDeviceStatus() {
        aModel.aRequestDeviceStatus(aModel.aGetDevId(), new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject object) {
                // Called before parsing, so the refresh indicator stops even when the reply is
                // malformed or unsuccessful.
                aView.aHideRefresh();

                try {
                    String result = object.getString("success");

                    if (result.equals("true")) {
                        JSONObject resultObject = object.getJSONObject("result");
                        // protectionDays arrives as a string and must hold a decimal integer for
                        // parseInt.
                        int dayCount = Integer.parseInt(resultObject.getString("protectionDays"));
                        String OldProtect = resultObject.getString("gpsEndDate");

                        aView.setCarUserName(Public_Utils.aTheUserName);
                        aView.setCarDevName(Public_Utils.aDevType);

                        aView.setCarDevImei(Public_Utils.IMEI);

                        // Pads to four digits: 7 becomes "0007" and 123 becomes "0123". A value of
                        // 10000 or more keeps all its digits.
                        String shd = String.format("%04d", dayCount);
                        // setStatus reads Public_Utils.aDevType, the same value shown as the
                        // device name just above.
                        setStatus();
                        aView.setShouHu(shd);
                        JSONArray jsonArray = resultObject.getJSONArray("serviceInfoList");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Reset for each entry, so a DHBJ entry with a null expireDate shows
                            // "0" days.
                            String phoneDay = "0";
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // Unknown serve codes fall through the switch untouched, and "JCBX" is
                            // skipped explicitly.
                            switch (jsonObject.getString("serveCode")) {
                                case "DHBJ":
                                    if (!jsonObject.isNull("expireDate")) {
                                        // The expiry is stored as millis in a shared static. When
                                        // overplusDays is present, getDateToDay derives
                                        // pubToDayInMinllis from it; otherwise that static keeps
                                        // whatever an earlier entry or call left there.
                                        Public_Utils.pubTimeInMinllis = utils_times.timeChangeove(jsonObject.getString("expireDate"));
                                        if (!jsonObject.isNull("overplusDays")) {
                                            Public_Utils.pubToDayInMinllis = utils_times.getDateToDay(Integer.parseInt(jsonObject.getString("overplusDays")), Public_Utils.pubTimeInMinllis);
                                        }
                                        // pubTimeInMinllis  时间戳
                                        //overplusDays      到期剩余时间
                                        if(utils_times.isPermanent(Public_Utils.pubToDayInMinllis,Public_Utils.pubTimeInMinllis)){
                                            aView.setCarDevDh("永久");
                                            phoneDay = "永久";
                                        }else{
                                            if (!jsonObject.isNull("overplusDays")) {
                                                // The shown day count is overplusDays plus one, so
                                                // "29" is displayed as "30".
                                                phoneDay = String.valueOf(Integer.parseInt(jsonObject.getString("overplusDays")) + 1 );
                                            }
                                            aView.setCarDevDh(utils_times.timeInMillisChangeoveCar(Public_Utils.pubTimeInMinllis));

                                        }

                                    }
                                    aView.setaPhoneCallCode(jsonObject.getString("serveCode"));
                                    aView.setaPhoneCallName("电话报警服务");
                                    aView.setPhoneDay(phoneDay);
                                    // serveStatus picks the phone alarm label. For 1, a negative
                                    // overplusDays gives the arrears label and over 30 gives
                                    // normal use. From 0 to 30 the label is trial when isFreeTrial
                                    // holds for createTime, and normal otherwise. The codes -1,
                                    // -2, 3 and 2 map to not opened, unknown, recharging and
                                    // trial; anything else gets the arrears label.
                                    if (jsonObject.getInt("serveStatus") == 1) {
                                        // overplusDays is parsed here even when expireDate was
                                        // null. With "45" the label is normal, with "10" it goes
                                        // to the trial check, and with "-3" it is arrears.
                                        if(Integer.parseInt(jsonObject.getString("overplusDays"))>=0){
                                            if(Integer.parseInt(jsonObject.getString("overplusDays"))>30){
                                                String overplusDay = jsonObject.getString("overplusDays");
                                                aView.setDhStatusBtn("正常使用");
                                            }else{
                                                String createTime = jsonObject.getString("createTime");
                                                // The trial check compares the service creation time
                                                // with pubToDayInMinllis, which was set a few lines
                                                // earlier from this entry's expiry.
                                                if(utils_times.isFreeTrial(utils_times.timeChangeove(createTime),Public_Utils.pubToDayInMinllis)&&(Integer.parseInt(jsonObject.getString("overplusDays"))<=30)){
                                                    aView.setDhStatusBtn("体验试用");
                                                }else{
                                                    aView.setDhStatusBtn("正常使用");
                                                }
                                            }
                                        }else{
                                            aView.setDhStatusBtn("欠费停用");
                                        }
                                    }
                                    else if(jsonObject.getInt("serveStatus") == -1){
                                        aView.setDhStatusBtn("未开通");
                                    }
                                    else if(jsonObject.getInt("serveStatus") == -2){
                                        aView.setDhStatusBtn("未知");
                                    }
                                    else if(jsonObject.getInt("serveStatus") == 3){
                                        aView.setDhStatusBtn("充值中");
                                    }
                                    else if(jsonObject.getInt("serveStatus") == 2){
                                        aView.setDhStatusBtn("体验试用");
                                    }
                                    else{
                                        aView.setDhStatusBtn("欠费停用");
                                    }
                                    break;

                                case "GPRSXF":
                                    aView.setaGpsServerCode(jsonObject.getString("serveCode"));
                                    aView.setaGpsServerName("流量卡充值服务");
                                    // Everything in this block is inside a catch of Exception that
                                    // does nothing. If a field is missing or not numeric, the
                                    // remaining assignments and view setters are skipped, and
                                    // statics already written keep their new values.
                                    if (!jsonObject.isNull("expireDate")) {
                                        try {
                                            Public_Utils.pubTimeInMinllis = utils_times.timeChangeove(jsonObject.getString("expireDate"));
                                            Public_Utils.pubToDayInMinllis = utils_times.getDateToDay(Integer.parseInt(jsonObject.getString("overplusDays")), Public_Utils.pubTimeInMinllis);
                                            Public_Utils.P_DATE = utils_times.isTimeDate(jsonObject.getString("expireDate"));
                                            Public_Utils.P_TAOCAN = utils_times.getStrTaocan(Integer.parseInt(jsonObject.getString("validMons")));
                                            Public_Utils.P_JINE = utils_times.getStrJine(Integer.parseInt(jsonObject.getString("validMons")));
                                            Public_Utils.P_DAY = jsonObject.getString("overplusDays");
                                            // The day count shown is overplusDays plus one, so
                                            // "14" displays as "15".
                                            String jine = String.valueOf(Integer.valueOf(Public_Utils.P_DAY)+1);
                                            aView.setGpsDay(jine);
                                            aView.setCarDevLl(utils_times.timeInMillisChangeoveCar(Public_Utils.pubTimeInMinllis));
                                        } catch (Exception e) {

                                        }
                                    }
                                    // For status 1, overplusDays of 0 or more means normal use.
                                    // From -1 to -60 means arrears, and below -60 means the card
                                    // is cancelled; so -60 gives arrears and -61 gives cancelled.
                                    // Statuses other than 1, -1, -2 and 3 use the same -60
                                    // boundary.
                                    if (jsonObject.getInt("serveStatus") == 1) {
                                        if(Integer.parseInt(jsonObject.getString("overplusDays"))>=0) {
                                            aView.setllStatusBtn("正常使用");
                                        }
                                        else{
                                            if(Integer.parseInt(jsonObject.getString("overplusDays"))>=-60){
                                                aView.setllStatusBtn("欠费停用");
                                            }else{
                                                aView.setllStatusBtn("卡已注销");
                                            }

                                        }
                                        // Sits outside the try above, so for an active card these
                                        // statics are written again; a bad expireDate or
                                        // overplusDays here is not swallowed.
                                        Public_Utils.pubTimeInMinllis = utils_times.timeChangeove(jsonObject.getString("expireDate"));
                                        Public_Utils.pubToDayInMinllis = utils_times.getDateToDay(Integer.parseInt(jsonObject.getString("overplusDays")), Public_Utils.pubTimeInMinllis);
                                    }else if(jsonObject.getInt("serveStatus") == -1){
                                        aView.setllStatusBtn("未开通");
                                    }
                                    else if(jsonObject.getInt("serveStatus") == -2){
                                        aView.setllStatusBtn("未知");
                                    }
                                    else if(jsonObject.getInt("serveStatus") == 3){
                                        aView.setllStatusBtn("充值中");
                                    }
                                    else{
                                        if(Integer.parseInt(jsonObject.getString("overplusDays"))>=-60){
                                            aView.setllStatusBtn("欠费停用");
                                        }else{
                                            aView.setllStatusBtn("卡已注销");
                                        }
                                    }
                                    break;

                                case "JCBX":
                                    break;
                            }
                        }

                    }else{
                        // A reply whose success is not "true" shows nothing unless it matches the
                        // session-expired case below.
                        aView.aHideRefresh();
                        String code = object.getString("code");
                        // Only code "001027" together with message "6" opens the re-login dialog.
                        if(code.equals("001027") && object.getString("message").equals("6")){
                            dialog = new CustomDialog_EditDeviceName.Builder(aContext)
                                    .setPositiveButton(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //清空数据库
                                            User user = new User((long) 1, Public_Utils.aTheUserName
                                                    , "0" , "0" , "0" , "0" , "0"
                                                    ,  "0" ,  "0" , "0" , "0" , "0");
                                            aGetUserDao().update(user);
                                            Intent intent = new Intent(aContext, Act_Login.class);
                                            // NEW_TASK with CLEAR_TASK removes the existing
                                            // activities, so back does not return to this screen
                                            // after login opens.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            aView.startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    }).build();
                            // The message is set on the built dialog's text view before it is
                            // shown.
                            TextView text = (TextView) dialog.findViewById(R.id.custom_dialog_device_edit_textview);
                            text.setText("登录信息已过期,请重新登录");
                            dialog.show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void aFailed(String message) {
                aView.aHideRefresh();
            }
        });
    }





    public UserDao aGetUserDao(){
        UserDao userDao = session.getUserDao();
        return userDao;
    }
    /**
     * Maps a single digit string to its drawable: "7" gives image_seven. Any other input, such as
     * "10" or "", returns 0, which is not a valid resource id.
     */
    public int getImages(String param){
        int images = 0;
        switch(param){
            case "0":    images =R.drawable.image_zero;
                break;
            case "1":    images = R.drawable.image_one;
                break;
            case "2":    images = R.drawable.image_two;
                break;
            case "3":    images = R.drawable.image_three;
                break;
            case "4":    images = R.drawable.image_four;
                break;
            case "5":    images = R.drawable.image_five;
                break;
            case "6":    images = R.drawable.image_six;
                break;
            case "7":    images = R.drawable.image_seven;
                break;
            case "8":    images = R.drawable.image_eight;
                break;
            case "9":    images = R.drawable.image_nine;
                break;
        }
        return images;
    }
    /**
     * Picks the online label from the device type. "616" and "625" read aOnLine_616, "626" reads
     * aOnLine_618, "619" reads aOnLine_619, and "618" is always shown online. A flag of 0 means
     * offline and any other value online. Unlisted types leave the label as it was.
     */
    private void setStatus() {
        switch (Public_Utils.aDevType) {
            case "616":
            case "625":
                if (Public_Utils.aOnLine_616 == 0) {
                    aView.setCarDevStatus("离线");
                } else {
                    aView.setCarDevStatus("在线");
                }
                break;
            case "626":
                if (Public_Utils.aOnLine_618 == 0) {
                    aView.setCarDevStatus("离线");
                } else {
                    aView.setCarDevStatus("在线");
                }
                break;
            case "618":
                aView.setCarDevStatus("在线");
                break;
            case "619":
                if (Public_Utils.aOnLine_619 == 0) {
                    aView.setCarDevStatus("离线");
                } else {
                    aView.setCarDevStatus("在线");
                }
                break;
            default:
                break;
        }
    }



    /**
     * Every numeric UtilsExperience field used here must parse as an int, or parseInt throws out
     * of this method.
     */
    public void aExperience(){
        aView.aHideRefresh();
        aView.setCarUserName(Public_Utils.aTheUserName);
        aView.setCarDevImei(Public_Utils.IMEI);
        aView.setCarDevName(Public_Utils.aDevType);
        String param1 = UtilsExperience.X_protectionDays;
        // Shown as stored, without the four-digit padding used for the network reply.
        aView.setShouHu(param1);
        aView.setCarDevDh( UtilsExperience.X_expireDate);
        Public_Utils.pubTimeInMinllis = utils_times.timeChangeove(UtilsExperience.X_expireDate);
        Public_Utils.pubToDayInMinllis = utils_times.getDateToDay(Integer.parseInt(UtilsExperience.X_overplusDays), Public_Utils.pubTimeInMinllis);
        aView.setaPhoneCallCode(UtilsExperience.X_serveCode);
        aView.setaPhoneCallName("电话报警服务");
        // The phone alarm label switches at under 30, while the data card below uses 30 or under.
        // With "5" the phone shows 剩余6天; with "30" the phone shows normal use, but the data card
        // would show 剩余31天.
        if(Integer.parseInt(UtilsExperience.X_overplusDays)<30){
            String param3 = "剩余"+String.valueOf(Integer.parseInt(UtilsExperience.X_overplusDays)+1)+"天";
            aView.setDhStatusBtn(param3);
        }else{
            aView.setDhStatusBtn("正常使用");
        }
        aView.setCarDevLl(UtilsExperience.X_gexpireDate);
        aView.setaGpsServerName("流量卡充值服务");
        aView.setaGpsServerCode(UtilsExperience.X_gserveCode);
        // Overwrites the phone alarm values written a few lines up, so only the data card's dates
        // remain in these statics.
        Public_Utils.pubTimeInMinllis = utils_times.timeChangeove(UtilsExperience.X_gexpireDate);
        Public_Utils.pubToDayInMinllis = utils_times.getDateToDay(Integer.parseInt(UtilsExperience.X_goverplusDays), Public_Utils.pubTimeInMinllis);
        Public_Utils.P_DATE = utils_times.isTimeDate(UtilsExperience.X_gexpireDate);
        Public_Utils.P_TAOCAN = utils_times.getStrTaocan(Integer.parseInt(UtilsExperience.X_gvalidMons));
        Public_Utils.P_JINE = utils_times.getStrJine(Integer.parseInt(UtilsExperience.X_gvalidMons));
        Public_Utils.P_DAY = UtilsExperience.X_goverplusDays;
        if(Integer.parseInt(UtilsExperience.X_goverplusDays) >=0){

            if(Integer.parseInt(UtilsExperience.X_goverplusDays)<=30) {
                String param4 = "剩余" + String.valueOf(Integer.parseInt(UtilsExperience.X_goverplusDays)+1) +"天";
                aView.setllStatusBtn(param4);
            }else{
                aView.setllStatusBtn("正常使用");
            }
        }else{
            // A negative data card day count shows the expired label here, instead of the arrears
            // and cancelled labels used for live replies.
            aView.setllStatusBtn("已过期");
        }
        // Recomputes the same pair already set from the data card fields above, giving the same
        // result.
        Public_Utils.pubTimeInMinllis = utils_times.timeChangeove(UtilsExperience.X_gexpireDate);
        Public_Utils.pubToDayInMinllis = utils_times.getDateToDay(Integer.parseInt(UtilsExperience.X_goverplusDays), Public_Utils.pubTimeInMinllis);


    }

}
