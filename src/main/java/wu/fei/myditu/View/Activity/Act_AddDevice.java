/*
 * Lets the user add a device to their account, either by typing a 15-character IMEI or through an
 * embedded barcode scanner run by a CaptureManager, or lets them skip adding and start trial mode
 * instead. Pressing next sends a signed GET to look up the device type. The response decides
 * whether a SIM number dialog appears first, and then addDev sends a signed POST to register the
 * device. A successful add, or the trial choice, returns result code 1 with "result" and "imei"
 * extras to the caller and finishes. Both requests are tagged with this activity so onDestroy can
 * cancel them, and every bitmap loaded in aLoadBackGround is kept in a field so onDestroy can
 * recycle it.
 */
package wu.fei.myditu.View.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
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
import wu.fei.myditu.Other.Public_Class.DialogConfig;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.UtilsExperience;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.CustomDialogSingleBtn;
import wu.fei.myditu.View.Custom.CustomDialog_ChangeDeviceNameFailed;
import wu.fei.myditu.View.Custom.CustomDialog_ChangeDeviceNameSuccess;
import wu.fei.myditu.View.Custom.CustomInputDevSimDialog;
import wu.fei.myditu.View.Custom.CustomUpdateDialog;
import wu.fei.myditu.View.Interface.Int_Act_AddDevice;

/**
 * aLoadBackGround is the Int_Act_AddDevice method here, and onCreate calls it once after the views
 * are bound.
 */
public class Act_AddDevice extends AutoLayoutActivity implements Int_Act_AddDevice
{

    /**
     * ButterKnife fills these view fields during ButterKnife.bind(this) in onCreate; they are null
     * before that call, so nothing may touch them earlier.
     */
    @BindView(R.id.public_toolbar_imageview_back)               ImageView publicToolbarImageviewBack;
    @BindView(R.id.public_toolbar_imageview_title)              ImageView publicToolbarImageviewTitle;
    @BindView(R.id.public_toolbar_relativelayout_back)          RelativeLayout publicToolbarRelativelayoutBack;
    @BindView(R.id.public_toolbar_toolbar)                      AutoToolbar publicToolbarToolbar;
    @BindView(R.id.zxing_barcode_scanner)                       DecoratedBarcodeView zxingBarcodeScanner;
    @BindView(R.id.act_adddevice_textview_scanner_hint)         TextView actAdddeviceTextviewScannerHint;
    @BindView(R.id.act_adddevice_edittext_devimei)              EditText actAdddeviceEdittextDevimei;
    @BindView(R.id.public_toolbar_imageview_divider)            ImageView publicToolbarImageviewDivider;
    @BindView(R.id.act_adddevice_relativelayout_edittextlayout) RelativeLayout actAdddeviceRelativelayoutEdittextlayout;
    @BindView(R.id.act_adddevice_imageview_top)                 ImageView actAdddeviceImageviewTop;
    @BindView(R.id.act_adddevice_framelayout)                   FrameLayout actAdddeviceFramelayout;
    @BindView(R.id.act_adddevice_button_next)                   Button actAdddeviceButtonNext;
    @BindView(R.id.act_adddevice_linearlayout)                  LinearLayout actAdddeviceLinearlayout;
    @BindView(R.id.act_adddevice_relativelayout)                RelativeLayout actAdddeviceRelativelayout;
    @BindView(R.id.act_adddevice_button_experience)             Button actAddeviceButtonExperience;


    /**
     * Owns the scanner lifecycle; it must receive onResume, onPause, onDestroy and
     * onSaveInstanceState in step with the activity, which the overrides below forward.
     */
    private CaptureManager capture;

    /**
     * Same view as zxingBarcodeScanner, looked up again with findViewById after binding; onKeyDown
     * and the CaptureManager use this reference.
     */
    private DecoratedBarcodeView barcodeScannerView;
    private Bitmap centerImageBitmap;
    /**
     * Scratch wrapper reassigned for each background in aLoadBackGround; only the bitmaps behind
     * it are recycled, so this is just nulled in onDestroy.
     */
    private BitmapDrawable drawable;
    private Bitmap iconBackBitmap;

    /**
     * One field per loaded background, so each can be handed to Public_Utils.aRecycle in
     * onDestroy.
     */
    private Bitmap aBackGroundBitmap;
    private Bitmap aListBackGroundBitmap;
    private Bitmap aLoginBackGroundBitmap;
    private Bitmap aEditTextBitmap;
    private Bitmap aDividerBitmap;
    private Bitmap aScannerBoxBitmap;
    private Bitmap aTopBitmap;
    private Bitmap aBackBitmap;

    /**
     * Last computed request signature, shared by getDevType and addDev; each request copies it
     * into a final local right after signing.
     */
    private String aHeadSign;

    /**
     * Application-wide Volley queue obtained in onCreate; it is nulled in onDestroy only after the
     * requests tagged with this activity are cancelled.
     */
    private RequestQueue queue;
    private Public_MyApplication application;
    /**
     * IMEI read from the edit text when next is pressed; the device-type callbacks read this field
     * rather than the getDevType parameter, so it must still hold the same text when the response
     * arrives.
     */
    String devImei;
    /**
     * Dialogs are kept in fields so the anonymous listeners can reach them; for example, the SIM
     * dialog's positive button reads its edit text through customInpustDevSimDialog.
     */
    private CustomUpdateDialog customInpustDevSimDialog;
    private CustomDialogSingleBtn customDialogSingleBtn;
    private CustomDialog_ChangeDeviceNameFailed failedDialog;
    private CustomDialog_ChangeDeviceNameSuccess dialog;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_adddevice);
        // Binding must run before the view lookup and aLoadBackGround below, which use the bound
        // fields.
        ButterKnife.bind(this);
        barcodeScannerView = (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);
        barcodeScannerView.setStatusText("");
        capture = new CaptureManager(this, barcodeScannerView);
        // Passing savedInstanceState lets the manager restore what onSaveInstanceState stored in
        // an earlier instance.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
        aLoadBackGround();
        application = (Public_MyApplication) getApplication();
        application.addActivity(this);
        queue = Public_MyApplication.getRequestQueue();
        // The trial button is hidden when Public_Utils.aDevActiveTime already holds entries; with
        // an empty list it stays visible.
        if (Public_Utils.aDevActiveTime.size() > 0)
            actAddeviceButtonExperience.setVisibility(View.GONE);
    }

    @Override protected void onResume()
    {
        super.onResume();
        // Forwarded after super, so the scanner resumes with the activity here and pauses with it
        // in onPause.
        capture.onResume();
    }

    @Override protected void onPause()
    {
        super.onPause();
        capture.onPause();
    }

    @Override protected void onDestroy()
    {
        super.onDestroy();
        // The capture is shut down first and the bitmaps are recycled next. cancelAll(this) then
        // drops any getDevType or addDev request still queued or in flight, so its listener is not
        // delivered after the activity is gone, and it must run before queue is set to null.
        capture.onDestroy();
        Public_Utils.aRecycle(centerImageBitmap);
        Public_Utils.aRecycle(iconBackBitmap);
        Public_Utils.aRecycle(aBackGroundBitmap);
        Public_Utils.aRecycle(aListBackGroundBitmap);
        Public_Utils.aRecycle(aLoginBackGroundBitmap);
        Public_Utils.aRecycle(aEditTextBitmap);
        Public_Utils.aRecycle(aDividerBitmap);
        Public_Utils.aRecycle(aScannerBoxBitmap);
        Public_Utils.aRecycle(aTopBitmap);
        Public_Utils.aRecycle(aBackBitmap);
        application = null;
        queue.cancelAll(this);
        queue = null;
        drawable = null;
        System.gc();
    }

    @Override protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Lets the manager store its state for initializeFromIntent in onCreate to restore.
        capture.onSaveInstanceState(outState);
    }


    /**
     * Toolbar up navigation behaves like the back key, and returning true marks it handled.
     */
    @Override public boolean onSupportNavigateUp()
    {
        onBackPressed();
        return true;
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The scanner view gets the key first; because || short-circuits, default activity
        // handling runs only when the scanner does not consume it.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }


    /**
     * ButterKnife binds this one handler to the trial button, the next button and the toolbar back
     * area, and the switch tells them apart by view id.
     */
    @OnClick({R.id.act_adddevice_button_experience, R.id.act_adddevice_button_next, R.id.public_toolbar_relativelayout_back})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.act_adddevice_button_experience:
                // Set to 101 before the builder runs and reset to 0 in the confirm handler below,
                // just before finishing.
                DialogConfig.DIALOG_LAYOUT_TAG = 101;
                customDialogSingleBtn = new CustomDialogSingleBtn.Builder(Act_AddDevice.this)
                        .setNegativeButton(new DialogInterface.OnClickListener()
                        {
                            @Override public void onClick(DialogInterface dialogInterface, int i)
                            {
                                dialogInterface.dismiss();
                                // Confirming trial mode sets Public_Utils.experienceIdentifier to
                                // 1 and returns result code 1 with result "开始体验" ("start
                                // experience"), using UtilsExperience.X_DEVIMEI as the imei
                                // instead of user input.
                                Public_Utils.experienceIdentifier = 1;
                                Intent intent = new Intent();
                                intent.putExtra("result", "开始体验");
                                intent.putExtra("imei", UtilsExperience.X_DEVIMEI);
                                setResult(1, intent);
                                DialogConfig.DIALOG_LAYOUT_TAG = 0;
                                Act_AddDevice.this.finish();
                            }
                        }).build();
                // Shows the dialog only when it is not already on screen.
                if (!customDialogSingleBtn.isShowing())
                    customDialogSingleBtn.show();
                break;
            case R.id.act_adddevice_button_next:
                // Only the length is checked: "12345678901234" (14 chars) shows the toast asking
                // for a valid 15-digit serial number, while any 15-character string, digits or
                // not, goes to getDevType.
                devImei = actAdddeviceEdittextDevimei.getText().toString();
                if (devImei != null)
                {
                    if (devImei.length() == 15)
                        getDevType(devImei);
                    else
                        BToast.showText(Act_AddDevice.this, "请输入15位有效产品序列号");
                } else
                    BToast.showText(Act_AddDevice.this, "请输入15位有效产品序列号");
                break;
            case R.id.public_toolbar_relativelayout_back:
                finish();
                break;
        }
    }

    /**
     * Looks up the device type for the IMEI, then either asks for the SIM number or registers the
     * device straight away through addDev. The substring call needs at least three characters, and
     * onClick only passes 15-character strings.
     */
    public void getDevType(String devImei)
    {
        String devPrefix = devImei.substring(0, 3);
        LinkedHashMap<String, Object> getDevTypeMap = new LinkedHashMap<>();
        getDevTypeMap.put("imei", devImei);
        // The same map feeds both the JSON body and the signature, so the signed fields match what
        // is sent.
        JSONObject getDevTypeJsonObject = Public_Utils.createTheJsonObject(getDevTypeMap);
        try
        {
            //获取数字签名.
            aHeadSign = Public_Utils.getMD5(Public_Utils.getSign(getDevTypeMap));
        } catch (Exception e)
        {
            // If signing throws, the stack trace is printed and aHeadSign keeps its previous
            // value, which is null before any signing has succeeded.
            e.printStackTrace();
        }
        // Copied to a final local so getHeaders, which Volley calls when the request runs, uses
        // this request's signature even if addDev overwrites aHeadSign in between.
        final String devTypeSign = aHeadSign;
        // The IMEI also goes in the path: with imei "123456789012345" the URL is
        // AppUrl.aDeviceType followed by "123456789012345.do", and the JSON body is passed along
        // with the GET.
        JsonObjectRequest deviceTypeRequest = new JsonObjectRequest(Request.Method.GET, AppUrl.aDeviceType + devImei + ".do", getDevTypeJsonObject, new Response.Listener<JSONObject>()
        {
            @Override public void onResponse(JSONObject devTypeResponse)
            {
                L.i("获取设备类型结果：" + devTypeResponse.toString());
                try
                {
                    // "success" is compared as text to "true" and any other value takes the
                    // failure branch; a missing key throws JSONException, which is caught below
                    // with no dialog shown.
                    if (devTypeResponse.getString("success").equals("true"))
                    {
                        //判斷設備類型
                        if (devTypeResponse.getJSONObject("result").getString("devType").equals("602"))
                        {
                            // Only devType "602" asks for a SIM number first. Its positive button
                            // reads custom_input_devsim_edittext from the dialog and passes that
                            // text, possibly empty, to addDev together with the IMEI held in the
                            // devImei field.
                            customInpustDevSimDialog = new CustomInputDevSimDialog.Builder(Act_AddDevice.this)
                                    .setNegativeButton(new DialogInterface.OnClickListener()
                                    {
                                        @Override public void onClick(DialogInterface dialogInterface, int i)
                                        {
                                            dialogInterface.dismiss();
                                        }
                                    }).setPositiveButton(new DialogInterface.OnClickListener()
                                    {
                                        @Override public void onClick(DialogInterface dialogInterface, int i)
                                        {
                                            EditText etDevSim = (EditText) customInpustDevSimDialog.findViewById(R.id.custom_input_devsim_edittext);
                                            addDev(Act_AddDevice.this.devImei, etDevSim.getText().toString());
                                            dialogInterface.dismiss();
                                        }
                                    }).build();
                            customInpustDevSimDialog.show();
                        } else
                        {
                            // Other types are added with an empty SIM, which also makes addDev
                            // skip the SMS step; an empty devImei sends nothing.
                            if (!Act_AddDevice.this.devImei.equals(""))
                                addDev(Act_AddDevice.this.devImei, "");
                        }
                    } else
                    {
                        // Both buttons of the failure dialog only dismiss it.
                        failedDialog = new CustomDialog_ChangeDeviceNameFailed.Builder(Act_AddDevice.this)
                                .setNegativeButton(new DialogInterface.OnClickListener()
                                {
                                    @Override public void onClick(DialogInterface dialogInterface, int i)
                                    {
                                        dialogInterface.dismiss();
                                    }
                                }).setPositiveButton(new DialogInterface.OnClickListener()
                        {
                            @Override public void onClick(DialogInterface dialogInterface, int i)
                            {
                                dialogInterface.dismiss();
                            }
                        }).build();
                        TextView detailError = (TextView) failedDialog.findViewById(R.id.custom_dialog_editdevicename_failed_textview);
                        // Server code "003004" gets the fixed text "没有查询到该设备！" ("device not
                        // found"); any other failure shows the server's "message" field.
                        if (devTypeResponse.getString("code").equals("003004"))
                            detailError.setText("没有查询到该设备！");
                        else
                            detailError.setText(devTypeResponse.getString("message"));
                        failedDialog.show();
                    }
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener()
        {
            @Override public void onErrorResponse(VolleyError volleyError)
            {
            }
        })
        {
            // Volley calls getHeaders when it sends the request, so userId and accessToken are
            // read from Model_Act_Login at send time while sign was fixed at build time;
            // String.valueOf renders a null value as "null".
            @Override public Map<String, String> getHeaders()
            {
                //添加头部信息，重写父类方法.
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", devTypeSign);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken", String.valueOf(Model_Act_Login.aToken));
                return headers;
            }
        };
        // Tagging with the activity lets queue.cancelAll(this) in onDestroy drop this request.
        deviceTypeRequest.setTag(this);
        queue.add(deviceTypeRequest);
    }

    /**
     * Registers devImei with the server and sends devSim as deviceTel; devSim must be non-null,
     * and "" means no SIM. On success it shows a confirmation, opens an SMS to the SIM if one was
     * given, and after two seconds returns result code 1 and finishes.
     */
    public void addDev(final String devImei, final String devSim)
    {
        //填充添加设备所需要的属性，这里使用默认的属性。
        LinkedHashMap<String, Object> addDevMap = new LinkedHashMap<>();
        addDevMap.put("imei", devImei);
        // Both branches store devSim as given, so an empty string goes out as an empty deviceTel.
        if (devSim.equals(""))
            addDevMap.put("deviceTel", "");
        else
            addDevMap.put("deviceTel", devSim);
        // validCtrl is always 1 here; as a LinkedHashMap the entries iterate as imei, deviceTel,
        // validCtrl for whatever reads this map.
        addDevMap.put("validCtrl", 1);
        JSONObject addDevJsonObject = Public_Utils.createTheJsonObject(addDevMap);
        try
        {
            // This overwrites the field used by getDevType. Each request keeps the value present
            // when it was built.
            aHeadSign = Public_Utils.getMD5(Public_Utils.getSign(addDevMap));
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        final String addDevSign = aHeadSign;
        // Unlike the type lookup, this POST carries the IMEI only in the JSON body, not in the
        // URL.
        JsonObjectRequest addDevRequest = new JsonObjectRequest(Request.Method.POST, AppUrl.addDevice, addDevJsonObject, new Response.Listener<JSONObject>()
        {
            @Override public void onResponse(JSONObject addDevResponse)
            {
                L.i("添加结果：" + addDevResponse.toString());
                try
                {
                    // Same parsing rules as the type lookup: only a "success" of "true" counts,
                    // and a JSONException skips every dialog.
                    if (addDevResponse.getString("success").equals("true"))
                    {
                        dialog = new CustomDialog_ChangeDeviceNameSuccess.Builder(Act_AddDevice.this).build();
                        TextView success = (TextView) dialog.findViewById(R.id.custom_dialog_editdevicename_success_text);
                        success.setText("添加设备成功");
                        dialog.show();
                        // When a SIM number was entered, opens an SMS composer addressed to it
                        // whose body is the fixed prefix ending in '#' followed by
                        // Public_Utils.aTheUserName.
                        if (!devSim.equals(""))
                        {
                            Intent sendLoginMsg = new Intent(Intent.ACTION_SENDTO);
                            sendLoginMsg.setData(Uri.parse("smsto:" + devSim));
                            sendLoginMsg.putExtra("sms_body", "TJGLYH#" + Public_Utils.aTheUserName);
                            startActivity(sendLoginMsg);
                        }
                        // The single-use timer waits 2000 ms while the success dialog stays up,
                        // then cancels itself so its thread ends. It returns result code 1 with
                        // "添加设备成功" ("device added successfully") and the IMEI, dismisses the
                        // dialog and finishes.
                        final Timer timer = new Timer();
                        TimerTask timerTask = new TimerTask()
                        {
                            @Override public void run()
                            {
                                timer.cancel();
                                Intent intent = new Intent();
                                intent.putExtra("result", "添加设备成功");
                                intent.putExtra("imei", Act_AddDevice.this.devImei);
                                setResult(1, intent);
                                dialog.dismiss();
                                finish();
                            }
                        };
                        timer.schedule(timerTask, 2000);
                    } else
                    {
                        failedDialog = new CustomDialog_ChangeDeviceNameFailed.Builder(Act_AddDevice.this)
                                .setNegativeButton(new DialogInterface.OnClickListener()
                                {
                                    @Override public void onClick(DialogInterface dialogInterface, int i)
                                    {
                                        dialogInterface.dismiss();
                                    }
                                }).setPositiveButton(new DialogInterface.OnClickListener()
                        {
                            @Override public void onClick(DialogInterface dialogInterface, int i)
                            {
                                dialogInterface.dismiss();
                            }
                        }).build();
                        TextView detailError = (TextView) failedDialog.findViewById(R.id.custom_dialog_editdevicename_failed_textview);
                        // Same mapping as the type lookup: code "003004" gets the fixed not-found
                        // text, and any other code shows the server message.
                        if (addDevResponse.getString("code").equals("003004"))
                            detailError.setText("没有查询到该设备！");
                        else
                            detailError.setText(addDevResponse.getString("message"));
                        failedDialog.show();
                    }
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener()
        {
            @Override public void onErrorResponse(VolleyError volleyError)
            {
            }
        })
        {
            // Same header set as the type lookup, but signed with addDevSign, which is computed
            // from this request's map.
            @Override public Map<String, String> getHeaders()
            {
                //添加设备头部信息，重写父类方法.
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("YK", Public_Utils.YK);
                headers.put("sign", addDevSign);
                headers.put("userId", String.valueOf(Model_Act_Login.aUserId));
                headers.put("accessToken", String.valueOf(Model_Act_Login.aToken));
                return headers;
            }
        };
        // Tagged so onDestroy can cancel it together with any pending type lookup.
        addDevRequest.setTag(this);
        queue.add(addDevRequest);
    }

    /**
     * Reads each drawable resource into its own bitmap field, wraps it in the shared drawable
     * field and applies it as a view background through Public_Utils.aSetBackGround. It must run
     * after ButterKnife.bind because every target is a bound view.
     */
    @Override
    public void aLoadBackGround()
    {
        centerImageBitmap = Public_Utils.readBitMap(this, R.drawable.texticon_adddevmanager);
        drawable = new BitmapDrawable(getResources(), centerImageBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);

        iconBackBitmap = Public_Utils.readBitMap(this, R.drawable.icon_back);
        drawable = new BitmapDrawable(getResources(), iconBackBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewBack, drawable);

        aBackGroundBitmap = Public_Utils.readBitMap(this, R.drawable.backgroud_toolbar);
        drawable = new BitmapDrawable(getResources(), aBackGroundBitmap);
        Public_Utils.aSetBackGround(publicToolbarToolbar, drawable);

        aListBackGroundBitmap = Public_Utils.readBitMap(this, R.drawable.background);
        drawable = new BitmapDrawable(getResources(), aListBackGroundBitmap);
        Public_Utils.aSetBackGround(actAdddeviceRelativelayout, drawable);

        // One bitmap backs both the next and the trial button, so it is recycled once in
        // onDestroy.
        aLoginBackGroundBitmap = Public_Utils.readBitMap(this, R.drawable.background_login_button);
        drawable = new BitmapDrawable(getResources(), aLoginBackGroundBitmap);
        Public_Utils.aSetBackGround(actAdddeviceButtonNext, drawable);
        Public_Utils.aSetBackGround(actAddeviceButtonExperience, drawable);

        aEditTextBitmap = Public_Utils.readBitMap(this, R.drawable.background_login_edittext);
        drawable = new BitmapDrawable(getResources(), aEditTextBitmap);
        Public_Utils.aSetBackGround(actAdddeviceRelativelayoutEdittextlayout, drawable);

        aDividerBitmap = Public_Utils.readBitMap(this, R.drawable.dividerbackground);
        drawable = new BitmapDrawable(getResources(), aDividerBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewDivider, drawable);

        aScannerBoxBitmap = Public_Utils.readBitMap(this, R.drawable.background_scannerbox);
        drawable = new BitmapDrawable(getResources(), aScannerBoxBitmap);
        Public_Utils.aSetBackGround(actAdddeviceFramelayout, drawable);

        aTopBitmap = Public_Utils.readBitMap(this, R.drawable.background_message_top);
        drawable = new BitmapDrawable(getResources(), aTopBitmap);
        Public_Utils.aSetBackGround(actAdddeviceImageviewTop, drawable);

        // The same background resource as aListBackGroundBitmap is decoded again into a separate
        // bitmap, and onDestroy recycles each copy on its own.
        aBackBitmap = Public_Utils.readBitMap(this, R.drawable.background);
        drawable = new BitmapDrawable(getResources(), aBackBitmap);
        Public_Utils.aSetBackGround(actAdddeviceLinearlayout, drawable);
    }
}
