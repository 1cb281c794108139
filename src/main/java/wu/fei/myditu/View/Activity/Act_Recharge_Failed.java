/*
 * Shows a static recharge-failed screen. Its only action is the toolbar back button, which
 * finishes the activity. It decodes three bitmaps for its backgrounds on create and recycles them
 * on destroy.
 */
package wu.fei.myditu.View.Activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class Act_Recharge_Failed extends AutoLayoutActivity {

    //控件
    @BindView(R.id.act_recharge_failed_linearlayout)
    LinearLayout actRechargeFailedLinearlayout;
    @BindView(R.id.public_toolbar_imageview_back)
    ImageView publicToolbarImageviewBack;
    @BindView(R.id.public_toolbar_relativelayout_back)
    RelativeLayout publicToolbarRelativelayoutBack;
    @BindView(R.id.public_toolbar_imageview_title)
    ImageView publicToolbarImageviewTitle;
    @BindView(R.id.public_toolbar_imageview_divider)
    ImageView publicToolbarImageviewDivider;
    @BindView(R.id.public_toolbar_toolbar)
    AutoToolbar publicToolbarToolbar;


    /**
     * Registers in onCreate and unregisters in onDestroy, so the application's activity list holds
     * this screen only while it is alive.
     */
    private Public_MyApplication application;//管理当前的activity
    //变量
    private Bitmap iconBackBitmap;
    private Bitmap aBackGroundBitmap;
    private Bitmap aBitmap;

    private BitmapDrawable drawable;//背景

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_recharge_failed);
        ButterKnife.bind(this);
        application = (Public_MyApplication) getApplication();
        application.addActivity(this);
        // The single drawable field is reused for each of the three backgrounds; the Bitmap fields
        // are kept so onDestroy can recycle them.
        iconBackBitmap = Public_Utils.readBitMap(this, R.drawable.icon_back);
        drawable = new BitmapDrawable(getResources(), iconBackBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewBack,drawable);
        aBackGroundBitmap = Public_Utils.readBitMap(this, R.drawable.backgroud_toolbar);
        drawable = new BitmapDrawable(getResources(), aBackGroundBitmap);
        Public_Utils.aSetBackGround(publicToolbarToolbar,drawable);
        aBitmap = Public_Utils.readBitMap(this, R.drawable.background);
        drawable = new BitmapDrawable(getResources(), aBitmap);
        Public_Utils.aSetBackGround(actRechargeFailedLinearlayout,drawable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles each decoded bitmap after super.onDestroy, once the views that use them are
        // being torn down.
        Public_Utils.aRecycle(iconBackBitmap);
        Public_Utils.aRecycle(aBackGroundBitmap);
        Public_Utils.aRecycle(aBitmap);
        if (application != null) {
            application.removeActivity(this);
            application = null;
        }
        System.gc();
    }

    /**
     * Adds nothing to the default resume and pause behaviour.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }




    /**
     * Bound only to the back layout; closing returns to whatever screen started this one.
     */
    @OnClick(R.id.public_toolbar_relativelayout_back)
    public void onClick() {
        finish();
    }
}
