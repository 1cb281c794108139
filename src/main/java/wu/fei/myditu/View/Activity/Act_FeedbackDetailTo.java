/*
 * Shows one existing feedback entry whose id, status, type, content and reply arrive as intent
 * extras, and lets the user close it or rate the reply. The status chooses the layout: "未回复" hides
 * the reply section, and "已回复" shows it and turns the confirm button into a rating button. When a
 * replied entry is confirmed, the activity builds a dialog with three rating icons. A shared
 * listener keeps one icon visible and aEvaluationStatus in step with it, and submits the rating
 * through solvedEva. For any other status, confirm calls solved with only the id. Bitmaps decoded
 * for the backgrounds and the activity-list entry are released in onDestroy.
 */
package wu.fei.myditu.View.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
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
import wu.fei.myditu.Presenter.Presenter_FeedBackDetailTo;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.CustomDialogFeedback;
import wu.fei.myditu.View.Custom.Custom_Loading;

public class Act_FeedbackDetailTo extends AutoLayoutActivity {
    Intent intent;
    /**
     * Holds the activity itself. aToastTis and the dialog background lookups use it as their
     * Context.
     */
    private Context aContext;
    //自定义对话框的参数
    CustomDialogFeedback feedbackDialog;
    /**
     * A new builder is created each time the rating dialog opens. initDialogUI and the submit path
     * read views and text back from it.
     */
    CustomDialogFeedback.Builder feedbackDialogBuilder;
    //满意,一般,不满意
    private ImageView aSatisfaction, aGeneral, aNot_satisfied;
    private RelativeLayout aBackGroundBg, aEditBg;
    private Button aBtnPingJia, aBtnBack;
    //评价的等级
    private int aEvaluationStatus = 1;

    private Bitmap aBackground;
    private Presenter_FeedBackDetailTo aPresenter;
    private Public_MyApplication application;

    //传递过来的需要的一些参数
    private int aFeedbackId;
    /**
     * These come straight from string extras, so each is null when its extra is missing.
     */
    private String aStatus, aProbType, aProbContent, aServiceReply;


    //绑定控件
    @BindView(R.id.public_toolbar_toolbar)
    AutoToolbar publicToolbarToolbar;
    @BindView(R.id.public_toolbar_relativelayout_back)
    RelativeLayout publicToolbarRelativelayoutBack;
    @BindView(R.id.public_toolbar_imageview_back)
    ImageView publicToolbarImageviewBack;
    @BindView(R.id.public_toolbar_imageview_title)
    ImageView publicToolbarImageviewTitle;
    @BindView(R.id.public_toolbar_imageview_divider)
    ImageView publicToolbarImageviewDivider;
    @BindView(R.id.act_feed_detail_linearlayout)
    RelativeLayout act_feed_linearlayout;
    @BindView(R.id.top)
    ImageView top;
    @BindView(R.id.dedail_tag)
    LinearLayout dedailTag;
    @BindView(R.id.dedail_tag_content)
    TextView dedailTagContent;
    @BindView(R.id.customer_service_tag)
    LinearLayout customerServiceTag;
    @BindView(R.id.feedback_tag)
    LinearLayout feedbackTag;
    @BindView(R.id.customer_service_tag_content)
    TextView customerServiceTagContent;
    @BindView(R.id.btn_queren)
    Button btnQ;
    @BindView(R.id.btn_quxiao)
    Button btnX;

    /*
    * 自定义加载框
    * drawable
    * */
    Custom_Loading loadingDialog;
    private BitmapDrawable drawable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_feedback_detail_to);
        ButterKnife.bind(this);
        // InitObject must run first because basicSettings reads the extras and the application it
        // stores.
        InitObject();
        InitView();
        basicSettings();
    }

    /**
     * 初始化参数
     */
    private void InitObject() {
        intent = getIntent();
        aContext = this;
        aPresenter = new Presenter_FeedBackDetailTo(this);
        aFeedbackId = intent.getIntExtra("feedbackId", 0);
        aStatus = intent.getStringExtra("status");
        aProbType = intent.getStringExtra("probType");
        aProbContent = intent.getStringExtra("probContent");
        aServiceReply = intent.getStringExtra("serviceReply");
        application = (Public_MyApplication) getApplication();
    }

    /**
     * 设置背景图片
     */
    private void InitView() {
        // Each block decodes a drawable, wraps it and sets it as a view background. The
        // aBackground and drawable fields are overwritten at every step.
        aBackground = Public_Utils.readBitMap(this, R.drawable.icon_back);
        drawable = new BitmapDrawable(getResources(), aBackground);
        Public_Utils.aSetBackGround(publicToolbarImageviewBack, drawable);

        aBackground = Public_Utils.readBitMap(this, R.drawable.feedback_ico);
        drawable = new BitmapDrawable(getResources(), aBackground);
        Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);


        aBackground = Public_Utils.readBitMap(this, R.drawable.backgroud_toolbar);
        drawable = new BitmapDrawable(getResources(), aBackground);
        Public_Utils.aSetBackGround(publicToolbarToolbar, drawable);

        aBackground = Public_Utils.readBitMap(this, R.drawable.background);
        drawable = new BitmapDrawable(getResources(), aBackground);
        Public_Utils.aSetBackGround(act_feed_linearlayout, drawable);

        aBackground = Public_Utils.readBitMap(this, R.drawable.background_message_top);
        drawable = new BitmapDrawable(getResources(), aBackground);
        Public_Utils.aSetBackGround(top, drawable);


        aBackground = Public_Utils.readBitMap(this, R.drawable.background_login_button);
        drawable = new BitmapDrawable(getResources(), aBackground);
        Public_Utils.aSetBackGround(btnQ, drawable);
        Public_Utils.aSetBackGround(btnX, drawable);

    }

    private void basicSettings() {

        // The caller must supply a "status" extra: getStringExtra returns null when it is missing,
        // and equals then throws a NullPointerException. A status other than these two values
        // leaves the buttons and the reply section as the layout defines them.
        if (aStatus.equals("未回复")) {
            customerServiceTag.setVisibility(View.GONE);
            btnQ.setText("已解决");
            btnX.setText("返回");
        } else if (aStatus.equals("已回复")) {
            customerServiceTag.setVisibility(View.VISIBLE);
            btnQ.setText("立即评价");
            btnX.setText("返回");
        }


        // feedbackTagType is bound near the end of the class and filled in here like the other
        // bound views.
        feedbackTagType.setText(aProbType);
        dedailTagContent.setText(aProbContent);
        customerServiceTagContent.setText(aServiceReply);

        // onDestroy removes the activity from the application's list again.
        application.addActivity(this);

    }

    public void aHideLoading() {
        if (aIsShowLoaidng()) {
            loadingDialog.dismiss();
        }
    }

    public boolean aIsShowLoaidng() {
        return loadingDialog == null ? false : loadingDialog.isShowing();
    }

    public void aShowLoading() {
        loadingDialog = new Custom_Loading(this);
        if (!aIsShowLoaidng()) {
            loadingDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.public_toolbar_relativelayout_back, R.id.btn_queren, R.id.btn_quxiao})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.public_toolbar_relativelayout_back:
                finish();
                break;

            case R.id.btn_queren:
                // Only a replied entry opens the rating dialog. Any other status goes straight to
                // solved with just the feedback id.
                if (aStatus.equals("已回复")) {
                    // One listener serves all five dialog views and switches on the clicked view's
                    // id.
                    View.OnClickListener clickListener = new View.OnClickListener() {
                        public void onClick(View v) {
                            switch (v.getId()) {
                                // Each icon case hides all three markers, shows the tapped one and
                                // sets the matching level: 1, 2 or 3.
                                case R.id.aSatisfaction:
                                    clearImageView();
                                    aSatisfaction.setVisibility(View.VISIBLE);
                                    aEvaluationStatus = 1;
                                    break;
                                case R.id.aGeneral:
                                    clearImageView();
                                    aGeneral.setVisibility(View.VISIBLE);
                                    aEvaluationStatus = 2;
                                    break;
                                case R.id.aNot_satisfied:
                                    clearImageView();
                                    aNot_satisfied.setVisibility(View.VISIBLE);
                                    aEvaluationStatus = 3;
                                    break;
                                // The button with the cancel id submits the feedback id, the
                                // dialog's text from aGetTextStr and the current level, then
                                // closes. The button with the confirm id only closes.
                                case R.id.custom_dialog_fire_button_cancel:
                                    aPresenter.solvedEva(aFeedbackId, feedbackDialogBuilder.aGetTextStr(), aEvaluationStatus);
                                    feedbackDialog.dismiss();
                                    break;
                                case R.id.custom_dialog_fire_button_confirm:
                                    feedbackDialog.dismiss();
                                    break;
                            }
                        }
                    };

                    // cancelTouchout(false) is passed to the builder; the dialog and its views are
                    // created again on every tap.
                    feedbackDialogBuilder = new CustomDialogFeedback.Builder(this);
                    feedbackDialog = feedbackDialogBuilder.style(R.style.Theme_AppCompat_Dialog_Alert)
                            .cancelTouchout(false)
                            .view(R.layout.custom_dialog_feed_back_detail)
                            .addViewOnclick(R.id.aSatisfaction, clickListener)
                            .addViewOnclick(R.id.aGeneral, clickListener)
                            .addViewOnclick(R.id.aNot_satisfied, clickListener)
                            .addViewOnclick(R.id.custom_dialog_fire_button_cancel, clickListener)
                            .addViewOnclick(R.id.custom_dialog_fire_button_confirm, clickListener)
                            .build();

                    // Must run after build() and before show(). It pulls the dialog's views from
                    // the builder and resets the selection to level 1, so a reopened dialog does
                    // not keep the previous choice.
                    initDialogUI();

                    feedbackDialog.show();
                } else {
                    aPresenter.solved(aFeedbackId);
                }
                break;

            case R.id.btn_quxiao:
                finish();
                break;
        }


    }

    private void initDialogUI() {
        aSatisfaction = feedbackDialogBuilder.aGetSatisfaction();
        aGeneral = feedbackDialogBuilder.aGetGeneral();
        aNot_satisfied = feedbackDialogBuilder.aGetNotSatisfied();
        aBackGroundBg = feedbackDialogBuilder.aGetBackGg();
        aEditBg = feedbackDialogBuilder.aGetEditBg();
        aBtnPingJia = feedbackDialogBuilder.aGetBtnPingJia();
        aBtnBack = feedbackDialogBuilder.aGetBtnBack();

        // Hides all three markers before showing the default. The shown icon therefore always
        // matches aEvaluationStatus, here and in every listener case.
        clearImageView();
        //设置默认为满意
        aSatisfaction.setVisibility(View.VISIBLE);
        aEvaluationStatus = 1;

        // These backgrounds come from ContextCompat.getDrawable rather than from decoded bitmaps,
        // so aBackground and onDestroy's recycle do not cover them.
        Public_Utils.aSetBackGround(aBackGroundBg, ContextCompat.getDrawable(aContext, R.drawable.bg_fire_new));
        Public_Utils.aSetBackGround(aBtnPingJia, ContextCompat.getDrawable(aContext, R.drawable.background_login_button));
        Public_Utils.aSetBackGround(aBtnBack, ContextCompat.getDrawable(aContext, R.drawable.background_login_button));
        Public_Utils.aSetBackGround(aEditBg, ContextCompat.getDrawable(aContext, R.drawable.a_edit_bg));
    }

    /**
     * Requires initDialogUI to have assigned the three icon fields; before the dialog is first
     * built they are null.
     */
    private void clearImageView() {
        aSatisfaction.setVisibility(View.GONE);
        aGeneral.setVisibility(View.GONE);
        aNot_satisfied.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // aBackground holds only the last bitmap decoded in InitView, the button background.
        Public_Utils.aRecycle(aBackground); //清除Bitmap的像素
        if (application != null) { //从活动列表中移除
            application.removeActivity(this);
            application = null;
        }
        drawable = null;

        System.gc();

    }

    /**
     * Bound by ButterKnife like the fields above, even though it is declared after the methods.
     * basicSettings fills it with the problem type.
     */
    @BindView(R.id.feedback_tag_content)
    TextView feedbackTagType;

    public void aToastTis(String name) {
        BToast.showText(aContext, name);
    }
}
