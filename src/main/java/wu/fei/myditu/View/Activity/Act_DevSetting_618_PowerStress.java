/*
 * Shows a one-column list of voltage and charge pairs and sends a chosen value back to the screen
 * that opened it. onCreate paints the background bitmaps, registers with the application, sets a
 * single-span vertical StaggeredGridLayoutManager and asks the presenter to load the voltage list.
 * The public methods aShowLoading, aHideLoading, aConnectionDataWithList and aClickTips are the
 * hooks the presenter can drive through the activity it is given. aClickTips returns result code 1
 * with the value under the "power" extra and closes the screen. onDestroy dismisses the loading
 * dialog, recycles the bitmaps and unregisters the activity.
 */
package wu.fei.myditu.View.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;

import wu.fei.myditu.Model.Adapter.Adapter_Act_DevSetting_618_PowerStress;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Presenter.Presenter_Act_DevSetting_618_PowerStress;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.Custom_Loading_Center;

public class Act_DevSetting_618_PowerStress extends AutoLayoutActivity implements Adapter_Act_DevSetting_618_PowerStress.aItemClick {

    private Bitmap aBackGroundBitmap;
    private Bitmap aBackIconBitmap;
    private Bitmap aToolbarTitleBitmap;
    Presenter_Act_DevSetting_618_PowerStress presenter;
    /**
     * Recreated on each aShowLoading call. onDestroy dismisses whichever instance is current, if
     * any.
     */
    private Custom_Loading_Center mydialog;
    private Public_MyApplication application;
    private ProgressDialog progressdialog;
    private Bitmap aToolbarBg;
    private Bitmap aBackGroundTopBitmap;
    private BitmapDrawable drawable;


    @BindView(R.id.public_toolbar_imageview_divider)
    ImageView publicToolbarImageviewDivider;
    @BindView(R.id.act_devsetting_618_powerstress_recyclerlistview)
    RecyclerView actDevsetting618PowerstressRecyclerlistview;
    @BindView(R.id.public_toolbar_imageview_back)
    ImageView publicToolbarImageviewBack;
    @BindView(R.id.public_toolbar_imageview_title)
    ImageView publicToolbarImageviewTitle;
    @BindView(R.id.public_toolbar_relativelayout_back)
    RelativeLayout publicToolbarRelativelayoutBack;
    @BindView(R.id.public_toolbar_toolbar)
    AutoToolbar publicToolbarToolbar;
    @BindView(R.id.act_devsetting_618_powerstress_linearlayout)
    LinearLayout actDevsetting618PowerstressLinearlayout;
    @BindView(R.id.act_devsetting_618_powerstress_top)
    ImageView actDevsetting618PowerstressTop;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_devsetting_618_powerstress);
        // Must come before initBackGround and the RecyclerView setup, which both use bound views.
        ButterKnife.bind(this);
        initBackGround();
        application = (Public_MyApplication) getApplication();
        application.addActivity(this);
        // A span count of 1 with VERTICAL orientation lays the rows out as a single vertical list.
        actDevsetting618PowerstressRecyclerlistview.
                setLayoutManager(new StaggeredGridLayoutManager(1
                        , StaggeredGridLayoutManager.VERTICAL));
        // The presenter receives this activity so it can reach the public methods below.
        // aGetPowerVList starts the load.
        presenter = new Presenter_Act_DevSetting_618_PowerStress(this);
        presenter.aGetPowerVList();
    }

    /**
     * 显示加载框
     */
    public void aShowLoading() {
        // Builds a new dialog on every call, and the field keeps only the newest one.
        mydialog = new Custom_Loading_Center(this);
        mydialog.show();
    }

    /**
     * 隐藏加载框
     */
    public void aHideLoading() {
        // Assumes aShowLoading ran first, since mydialog is only set there.
        mydialog.dismiss();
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
     * Same read, wrap and set pattern for each view: root layout, back icon, the powerstress title
     * image, toolbar, and top image.
     */
    private void initBackGround() {
        aBackGroundBitmap = Public_Utils.readBitMap(this, R.drawable.background);
        drawable = new BitmapDrawable(getResources(), aBackGroundBitmap);
        Public_Utils.aSetBackGround(actDevsetting618PowerstressLinearlayout, drawable);
        aBackIconBitmap = Public_Utils.readBitMap(this, R.drawable.icon_back);
        drawable = new BitmapDrawable(getResources(), aBackIconBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewBack, drawable);
        aToolbarTitleBitmap = Public_Utils.readBitMap(this, R.drawable.powerstress);
        drawable = new BitmapDrawable(getResources(), aToolbarTitleBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);
        aToolbarBg = Public_Utils.readBitMap(this, R.drawable.backgroud_toolbar);
        drawable = new BitmapDrawable(getResources(), aToolbarBg);
        Public_Utils.aSetBackGround(publicToolbarToolbar, drawable);
        aBackGroundTopBitmap = Public_Utils.readBitMap(this, R.drawable.background_message_top);
        drawable = new BitmapDrawable(getResources(), aBackGroundTopBitmap);
        Public_Utils.aSetBackGround(actDevsetting618PowerstressTop, drawable);
    }

    @Override
    public void itemClick(String itemData) {

    }

    /**
     * 提示并带结果退回到上一页面
     */
    public void aClickTips(String tips, String data) {
        BToast.showText(this, tips);
        Intent intent = new Intent();
        intent.putExtra("power", data);
        // The calling activity receives result code 1 and the string under the "power" extra.
        // Calling finish right after delivers the result.
        setResult(1, intent);
        finish();
    }


    /**
     * 连接电压电量左右一一对应的数据传到RecyclerView中显示
     *
     * @param aVList 电压list
     * @param aNowV  现在的电压
     * @param aPList 电量list
     */
    public void aConnectionDataWithList(ArrayList<String> aVList, String aNowV, ArrayList<String> aPList) {
        // Each call replaces the list's adapter with a new one built from the two lists and the
        // current voltage. The activity is passed as context and as listener, and setClick
        // registers it again as the click target.
        Adapter_Act_DevSetting_618_PowerStress aAdapter = new Adapter_Act_DevSetting_618_PowerStress(this, aVList, aNowV, aPList, this);
        aAdapter.setClick(this);
        actDevsetting618PowerstressRecyclerlistview.setAdapter(aAdapter);
    }

    @OnClick(R.id.public_toolbar_relativelayout_back)
    public void onClick() {
        finish();
    }


    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so that the dialog's window does not outlive the
        // activity.
        if (mydialog != null) {
            mydialog.dismiss();
        }
        super.onDestroy();
        // Recycles every bitmap read in initBackGround.
        Public_Utils.aRecycle(aBackGroundBitmap);
        Public_Utils.aRecycle(aBackIconBitmap);
        Public_Utils.aRecycle(aToolbarTitleBitmap);
        Public_Utils.aRecycle(aToolbarBg);
        Public_Utils.aRecycle(aBackGroundTopBitmap);
        if (application != null) {
            application.removeActivity(this);
            application = null;
        }
        presenter = null;
        drawable = null;
        // Asks the VM for a collection after the bitmaps are recycled. The call is only a hint.
        System.gc();
    }
}
