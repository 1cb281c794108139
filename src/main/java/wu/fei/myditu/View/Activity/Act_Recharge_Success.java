/*
 * Shows the result of a completed recharge. onCreate inflates the layout, binds the views,
 * registers with the application object and creates a presenter for this screen. It then sets
 * three backgrounds from decoded bitmaps and fills the date, time, type and amount fields from
 * Intent extras. The view-interface methods let other code overwrite those same text fields later.
 * onDestroy recycles the three bitmaps and deregisters from the application, so those fields must
 * stay set for the activity's whole lifetime.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.autolayout.AutoLayoutActivity;

import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Presenter.Presenter_Act_Recharge_Success;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;
import wu.fei.myditu.View.Interface.Int_Act_Recharge_Success_View;

public class Act_Recharge_Success extends AutoLayoutActivity implements Int_Act_Recharge_Success_View {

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
    @BindView(R.id.act_recharge_result_value)
    TextView actRechargeValue;
    @BindView(R.id.act_recharge_day_value)
    TextView actRechargeDayValue;
    @BindView(R.id.act_recharge_type_value)
    TextView actRechargeTypeValue;
    @BindView(R.id.act_recharge_money_value)
    TextView actRechargeMoneyValue;
    @BindView(R.id.act_recharge_time_value)
    TextView actRechargeTimeValue;
    @BindView(R.id.act_recharge_success_layout)
    LinearLayout actRechargeSuccessLayout;

    /**
     * Created after ButterKnife.bind, so if it calls back into the aChange methods, the text
     * fields they write to are already set.
     */
    Presenter_Act_Recharge_Success presenter;

    private Public_MyApplication application;

    /**
     * Reused for all three backgrounds, so after onCreate it refers only to the last one; the
     * bitmaps themselves are kept in separate fields.
     */
    private BitmapDrawable drawable;

    /**
     * These are fields rather than locals because onDestroy must reach them to recycle what
     * onCreate decoded.
     */
    private Bitmap iconBackBitmap;
    private Bitmap aBackGroundBitmap;
    private Bitmap aBitmap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before ButterKnife.bind, which looks up every @BindView
        // id in this layout and throws if any is missing.
        setContentView(R.layout.act_recharge_success);

        ButterKnife.bind(this);

        application = (Public_MyApplication) getApplication();
        // Registered here and removed in onDestroy; the two calls must stay paired so the
        // application does not keep a reference to a destroyed screen.
        application.addActivity(this);

        presenter = new Presenter_Act_Recharge_Success(this);

        iconBackBitmap = Public_Utils.readBitMap(this,R.drawable.icon_back);
        drawable = new BitmapDrawable(getResources(),iconBackBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewBack,drawable);

        aBackGroundBitmap = Public_Utils.readBitMap(this,R.drawable.backgroud_toolbar);
        drawable = new BitmapDrawable(getResources(),aBackGroundBitmap);
        Public_Utils.aSetBackGround(publicToolbarToolbar,drawable);

        aBitmap = Public_Utils.readBitMap(this,R.drawable.background);
        drawable = new BitmapDrawable(getResources(),aBitmap);
        Public_Utils.aSetBackGround(actRechargeSuccessLayout,drawable);

        // Each extra is read by key; a missing key gives null, and TextView shows null text as
        // empty, so that field is left blank.
        Intent aIntent = getIntent();
        String aDate = aIntent.getStringExtra("date");
        String aTime = aIntent.getStringExtra("time");
        String aType = aIntent.getStringExtra("type");
        String aMoney = aIntent.getStringExtra("money");

        actRechargeDayValue.setText(aDate);
        actRechargeTimeValue.setText(aTime);
        actRechargeTypeValue.setText(aType);
        actRechargeMoneyValue.setText(aMoney);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The bitmaps are recycled here because this activity decoded them in onCreate; the views
        // holding their drawables must not redraw after this point.
        Public_Utils.aRecycle(iconBackBitmap);
        Public_Utils.aRecycle(aBackGroundBitmap);
        Public_Utils.aRecycle(aBitmap);


        // The null check and the reset make a repeated teardown harmless and drop this screen's
        // hold on the application object.
        if (application != null){
            application.removeActivity(this);
            application = null;
        }
        System.gc();
    }

    @OnClick(R.id.public_toolbar_relativelayout_back)
    public void onClick(View view) {
        // Only the back area is bound to this handler, and a tap on it closes the screen with
        // finish.
        switch (view.getId()){
            case R.id.public_toolbar_relativelayout_back:
                finish();
                break;
        }
    }

    @Override
    public void aChanegToolbarTitle() {

    }

    @Override
    public void aChangeRechargeStatusValue() {
        // Writes a fixed status literal and ignores any value from the caller.
        actRechargeValue.setText("成功");
    }

    @Override
    public void aChangeRechargeDateValue(String retStr) {
        actRechargeDayValue.setText(retStr);
    }

    @Override
    public void aChangeRechaegeTimeValue(String retStr) {
        actRechargeTimeValue.setText(retStr);
    }

    @Override
    public void aChangeRechargeTypeValue(String retStr) {
        actRechargeTypeValue.setText(retStr);
    }

    @Override
    public void aChargeRechargeMoneyValue(String retStr) {
        actRechargeMoneyValue.setText(retStr);
    }
}
