/*
 * Activity for a device's history on a Baidu map: a date and time readout, a seek bar with play,
 * stop and skip buttons, and a switch between normal map, satellite map and street panorama. It
 * implements Int_History_View, so Presenter_Act_HistorySearch holds the logic. Clicks are
 * forwarded to the presenter, and the presenter calls back into this view to set text, seek bar
 * progress and the play icon. onCreate must create the presenter before asking for location
 * permission, because a permission that is already granted starts location through it at once.
 * onDestroy tears down the map, panorama, location client, bitmaps and presenter references.
 */
package wu.fei.myditu.View.Activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.lbsapi.panoramaview.PanoramaViewListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.zhy.autolayout.AutoLayoutActivity;

import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Presenter.Presenter_Act_HistorySearch;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.CustomDialog_DeleteDevice;
import wu.fei.myditu.View.Interface.Int_History_View;

public class Act_HistorySearch extends AutoLayoutActivity implements Int_History_View {
    @BindView(R.id.public_toolbar_relativelayout_back)
    RelativeLayout publicToolbarRelativelayoutBack;
    @BindView(R.id.public_toolbar_imageview_divider)
    ImageView publicToolbarImageviewDivider;
    @BindView(R.id.public_toolbar_imageview_back)
    ImageView publicToolbarImageviewBack;
    @BindView(R.id.public_toolbar_imageview_title)
    ImageView publicToolbarImageviewTitle;
    @BindView(R.id.public_toolbar_toolbar)
    AutoToolbar publicToolbarToolbar;
    @BindView(R.id.act_historysearch_layout)
    LinearLayout actHistorysearchLayout;
    @BindView(R.id.act_historysearch_la)
    LinearLayout actHistorysearchLa;
    @BindView(R.id.act_history_date)
    TextView actHistoryDate;
    @BindView(R.id.act_history_time)
    TextView actHistoryTime;
    @BindView(R.id.act_history_date_choice)
    Button actHistoryDateChoice;
    @BindView(R.id.act_historysearch_layout_layout)
    RelativeLayout actHistorysearchLayoutLayout;
    @BindView(R.id.act_reallytimefollow_changemaptype)
    ImageButton actReallytimefollowChangemaptype;
    @BindView(R.id.act_reallytimefollow_top)
    ImageView actReallytimefollowTop;
    @BindView(R.id.act_history_relativelayout)
    RelativeLayout actHistoryRelativelayout;
    @BindView(R.id.act_history_TextureMapView)
    TextureMapView actHistoryTextureMapView;
    @BindView(R.id.act_history_panorama)
    PanoramaView panorama;
    @BindView(R.id.act_history_quick_back)
    ImageButton actHistoryQuickBack;
    @BindView(R.id.act_history_play)
    ImageButton actHistoryPlay;
    @BindView(R.id.act_history_quick_go)
    ImageButton actHistoryQuickGo;
    @BindView(R.id.act_history_seekbar)
    SeekBar actHistorySeekbar;
    @BindView(R.id.act_history_relativelayout_bottom)
    RelativeLayout actHistoryRelativelayoutBottom;
    @BindView(R.id.act_history_framelayout)
    FrameLayout actHistoryFramelayout;
    @BindView(R.id.act_history_choice_relativelayout)
    RelativeLayout actHistoryChoiceRelativelayout;
    @BindView(R.id.act_history_jiejing)
    ImageView actHistoryJiejing;
    @BindView(R.id.act_history_normal)
    ImageView actHistoryNormal;
    @BindView(R.id.act_history_weixing)
    ImageView actHistoryWeixing;

    /**
     * Shared application object; this activity registers itself in onCreate and removes itself in
     * onDestroy.
     */
    private Public_MyApplication application;

    /**
     * Controller taken from the bound map view in onCreate; onDestroy sets it to null, so map
     * calls are only valid between those two callbacks.
     */
    private BaiduMap mBaiduMap;

    /**
     * Created in onCreate and set to null at the end of onDestroy, so every method here that
     * delegates to it must run before teardown.
     */
    private Presenter_Act_HistorySearch presenter;

    /**
     * Each of these bitmaps is kept in a field so onDestroy can pass it to Public_Utils.aRecycle
     * after the view that shows it is gone.
     */
    private Bitmap aBackgroundBitmap;
    private Bitmap centerImageBitmap;
    private Bitmap iconBackBitmap;
    private Bitmap aBackGroundBitmap;
    private Bitmap aDividerBitmap;
    private Bitmap aTopBitmap;
    private Bitmap aBottomBitmap;
    private Bitmap aPlayBitmap;
    private Bitmap aTopImageBitmap;
    private Bitmap aTimePickerBackgroundBitmap;
    private BitmapDrawable drawable;
    AlertDialog timePickerDialog;
    private android.support.v7.app.AlertDialog.Builder alertDialog;
    private CustomDialog_DeleteDevice custom_dialog;
    /**
     * Running total of seek bar steps, kept as a double so fractional steps add up instead of
     * being cut off on each call.
     */
    private double aAmountValue = 0;

    /**
     * SDKInitializer.initialize runs before setContentView because the Baidu SDK must be
     * initialised before the layout's TextureMapView is created.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.act_historysearch);
        ButterKnife.bind(this);

        // The map can only be read after ButterKnife.bind has filled actHistoryTextureMapView.
        // removeViewAt(2) drops the map view's third child, so the map view must already have at
        // least three children at this point.
        mBaiduMap = actHistoryTextureMapView.getMap();
        actHistoryTextureMapView.removeViewAt(2);

        application = (Public_MyApplication) getApplication();
        application.addActivity(this);

        locationClient = new LocationClient(getApplicationContext());

        // Created before aRequestPermissions below, because that method calls
        // presenter.aStartLocation when the permission is already held.
        presenter = new Presenter_Act_HistorySearch(this);

        initBack();
        aRequestPermissions(permissonsArr, permissionsRequeseCode);
        // The map manager is stored on the shared application and built only if no earlier screen
        // has built it.
        if (application.mBMapManager == null) {
            application.mBMapManager = application.getBMapManager();
        }
        // Moves the compass to the fixed pixel point (90, 250) from the map's top-left corner.
        mBaiduMap.setCompassPosition(new Point(90, 250));
        aSetSpecail();
    }

    /**
     * Resumes the map and panorama views with the activity, then tells the presenter to run.
     */
    @Override
    protected void onResume() {
        super.onResume();
        actHistoryTextureMapView.onResume();
        panorama.onResume();
        presenter.setRun();
    }

    /**
     * Pauses the map and panorama and calls presenter.setExit(false); onDestroy calls the same
     * method with true.
     */
    @Override
    protected void onPause() {
        super.onPause();
        actHistoryTextureMapView.onPause();
        presenter.setExit(false);
        panorama.onPause();
    }

    /**
     * presenter.setExit(true) runs before the map view is destroyed. The presenter's listeners and
     * view references are cleared before the presenter field is dropped. The stop and destroy
     * steps are null-guarded, and System.gc at the end is only a request to the VM.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.setExit(true);
        actHistoryTextureMapView.onDestroy();
        Public_Utils.aRecycle(aBackgroundBitmap);
        Public_Utils.aRecycle(centerImageBitmap);
        Public_Utils.aRecycle(iconBackBitmap);
        Public_Utils.aRecycle(aBackGroundBitmap);
        Public_Utils.aRecycle(aDividerBitmap);
        Public_Utils.aRecycle(aTopBitmap);
        Public_Utils.aRecycle(aBottomBitmap);
        Public_Utils.aRecycle(aPlayBitmap);
        Public_Utils.aRecycle(aTopImageBitmap);
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
        if (panorama != null) {
            panorama.destroy();
            panorama = null;
        }
        if (presenter != null) {
            presenter.aSetMySearchToNull();
            presenter.aSetBDLocationListenerToNull();
            presenter.aSetElemntToNull();
            presenter.aSetSeekBarListenerToNull();
            presenter.aSetAViewToNull();
            presenter = null;
        }
        if (application != null) {
            application.removeActivity(this);
            application = null;
        }
        mBaiduMap = null;
        drawable = null;
        System.gc();
    }

    /**
     * Starts out null and is assigned in onCreate; getmLocationClient returns null again after
     * onDestroy.
     */
    private LocationClient locationClient = null;

    /**
     * The two arrays are parallel: index i pairs a permission with its request code, so they must
     * be the same length. A permission that is missing is requested, and its result arrives in
     * onRequestPermissionsResult. A permission already granted starts location at once. With the
     * single entry here, exactly one of these happens.
     */
    public void aRequestPermissions(String[] permissonsArr, int[] permissionsRequeseCode) {
        for (int i = 0; i < permissonsArr.length; i++) {
            final String permisson = permissonsArr[i];
            final int requestCode = permissionsRequeseCode[i];
            if (ContextCompat.checkSelfPermission(this, permisson)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{permisson},
                        requestCode);
            } else {
                presenter.aStartLocation();
            }
        }
    }

    /**
     * Builds a dialog whose confirm button asks again for the same permission with the same
     * request code, so the answer goes through onRequestPermissionsResult again.
     */
    public void aShowReasonsByRequestPermissionsFailed(final String permisson, final int requestCode) {
        alertDialog = new android.support.v7.app.AlertDialog.Builder(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("检测到定位权限未授权，请授权");
        alertDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ActivityCompat.requestPermissions(Act_HistorySearch.this,
                        new String[]{permisson},
                        requestCode);
                dialog.dismiss();
            }
        });
        alertDialog.create().show();
    }

    /**
     * Case 1 matches the only code in permissionsRequeseCode. If the first result is granted,
     * location starts. If it is denied or the result array is empty, the map is centred on a fixed
     * coordinate at zoom 17 instead. Any other request code is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    presenter.aStartLocation();
                    break;
                }
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(39.915119, 116.403963)).zoom(17).build()));
                break;
            default:
                break;
        }
    }

    /**
     * Exposes the client created in onCreate.
     */
    public LocationClient getmLocationClient() {
        return locationClient;
    }

    /**
     * Only fine location is requested; its code sits at the same index in permissionsRequeseCode.
     */
    private final String[] permissonsArr = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private final int[] permissionsRequeseCode = {
            1
    };

    @Override
    public BaiduMap getBaiduMap() {
        return mBaiduMap;
    }

    /**
     * Loads each image as a bitmap, wraps it in a BitmapDrawable and sets it as a background. The
     * bitmap is saved in its own field for recycling, but drawable is reused, so afterwards it
     * holds only the last wrapper.
     */
    private void initBack() {
        aBackgroundBitmap = Public_Utils.readBitMap(this, R.drawable.background);
        drawable = new BitmapDrawable(getResources(), aBackgroundBitmap);
        Public_Utils.aSetBackGround(actHistorysearchLa, drawable);

        centerImageBitmap = Public_Utils.readBitMap(this, R.drawable.texticon_historysearch);
        drawable = new BitmapDrawable(getResources(), centerImageBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);

        iconBackBitmap = Public_Utils.readBitMap(this, R.drawable.icon_back);
        drawable = new BitmapDrawable(getResources(), iconBackBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewBack, drawable);

        aBackGroundBitmap = Public_Utils.readBitMap(this, R.drawable.backgroud_toolbar);
        drawable = new BitmapDrawable(getResources(), aBackGroundBitmap);
        Public_Utils.aSetBackGround(publicToolbarToolbar, drawable);

        aDividerBitmap = Public_Utils.readBitMap(this, R.drawable.dividerbackground);
        drawable = new BitmapDrawable(getResources(), aDividerBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewDivider, drawable);

        aTopBitmap = Public_Utils.readBitMap(this, R.drawable.background_history_top);
        drawable = new BitmapDrawable(getResources(), aTopBitmap);
        Public_Utils.aSetBackGround(actHistorysearchLayoutLayout, drawable);

        aBottomBitmap = Public_Utils.readBitMap(this, R.drawable.background_history_bottom);
        drawable = new BitmapDrawable(getResources(), aBottomBitmap);
        Public_Utils.aSetBackGround(actHistoryRelativelayoutBottom, drawable);

        aPlayBitmap = Public_Utils.readBitMap(this, R.drawable.icon_play);
        drawable = new BitmapDrawable(getResources(), aPlayBitmap);
        Public_Utils.aSetBackGround(actHistoryPlay, drawable);

        aTopImageBitmap = Public_Utils.readBitMap(this, R.drawable.background_message_top);
        drawable = new BitmapDrawable(getResources(), aTopImageBitmap);
        Public_Utils.aSetBackGround(actReallytimefollowTop, drawable);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void aSetSpecail(){

    }

    /**
     * The next getters expose bound views and the map so callers outside the activity can use
     * them.
     */
    public SeekBar getActHistorySeekbar() {
        return actHistorySeekbar;
    }

    public BaiduMap getmBaiduMap() {
        return mBaiduMap;
    }

    public ImageButton getActHistoryPlay() {
        return actHistoryPlay;
    }

    /**
     * Shows the play icon on the play button. aPlayBitmap is replaced here, so onDestroy recycles
     * only the most recently loaded icon.
     */
    public void aSetPlayClick() {
        aPlayBitmap = Public_Utils.readBitMap(this, R.drawable.icon_play);
        drawable = new BitmapDrawable(getResources(), aPlayBitmap);
        Public_Utils.aSetBackGround(actHistoryPlay, drawable);
    }

    /**
     * Shows the stop icon on the play button, replacing aPlayBitmap the same way aSetPlayClick
     * does.
     */
    public void aSetPlayStop() {
        aPlayBitmap = Public_Utils.readBitMap(this, R.drawable.icon_stop);
        drawable = new BitmapDrawable(getResources(), aPlayBitmap);
        Public_Utils.aSetBackGround(actHistoryPlay, drawable);
    }

    /**
     * Joins the three values as given with the Chinese year, month and day characters after each;
     * no padding or checks are added.
     */
    @Override
    public void aSetDateValue(String year, String month, String day) {
        actHistoryDate.setText(year + "年" + month + "月" + day + "日");
    }

    /**
     * Formats the range as start~end, for example "08", "00", "18", "30" gives 08:00~18:30. The
     * values are not padded, so "8" stays 8.
     */
    @Override
    public void aSetTimeValue(String starthour, String startminute, String endhour, String endminute) {
        actHistoryTime.setText(starthour + ":" + startminute + "~" + endhour + ":" + endminute);
    }

    @Override
    public void aCreateHistoryRoad() {

    }

    @Override
    public TextureMapView aGetTextureMapView() {
        return null;
    }

    public void aToast(String toastString) {
        BToast.showText(this, toastString);
    }

    /**
     * Despite its name, this asks the presenter to change the seek bar value rather than the
     * button itself.
     */
    @Override
    public void aChangePlayButton() {
        presenter.aChangeSeekbarValue();
    }

    /**
     * Adds the step to the running total and shows its whole part. For example, three calls with
     * 0.4 make the total 1.2, so progress shows 1; cutting off each step alone would have left
     * progress at 0. Only this method changes the total.
     */
    @Override
    public void aChangeSeekBarValue(double result) {
        aAmountValue += result;
        actHistorySeekbar.setProgress((int)aAmountValue);
    }

    /**
     * Shows the play icon, the same steps as aSetPlayClick.
     */
    public void aToPlay() {
        aPlayBitmap = Public_Utils.readBitMap(this, R.drawable.icon_play);
        drawable = new BitmapDrawable(getResources(), aPlayBitmap);
        Public_Utils.aSetBackGround(actHistoryPlay, drawable);
    }

    /**
     * Shows the stop icon, the same steps as aSetPlayStop.
     */
    public void aToStop() {
        aPlayBitmap = Public_Utils.readBitMap(this, R.drawable.icon_stop);
        drawable = new BitmapDrawable(getResources(), aPlayBitmap);
        Public_Utils.aSetBackGround(actHistoryPlay, drawable);
    }

    @Override
    public void aChangeToolBarTitle() {

    }

    @Override
    public void aShowLoading() {

    }

    @Override
    public void aHideLoading() {

    }

    /**
     * Parses Public_Utils.DEVID as a decimal int; a value that is not a valid integer string
     * throws NumberFormatException.
     */
    @Override
    public int aGetDevId() {
        return Integer.parseInt(Public_Utils.DEVID);
    }

    /**
     * Only dismisses when the dialog field is set, so calling it before a dialog exists does
     * nothing.
     */
    @Override
    public void aTimePickerDiaLogDisMiss() {
        if (timePickerDialog != null) {
            timePickerDialog.dismiss();
        }
    }

    @Override
    public String aGetDevType() {
        return "616";
    }

    /**
     * Inflates the picker layout with no parent, gives its inner layout the shared background
     * image, and hands the prepared view to the presenter to display.
     */
    @Override
    public void aShowTimeChoice() {
        View outerView = LayoutInflater.from(this).inflate(R.layout.customview_timepicker, null);
        LinearLayout timeLinearLayout = (LinearLayout) outerView.findViewById(R.id.customview_timepicker_linearlayout);
        aTimePickerBackgroundBitmap = Public_Utils.readBitMap(this, R.drawable.background);
        drawable = new BitmapDrawable(getResources(), aTimePickerBackgroundBitmap);
        Public_Utils.aSetBackGround(timeLinearLayout, drawable);
        presenter.showPopwindow(outerView);
    }

    /**
     * Hiding the seek bar also puts the play icon back on the play button. aAmountValue is left
     * unchanged.
     */
    public void aHideSeekBar() {
        actHistorySeekbar.setVisibility(View.GONE);
        aPlayBitmap = Public_Utils.readBitMap(this, R.drawable.icon_play);
        drawable = new BitmapDrawable(getResources(), aPlayBitmap);
        Public_Utils.aSetBackGround(actHistoryPlay, drawable);
    }


    /**
     * Start and end times are read from the presenter, which owns the chosen range.
     */
    @Override
    public Long aGetStartTime() {
        return presenter.getaStartTime();
    }

    @Override
    public Long aGetEndTime() {
        return presenter.getaEndTime();
    }

    public void aShowSeekBar() {
        actHistorySeekbar.setVisibility(View.VISIBLE);
    }

    /**
     * Plain map-type setters; the normal and satellite click cases in onClick also switch
     * visibility between map and panorama.
     */
    public void aChangeMapTypeToNormal() {
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
    }

    public void aChanegMapTypeToWeiXing() {
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
    }

    /**
     * Installs a listener with empty callbacks, then loads the panorama at the given point.
     * setPanorama takes longitude first, the reverse of this method's parameter order. Any
     * exception from loading is caught and printed, so a failed panorama leaves the activity
     * running with the previous view.
     */
    public void aToJieJing(double lat_br, double lon_br) {
        panorama.setPanoramaViewListener(new PanoramaViewListener() {
            @Override
            public void onDescriptionLoadEnd(String s) {

            }

            @Override
            public void onLoadPanoramaBegin() {

            }

            @Override
            public void onLoadPanoramaEnd(String s) {

            }

            @Override
            public void onLoadPanoramaError(String s) {

            }

            @Override
            public void onMessage(String s, int i) {

            }

            @Override
            public void onCustomMarkerClick(String s) {

            }

            @Override
            public void onMoveStart() {

            }

            @Override
            public void onMoveEnd() {

            }
        });
        try {
            if (panorama != null) {
                panorama.setPanorama(lon_br, lat_br);
                panorama.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionMiddle);//将全景场景图清晰度设置为中
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes every bound button through one switch. The map-type button toggles the choice panel.
     * Choosing normal or satellite shows the map and hides the panorama; choosing street view does
     * the reverse and asks the presenter to load it. Each of these three choices then closes the
     * panel. Date choice, skip back, play and skip forward are forwarded to the presenter as they
     * are.
     */
    @OnClick({R.id.public_toolbar_relativelayout_back, R.id.act_history_date_choice,R.id.act_reallytimefollow_changemaptype,R.id.act_history_normal,R.id.act_history_weixing,R.id.act_history_jiejing,R.id.act_history_quick_back,R.id.act_history_play,R.id.act_history_quick_go})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.public_toolbar_relativelayout_back:
                this.finish();
                break;
            case R.id.act_history_date_choice:
                presenter.aClickDateChoice();
                break;
            case R.id.act_reallytimefollow_changemaptype:
                if (actHistoryChoiceRelativelayout.getVisibility() == View.VISIBLE) {
                    actHistoryChoiceRelativelayout.setVisibility(View.GONE);
                } else {
                    actHistoryChoiceRelativelayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.act_history_normal:
                mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                actHistoryTextureMapView.setVisibility(View.VISIBLE);
                panorama.setVisibility(View.GONE);
                actHistoryChoiceRelativelayout.setVisibility(View.GONE);
                break;
            case R.id.act_history_weixing:
                mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                actHistoryTextureMapView.setVisibility(View.VISIBLE);
                panorama.setVisibility(View.GONE);
                actHistoryChoiceRelativelayout.setVisibility(View.GONE);
                break;
            case R.id.act_history_jiejing:
                actHistoryTextureMapView.setVisibility(View.GONE);
                panorama.setVisibility(View.VISIBLE);
                presenter.aToJieJIng();
                actHistoryChoiceRelativelayout.setVisibility(View.GONE);
                break;
            case R.id.act_history_quick_back:
                presenter.aClickQuickBack();
                break;
            case R.id.act_history_play:
                presenter.aClickPlay();
                break;
            case R.id.act_history_quick_go:
                presenter.aClickQuickGo();
                break;
            default:
                break;
        }
    }
}
