/*
 * Lets the user rename one device, named by the "imei" and "devid" intent extras. onCreate binds
 * the views and registers the activity with the application. It prefills the name field from
 * Public_Utils.aDeviceNameList unless the stored value is the text "null", paints the backgrounds,
 * and takes the shared Volley queue. A commit click builds a parameter map, derives the sign
 * header from it, and posts it as JSON. On success a dialog shows, and a Timer later returns
 * result code 3 and closes the screen. onDestroy recycles the bitmaps, cancels the timer and
 * deregisters the activity.
 */
package wu.fei.myditu.View.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Model_Act_Login;
import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.CustomDialog_ChangeDeviceNameSuccess;

public class Act_EditDevName extends AutoLayoutActivity {
    /**
     * Kept as a field so the delayed TimerTask can dismiss the same dialog that the response
     * listener created.
     */
    CustomDialog_ChangeDeviceNameSuccess successDialog;
    /**
     * The application-wide request queue, assigned in onCreate and only dropped, not stopped, in
     * onDestroy.
     */
    private RequestQueue queue;
    /**
     * Holds the delayed close task; a later success cancels any earlier timer before scheduling
     * again, so only one close is pending at a time.
     */
    private Timer timer;

    /******
     * 包含标题栏
     ******/
    //包含的标题栏
    @BindView(R.id.act_editdevname_toolbar_textview_cancle)
    TextView actEditdevnameToolbarTextviewCancle;
    @BindView(R.id.act_editdevname_toolbar_relativelayout_cancle)
    RelativeLayout actEditdevnameToolbarRelativelayoutCancle;
    @BindView(R.id.public_toolbar_imageview_title)
    ImageView publicToolbarImageviewTitle;
    @BindView(R.id.act_editdevname_toolbar_textview_commit)
    TextView actEditdevnameToolbarTextviewCommit;
    @BindView(R.id.act_editdevname_toolbar_relativelayout_commit)
    RelativeLayout actEditdevnameToolbarRelativelayoutCommit;
    @BindView(R.id.act_editdevname_toolbar)
    AutoToolbar actEditdevnameToolbar;
    /**
     * The name field; on commit its raw, untrimmed text is sent as both devName and
     * devDescription.
     */
    @BindView(R.id.act_editdevname_toolbar_edittext)
    EditText actEditdevnameToolbarEdittext;

    @BindView(R.id.act_editdevname_linearlayout)
    LinearLayout actEditdevnameLinearlayout;
    @BindView(R.id.act_editdevname_imageview_divier)
    ImageView actEditdevnameImageviewDivier;
    @BindView(R.id.act_editdevname_imei)
    TextView actEditdevnameImei;
    @BindView(R.id.act_editdevname_top)
    ImageView actEditdevnameTop;

    /**
     * Every bitmap loaded in initbackground is kept here so that onDestroy can hand it to
     * Public_Utils.aRecycle.
     */
    private Bitmap aCenterTitleBitmap;    //标题
    private Bitmap aToolbarBackgroundBitmap;    //toolbar背景图
    private Bitmap aBakcgroundBitmap;    //背景
    private Bitmap aBigDividerBitmap;    //分割线
    private Bitmap aTopBitmap;    //背景图

    /**
     * Reused for each background in turn, so after initbackground it points only at the last
     * drawable.
     */
    private BitmapDrawable drawable;
    private Public_MyApplication application;

    /**
     * Shown in the IMEI text view, sent as devImei, and returned in the result intent.
     */
    private String aImei;
    /**
     * Used only as the key into Public_Utils.aDeviceNameList when prefilling the name.
     */
    private String aDevId;
    /**
     * Computed on each commit and read later, when Volley asks the request for its headers.
     */
    private String aHeadSign;
    private String aDeviceName;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Public_Utils.aRecycle(aCenterTitleBitmap);
        Public_Utils.aRecycle(aToolbarBackgroundBitmap);
        Public_Utils.aRecycle(aBakcgroundBitmap);
        Public_Utils.aRecycle(aBigDividerBitmap);
        Public_Utils.aRecycle(aTopBitmap);
        // Cancelling stops a pending close task from calling setResult and finish after the
        // activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // Nulling after removal guards against removing the activity twice.
        if (application != null) {
            application.removeActivity(Act_EditDevName.this);
            application = null;
        }
        queue = null;
        drawable = null;
        // Only a request to the VM; collection is not guaranteed.
        System.gc();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_editdevname);
        // Binding must follow setContentView because the bindings look the views up in the content
        // that was just set.
        ButterKnife.bind(Act_EditDevName.this);
        /**
         * 将该Activity加入到管理类,也就是对activity的初始化
         */
        application = (Public_MyApplication) getApplication();
        application.addActivity(Act_EditDevName.this);

        aImei = getIntent().getStringExtra("imei");
        aDevId = getIntent().getStringExtra("devid");

        aDeviceName = Public_Utils.aDeviceNameList.get(aDevId);
        // A stored value of the literal text "null" means no name, so the field stays empty
        // instead of showing "null".
        if (!aDeviceName.equals("null")) {
            actEditdevnameToolbarEdittext.setText(aDeviceName);
        }
        initbackground();//设置背景

        queue = Public_MyApplication.getRequestQueue();
        actEditdevnameImei.setText(aImei);
    }

    /**
     * 读取图片资源并设置背景
     */
    private void initbackground() {
        //标题栏中间图标
        aCenterTitleBitmap = Public_Utils.readBitMap(Act_EditDevName.this, R.drawable.texticon_name);
        // Each bitmap is wrapped in a new BitmapDrawable tied to the activity's resources and set
        // as a view background; the field keeps the source bitmap for recycling.
        drawable = new BitmapDrawable(getResources(), aCenterTitleBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);

        //标题栏背景
        aToolbarBackgroundBitmap = Public_Utils.readBitMap(Act_EditDevName.this, R.drawable.backgroud_toolbar);
        drawable = new BitmapDrawable(getResources(), aToolbarBackgroundBitmap);
        Public_Utils.aSetBackGround(actEditdevnameToolbar, drawable);

        //界面背景
        aBakcgroundBitmap = Public_Utils.readBitMap(Act_EditDevName.this, R.drawable.background);
        drawable = new BitmapDrawable(getResources(), aBakcgroundBitmap);
        Public_Utils.aSetBackGround(actEditdevnameLinearlayout, drawable);
        //分割条（椭圆的）
        aBigDividerBitmap = Public_Utils.readBitMap(Act_EditDevName.this, R.drawable.dividerbackground_big);
        drawable = new BitmapDrawable(getResources(), aBigDividerBitmap);
        Public_Utils.aSetBackGround(actEditdevnameImageviewDivier, drawable);

        //上半界面背景
        aTopBitmap = Public_Utils.readBitMap(Act_EditDevName.this, R.drawable.background_me);
        drawable = new BitmapDrawable(getResources(), aTopBitmap);
        Public_Utils.aSetBackGround(actEditdevnameTop, drawable);
    }

    /**
     * Cancel closes without setting a result. Commit sends a request only when the trimmed text is
     * non-empty.
     */
    @OnClick({R.id.act_editdevname_toolbar_relativelayout_cancle, R.id.act_editdevname_toolbar_relativelayout_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_editdevname_toolbar_relativelayout_cancle:
                finish();
                break;
            case R.id.act_editdevname_toolbar_relativelayout_commit:
                // For example, "   " trims to "" and gets the "名称不能为空" toast with no request sent.
                // " Car " passes this check and is sent untrimmed.
                if (!actEditdevnameToolbarEdittext.getText().toString().trim().equals("")) {
                    // LinkedHashMap keeps insertion order, so any iteration over it sees devImei,
                    // devName and devDescription in that order.
                    LinkedHashMap<String, Object> changeDeviceName = new LinkedHashMap<>();
                    changeDeviceName.put("devImei", aImei);
                    changeDeviceName.put("devName", actEditdevnameToolbarEdittext.getText().toString());
                    changeDeviceName.put("devDescription", actEditdevnameToolbarEdittext.getText().toString());

                    JSONObject valueAsJsonObject = Public_Utils.createTheJsonObject(changeDeviceName);
                    try {
                        // The sign is derived from the same map as the body. If this throws,
                        // aHeadSign keeps its earlier value, which is null before the first
                        // successful commit.
                        aHeadSign = Public_Utils.getMD5(Public_Utils.getSign(changeDeviceName));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Posts the JSON body to AppUrl.aSetdevinfo. Volley delivers both listeners on
                    // the main thread.
                    JsonObjectRequest changeDeviceNameRequest = new JsonObjectRequest(Request.Method.POST, AppUrl.aSetdevinfo, valueAsJsonObject
                            , new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject s) {

                            try {
                                // success is compared as the string "true". A missing key throws
                                // JSONException, which is printed and answered with the failure
                                // toast.
                                if (s.getString("success").equals("true")) {
                                    successDialog = new CustomDialog_ChangeDeviceNameSuccess.Builder(Act_EditDevName.this)
                                            .build();
                                    successDialog.show();

                                    // 2000 ms after the success dialog appears, this sets result
                                    // code 3 with "result" and "imei", dismisses the dialog and finishes.
                                    TimerTask task = new TimerTask() {
                                        // Runs on the Timer's own background thread, 2000 ms after
                                        // scheduling, not on the UI thread.
                                        public void run() {
                                            Intent data = new Intent();
                                            data.putExtra("result", "修改姓名成功");
                                            data.putExtra("imei", aImei);
                                            setResult(3, data);
                                            successDialog.dismiss();
                                            finish();
                                        }
                                    };
                                    // Without this, two quick successes would leave two timers,
                                    // each calling setResult and finish.
                                    if (timer != null) {
                                        timer.cancel();
                                    }
                                    timer = new Timer();
                                    timer.schedule(task, 2000);
                                } else {
                                    BToast.showText(Act_EditDevName.this, "修改设备名称失败,再试试");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                BToast.showText(Act_EditDevName.this, "修改设备名称失败,再试试");
                            }

                        }
                    }, new Response.ErrorListener() {
                        // Volley failures such as timeouts or no connection end here and are
                        // shown to the user as a failure toast.
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            BToast.showText(Act_EditDevName.this, "修改设备名称失败,再试试");
                        }
                    }) {    //添加请求头

                        @Override
                        public Map<String, String> getHeaders() throws AuthFailureError {

                            Map<String, String> headers = new HashMap<>();
                            headers.put("Accept", "application/json");        //注意这里要改成application格式
                            headers.put("Content-Type", "application/json; charset=UTF-8");
                            headers.put("YK", Public_Utils.YK);
                            headers.put("sign", aHeadSign);
                            // The user id and token come from static fields of Model_Act_Login and
                            // are turned into text with String.valueOf.
                            headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                            headers.put("accessToken", String.valueOf(Model_Act_Login.aToken));

                            return headers;
                        }
                    };
                    queue.add(changeDeviceNameRequest);


                } else {
                    BToast.showText(Act_EditDevName.this, "名称不能为空");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


}
