/*
 * Shows a menu of eight help topics. Tapping one opens Act_CommonProblemDetail with an integer
 * "rmdType" extra from 1 to 8 naming the topic, and the toolbar back area closes the screen.
 * onCreate binds views, decodes five resource bitmaps as backgrounds for the toolbar parts, the
 * page and the top image, registers the activity with the application, and builds a reusable
 * detail Intent. onDestroy passes those bitmaps to Public_Utils.aRecycle and unregisters the
 * activity.
 */
package wu.fei.myditu.View.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.autolayout.AutoLayoutActivity;

import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;

public class Act_CommonProblem extends AutoLayoutActivity {
    /**
     * Built once in basicSettings and reused for every tap; each tap overwrites the same "rmdType"
     * key, so every launch carries only the number of the topic just tapped.
     */
    Intent detailIntent;
    @BindView(R.id.add_delete)            RelativeLayout addDelete;
    @BindView(R.id.device_installation)   RelativeLayout deviceInstallation;
    @BindView(R.id.download_registration) RelativeLayout downloadRegistration;
    @BindView(R.id.positioning_position)  RelativeLayout positioningPosition;
    @BindView(R.id.aftermarket_policy)    RelativeLayout aftermarket_policy;
    @BindView(R.id.other)                 RelativeLayout others;

    @BindView(R.id.traffic_recharge)      RelativeLayout traffic_recharge;
    @BindView(R.id.equipment_alarm)       RelativeLayout equipment_alarm;
    //ToolBar
    @BindView(R.id.public_toolbar_toolbar)                      AutoToolbar       publicToolbarToolbar;
    @BindView(R.id.public_toolbar_relativelayout_back)          RelativeLayout    publicToolbarRelativelayoutBack;
    @BindView(R.id.public_toolbar_imageview_back)               ImageView         publicToolbarImageviewBack;
    @BindView(R.id.public_toolbar_imageview_title)              ImageView         publicToolbarImageviewTitle;
    @BindView(R.id.public_toolbar_imageview_divider)            ImageView         publicToolbarImageviewDivider;
    @BindView(R.id.act_common_linearlayout)     LinearLayout       act_common_linearlayout;
    @BindView(R.id.top)                         ImageView          top;
    /**
     * Set in InitObject and used by basicSettings, so InitObject must run first.
     */
    private Public_MyApplication   application;
    private Bitmap                 aBackIconBitmap;
    private Bitmap                 aToolbarTitleBitmap;
    private Bitmap                 aToolbarBackground;
    private Bitmap                 aBackgroundBitmap;
    private Bitmap                 aTopBitmap;
    /**
     * Scratch holder reused for each background; after InitView it refers only to the drawable
     * built for the top image.
     */
    private BitmapDrawable         drawable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_problem);
        // Must follow setContentView so the @BindView fields find their views; InitView then
        // relies on them being non-null.
        ButterKnife.bind(this);
        InitObject();
        InitView();
        basicSettings();
    }

    private void InitObject() {
        application = (Public_MyApplication)getApplication();
    }

    private void InitView() {
        //ToolBar
        //Back
        aBackIconBitmap = Public_Utils.readBitMap(this,R.drawable.icon_back);
        // Passing getResources() lets the drawable scale to the screen density instead of using
        // the bitmap's raw pixel size.
        drawable        = new BitmapDrawable(getResources(), aBackIconBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewBack,drawable);
        //Title
        aToolbarTitleBitmap = Public_Utils.readBitMap(this,R.drawable.common_probem);
        drawable            = new BitmapDrawable(getResources(), aToolbarTitleBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewTitle,drawable);
        //ToolBarBackGround
        aToolbarBackground  = Public_Utils.readBitMap(this,R.drawable.backgroud_toolbar);
        drawable            = new BitmapDrawable(getResources(), aToolbarBackground);
        Public_Utils.aSetBackGround(publicToolbarToolbar,drawable);
        //Background
        aBackgroundBitmap = Public_Utils.readBitMap(this,R.drawable.background);
        drawable          = new BitmapDrawable(getResources(), aBackgroundBitmap);
        Public_Utils.aSetBackGround(act_common_linearlayout,drawable);
        //top
        aTopBitmap = Public_Utils.readBitMap(this,R.drawable.background_message_top);
        drawable          = new BitmapDrawable(getResources(), aTopBitmap);
        Public_Utils.aSetBackGround(top,drawable);

    }

    /**
     * The Intent targets the detail screen only; the topic number is added per tap in onClick.
     */
    private void basicSettings() {
        application.addActivity(this);
        detailIntent = new Intent(this,Act_CommonProblemDetail.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Only ids listed in the annotation reach this method, so a new topic row needs both an entry
     * here and a matching case below.
     */
    @OnClick({R.id.device_installation, R.id.download_registration, R.id.add_delete, R.id.positioning_position, R.id.equipment_alarm, R.id.traffic_recharge, R.id.aftermarket_policy, R.id.other, R.id.public_toolbar_relativelayout_back})
    public void onClick(View v) {
        // Example: tapping equipment_alarm puts rmdType 5, and the detail screen then sends "5" to
        // its presenter on resume.
        switch (v.getId()){
            case R.id.device_installation:
                detailIntent.putExtra("rmdType",1);
                startActivity(detailIntent);
                break;
            case R.id.download_registration:
                detailIntent.putExtra("rmdType",2);
                startActivity(detailIntent);
                break;
            case R.id.add_delete:
                detailIntent.putExtra("rmdType",3);
                startActivity(detailIntent);
                break;
            case R.id.positioning_position:
                detailIntent.putExtra("rmdType",4);
                startActivity(detailIntent);
                break;
            case R.id.equipment_alarm:
                detailIntent.putExtra("rmdType",5);
                startActivity(detailIntent);
                break;
            case R.id.traffic_recharge:
                detailIntent.putExtra("rmdType",6);
                startActivity(detailIntent);
                break;
            case R.id.aftermarket_policy:
                detailIntent.putExtra("rmdType",7);
                startActivity(detailIntent);
                break;
            case R.id.other:
                detailIntent.putExtra("rmdType",8);
                startActivity(detailIntent);
                break;
            // The back area has no extra and simply ends this screen.
            case R.id.public_toolbar_relativelayout_back:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each of the five bitmaps decoded in InitView is handed to Public_Utils.aRecycle as the
        // screen is torn down.
        Public_Utils.aRecycle(aBackIconBitmap);
        Public_Utils.aRecycle(aToolbarTitleBitmap);
        Public_Utils.aRecycle(aToolbarBackground);
        Public_Utils.aRecycle(aBackgroundBitmap);
        Public_Utils.aRecycle(aTopBitmap);
        //RemoveActivity
        if (application!= null) {
            application.removeActivity(this);
            application = null;
        }
        drawable = null;
        System.gc();
    }
}
