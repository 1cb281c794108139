/*
 * An activity screen that shows a single-column vertical list, paints its backgrounds and toolbar
 * images from decoded bitmaps, and asks a presenter for the list data when it is created.
 * aShowLoading, aHideLoading and aConnectionDataWithList are public so callers can show or hide a
 * loading dialog and fill the list. Each decoded bitmap is kept in a field so onDestroy can
 * recycle it. The activity adds itself to the application object in onCreate and removes itself in
 * onDestroy.
 */
package wu.fei.myditu.View.Activity;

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
import wu.fei.myditu.Presenter.Interface.Presenter_Act_DevSetting_618_RongLiang;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;
import wu.fei.myditu.View.Custom.Custom_Loading_Center;

/**
 * Implements the adapter's item-click callback so it can pass itself to adapter.setClick; the
 * callback body does nothing.
 */
public class Act_DevSetting_618_RongLiang extends AutoLayoutActivity implements Adapter_Act_DevSetting_618_PowerStress.aItemClick {

    Presenter_Act_DevSetting_618_RongLiang presenter;
    @BindView(R.id.public_toolbar_imageview_back)
    ImageView publicToolbarImageviewBack;
    @BindView(R.id.public_toolbar_relativelayout_back)
    RelativeLayout publicToolbarRelativelayoutBack;
    @BindView(R.id.public_toolbar_imageview_title)
    ImageView publicToolbarImageviewTitle;
    @BindView(R.id.public_toolbar_toolbar)
    AutoToolbar publicToolbarToolbar;
    @BindView(R.id.public_toolbar_imageview_divider)
    ImageView publicToolbarImageviewDivider;
    @BindView(R.id.act_devsetting_618_powerstress_top)
    ImageView actDevsetting618PowerstressTop;
    @BindView(R.id.act_devsetting_618_powerstress_recyclerlistview)
    RecyclerView actDevsetting618PowerstressRecyclerlistview;
    @BindView(R.id.act_devsetting_618_powerstress_linearlayout)
    LinearLayout actDevsetting618PowerstressLinearlayout;

    /**
     * Replaced by a new dialog on every aShowLoading, so aHideLoading dismisses only the latest
     * one; it is null until aShowLoading first runs, so aHideLoading must not be called before
     * that.
     */
    private Custom_Loading_Center mydialog;

    private Public_MyApplication application;

    /**
     * Kept as fields rather than locals so onDestroy can recycle every decoded bitmap.
     */
    private Bitmap aBackGroundBitmap;
    private Bitmap aBackIconBitmap;
    private Bitmap aToolbarBg;
    private Bitmap aToolbarTitleBitmap;
    private Bitmap aBackGroundTopBitmap;
    /**
     * Reused for each image in initBackGround, so only the last drawable built stays referenced
     * here.
     */
    private BitmapDrawable drawable;

    /*生命周期*/
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_devsetting_618_powerstress);
        // Must follow setContentView, because the bound views are looked up in the content view;
        // until this runs the @BindView fields are null.
        ButterKnife.bind(this);

        application = (Public_MyApplication) this.getApplication();
        application.addActivity(this);

        // A span count of 1 in vertical orientation gives a single column.
        actDevsetting618PowerstressRecyclerlistview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        /*初始化背景*/
        initBackGround();

        // Created only after views are bound and backgrounds set, so anything it does with the
        // screen finds them ready; aGetPowerVList then starts the data request.
        presenter = new Presenter_Act_DevSetting_618_RongLiang(this);
        presenter.aGetPowerVList();
    }

    public void aShowLoading() {
        mydialog = new Custom_Loading_Center(this);
        mydialog.show();
    }

    public void aHideLoading() {
        mydialog.dismiss();
    }

    @Override
    public void itemClick(String msg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /*设置界面背景*/
    private void initBackGround() {
        /*主线布局*/
        aBackGroundBitmap = Public_Utils.readBitMap(this, R.drawable.background);
        // Each image follows the same steps: decode the resource, wrap it in a BitmapDrawable
        // using this activity's resources so it scales to the screen density, then set it as a
        // view background.
        drawable = new BitmapDrawable(this.getResources(), aBackGroundBitmap);
        Public_Utils.aSetBackGround(actDevsetting618PowerstressLinearlayout, drawable);

        /*Toolbar中的返回按钮箭头*/
        aBackIconBitmap = Public_Utils.readBitMap(this, R.drawable.icon_back);
        drawable = new BitmapDrawable(this.getResources(), aBackIconBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewBack, drawable);

        /*Toolbar中的文字标题*/
        aToolbarTitleBitmap = Public_Utils.readBitMap(this, R.drawable.powerstress);
        drawable = new BitmapDrawable(this.getResources(), aToolbarTitleBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);

        /*Toolbar背景*/
        aToolbarBg = Public_Utils.readBitMap(this, R.drawable.backgroud_toolbar);
        drawable = new BitmapDrawable(this.getResources(), aToolbarBg);
        Public_Utils.aSetBackGround(publicToolbarToolbar, drawable);

        /*Top背景*/
        aBackGroundTopBitmap = Public_Utils.readBitMap(this, R.drawable.background_message_top);
        drawable = new BitmapDrawable(this.getResources(), aBackGroundTopBitmap);
        Public_Utils.aSetBackGround(actDevsetting618PowerstressTop, drawable);
    }

    /**
     * Builds a new adapter on every call and replaces any earlier one, passing the list, type and
     * uuid lists through with null as the last argument, and registers this activity for item
     * clicks.
     */
    public void aConnectionDataWithList(ArrayList<String> adpaterlist, String type, ArrayList<String> uuid) {
        Adapter_Act_DevSetting_618_PowerStress adapter = new Adapter_Act_DevSetting_618_PowerStress(this, adpaterlist, type, uuid, null);
        adapter.setClick(this);
        actDevsetting618PowerstressRecyclerlistview.setAdapter(adapter);
    }

    @OnClick(R.id.public_toolbar_relativelayout_back)
    public void onClick() {
        // Closing the activity leads to onDestroy, which frees the bitmaps.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, when the screen no longer draws, so recycled bitmaps are not
        // drawn again.
        Public_Utils.aRecycle(aBackGroundBitmap);
        Public_Utils.aRecycle(aBackIconBitmap);
        Public_Utils.aRecycle(aToolbarTitleBitmap);
        Public_Utils.aRecycle(aToolbarBg);
        Public_Utils.aRecycle(aBackGroundTopBitmap);

        // The null check and reset keep removeActivity to a single call even if this code runs
        // again.
        if(application != null){
            application.removeActivity(this);
            application = null;
        }

        presenter = null;
        drawable = null;
        if (mydialog != null) {
            mydialog.dismiss();
        }
        mydialog = null;
        // Only asks the runtime to collect garbage; it does not force it to happen.
        System.gc();
    }
}
