/*
 * Shows a read-only device information screen. onCreate inflates the layout, binds the views with
 * ButterKnife, registers the activity with the application object and takes the shared DAO session
 * and request queue. It then paints five bitmap backgrounds and fills the device type and ID rows
 * from static values held in Public_Utils. The bitmaps and the drawable are kept in fields so that
 * onDestroy can recycle them and drop the references when the screen closes. The toolbar's back
 * area finishes the activity.
 */
package wu.fei.myditu.View.Activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.cytavel.dao.DaoSession;
import com.cytavel.dao.UserDao;
import com.zhy.autolayout.AutoLayoutActivity;

import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;

public class Act_DevSetting_602 extends AutoLayoutActivity {
    @BindView(R.id.public_toolbar_imageview_back)
    ImageView publicToolbarImageviewBack;
    @BindView(R.id.act_devsetting_602_devicetype)
    TextView actDevsetting602Devicetype;
    @BindView(R.id.act_devsetting_602_devicetype_value)
    TextView actDevsetting602DevicetypeValue;
    @BindView(R.id.act_devsetting_602_deviceid)
    TextView actDevsetting602Deviceid;
    @BindView(R.id.act_devsetting_602_deviceid_value)
    TextView actDevsetting602DeviceidValue;
    @BindView(R.id.act_devsetting_602_powerstress)
    TextView actDevsetting602Powerstress;
    @BindView(R.id.act_devsetting_602_powerstress_value)
    TextView actDevsetting602PowerstressValue;
    @BindView(R.id.act_devsetting_602_powerrongliang)
    TextView actDevsetting602Powerrongliang;
    @BindView(R.id.act_devsetting_602_powerrongliang_value)
    TextView actDevsetting602PowerrongliangValue;
    private Public_MyApplication application;
    private RequestQueue queue;
    private DaoSession session;
    /**
     * Each bitmap is read once in initBackGroundResource and recycled in onDestroy. Keeping them
     * as fields is what lets onDestroy reach them.
     */
    private Bitmap aTopBitmap;
    private Bitmap aToolbarBg;
    private Bitmap aBackGroundBitmap;
    private Bitmap aBackIconBitmap;
    private Bitmap aToolbarTitleBitmap;
    /**
     * Reused for each of the five wrappers in turn, so it only holds the last one built. onDestroy
     * nulls it.
     */
    private BitmapDrawable drawable;

    @BindView(R.id.public_toolbar_imageview_title)
    ImageView publicToolbarImageviewTitle;
    @BindView(R.id.public_toolbar_relativelayout_back)
    RelativeLayout publicToolbarRelativelayoutBack;
    @BindView(R.id.public_toolbar_toolbar)
    AutoToolbar publicToolbarToolbar;
    @BindView(R.id.act_devsetting_602_linearlayout)
    LinearLayout actDevsetting602Linearlayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_devsetting_602);
        // Must run after setContentView and before any bound field is used, because it fills the
        // @BindView fields from the inflated layout.
        ButterKnife.bind(this);
        application = (Public_MyApplication) getApplication();
        // Paired with removeActivity in onDestroy, so the application's activity list holds this
        // screen only while it is alive.
        application.addActivity(this);
        session = Public_MyApplication.getDaoSession();
        queue = Public_MyApplication.getRequestQueue();
        // Sets backgrounds on bound views, so it has to stay after ButterKnife.bind.
        initBackGroundResource();
        // The value in Public_Utils.aDeviceStartThree picks the label: exactly "862" shows M2, and
        // any other string shows D3.
        if (Public_Utils.aDeviceStartThree.equals("862")) {
            actDevsetting602DevicetypeValue.setText("M2");
        } else {
            actDevsetting602DevicetypeValue.setText("D3");
        }
        // The device ID row shows the static IMEI held in Public_Utils.
        actDevsetting602DeviceidValue.setText(Public_Utils.IMEI);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Each step reads a drawable resource into a Bitmap through Public_Utils.readBitMap, wraps it
     * in a BitmapDrawable with this activity's resources, and sets it as a view background. The
     * steps cover the top image, the toolbar, the root layout, the back icon and the title image,
     * in that order.
     */
    private void initBackGroundResource() {
        aTopBitmap = Public_Utils.readBitMap(this, R.drawable.background_message_top);
        drawable = new BitmapDrawable(getResources(), aTopBitmap);
        Public_Utils.aSetBackGround(actDevsetting618Top, drawable);
        aToolbarBg = Public_Utils.readBitMap(this, R.drawable.backgroud_toolbar);
        drawable = new BitmapDrawable(getResources(), aToolbarBg);
        Public_Utils.aSetBackGround(publicToolbarToolbar, drawable);
        aBackGroundBitmap = Public_Utils.readBitMap(this, R.drawable.background);
        drawable = new BitmapDrawable(getResources(), aBackGroundBitmap);
        Public_Utils.aSetBackGround(actDevsetting602Linearlayout, drawable);
        aBackIconBitmap = Public_Utils.readBitMap(this, R.drawable.icon_back);
        drawable = new BitmapDrawable(getResources(), aBackIconBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewBack, drawable);
        aToolbarTitleBitmap = Public_Utils.readBitMap(this, R.drawable.texticon_setting);
        drawable = new BitmapDrawable(getResources(), aToolbarTitleBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);
    }

    /**
     * Wired only to the toolbar back area through the binding class. The switch checks the clicked
     * view's id, and that id is the only case, which finishes the activity.
     */
    @OnClick(R.id.public_toolbar_relativelayout_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.public_toolbar_relativelayout_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles every bitmap that initBackGroundResource read, after the superclass teardown
        // has run.
        Public_Utils.aRecycle(aTopBitmap);
        Public_Utils.aRecycle(aToolbarBg);
        Public_Utils.aRecycle(aBackGroundBitmap);
        Public_Utils.aRecycle(aBackIconBitmap);
        Public_Utils.aRecycle(aToolbarTitleBitmap);
        // Unregisters from the application's activity list and clears the reference, mirroring
        // addActivity in onCreate.
        if (application != null) {
            application.removeActivity(this);
            application = null;
        }
        session = null;
        queue = null;
        drawable = null;
    }

    /**
     * Only valid between onCreate and onDestroy, while session holds the DAO session taken from
     * the application.
     */
    public UserDao aGetUserDao() {
        return session.getUserDao();
    }

    /**
     * The image at the top of the screen. initBackGroundResource gives it the message-top
     * background.
     */
    @BindView(R.id.act_devsetting_618_top)
    ImageView actDevsetting618Top;
}
