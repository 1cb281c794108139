/*
 * Screen for resetting a forgotten password. It binds its views with ButterKnife and paints them
 * with bitmaps read when it is created. It hands the submit and SMS-code actions to a presenter
 * built at the end of onCreate. The presenter can read the entered phone number, code and
 * passwords through the getter methods, and can change the SMS button through the enable, disable
 * and text setters. onClick checks the input first, so the presenter's commit and SMS request run
 * only once the fields pass, and onDestroy recycles every bitmap that aInitBackGround loaded.
 */
package wu.fei.myditu.View.Activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.autolayout.AutoLayoutActivity;

import java.util.regex.Pattern;

import wu.fei.myditu.Other.Public_Class.Blowfish;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Presenter.Presenter_Act_ForgetPassword;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.Custom_Loading_Center;
import wu.fei.myditu.View.Interface.Int_Act_ForgetPassword_View;

public class Act_ForgetPassword extends AutoLayoutActivity implements Int_Act_ForgetPassword_View {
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
    @BindView(R.id.act_sign_username)
    TextView actSignUsername;
    @BindView(R.id.act_sign_edittext_username)
    EditText actSignEdittextUsername;
    @BindView(R.id.act_sign_smscode)
    TextView actSignSmscode;
    @BindView(R.id.act_sign_edittext_smdcode)
    EditText actSignEdittextSmdcode;
    @BindView(R.id.act_sign_button_smscode)
    Button actSignButtonSmscode;
    @BindView(R.id.act_sign_password)
    TextView actSignPassword;
    @BindView(R.id.act_sign_edittext_password)
    EditText actSignEdittextPassword;
    @BindView(R.id.act_sign_retry_password)
    TextView actSignRetryPassword;
    @BindView(R.id.act_sign_edittext_retry_password)
    EditText actSignEdittextRetryPassword;
    @BindView(R.id.act_sign_button_sign)
    Button actSignButtonSign;
    @BindView(R.id.act_changepassword_layout)
    LinearLayout actChangepasswordLayout;
    @BindView(R.id.act_forgetpassword_top)
    ImageView actForgetpasswordTop;
    @BindView(R.id.act_forgetpassword_linearlayout)
    LinearLayout actForgetpasswordLinearlayout;
    /**
     * Created last in onCreate and set to null in onDestroy; the SMS branch of onClick checks it
     * for null before use.
     */
    Presenter_Act_ForgetPassword presenter;

    /**
     * Each bitmap is kept in a field so onDestroy can recycle it; aInitBackGround fills all seven.
     */
    private Bitmap centerImageBitmap;
    private Bitmap iconBackBitmap;
    private Bitmap aBackGroundBitmap;
    private Bitmap aBackBitmap;
    private Bitmap aDividerBitmap;
    private Bitmap aLoginBitmap;
    private Bitmap aTopBitmap;
    /**
     * Reused for every bitmap in turn, so after aInitBackGround it refers only to the last
     * drawable built.
     */
    private BitmapDrawable drawable;

    /**
     * Replaced by a new dialog on each aShowLoadingProgress call; aHidelLoading dismisses only the
     * latest one.
     */
    private Custom_Loading_Center mydialog;
    private Public_MyApplication application;

    /**
     * Static, so each new instance's onCreate replaces it for every reader of the class.
     */
    public static Blowfish encryptUtils;
    /**
     * 验证手机号的正则表达式
     */
    public static final String REGEX_MOBILE = "^1[0-9]{10}$";
    /**
     * Six to sixteen ASCII letters or digits; isPassword matches the same pattern written inline.
     */
    public static final String REGEX_PASSWORD = "^[a-zA-Z0-9]{6,16}$";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_forgetpassword);
        // Must follow setContentView, because ButterKnife looks the views up in the inflated
        // layout, and aInitBackGround then needs those bound fields.
        ButterKnife.bind(this);
        application = (Public_MyApplication) getApplication();
        // Registers this screen with the application; onDestroy removes it again.
        application.addActivity(this);

        aInitBackGround();

        encryptUtils=new Blowfish();
        // If setKey throws a NullPointerException, it is only logged and onCreate goes on to build
        // the presenter.
        try {
            encryptUtils.setKey(Public_Utils.aEncryKey);
        } catch (NullPointerException e) {
            L.e("CrashHandler密匙空指针: ");
        }
        // Built only after the views are bound and the cipher is set up.
        presenter = new Presenter_Act_ForgetPassword(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once recycled, these bitmaps must not be drawn again by the drawables that wrap them.
        Public_Utils.aRecycle(centerImageBitmap);
        Public_Utils.aRecycle(iconBackBitmap);
        Public_Utils.aRecycle(aBackGroundBitmap);
        Public_Utils.aRecycle(aBackBitmap);
        Public_Utils.aRecycle(aLoginBitmap);
        Public_Utils.aRecycle(aDividerBitmap);
        Public_Utils.aRecycle(aTopBitmap);

        presenter = null;
        drawable = null;

        if (application != null) {
            application.removeActivity(this);
            application = null;
        }
        System.gc();
    }

    /**
     * 设置背景图
     */
    public void aInitBackGround() {

        // Each step reads one resource into a bitmap field, wraps it in a new BitmapDrawable and
        // sets it as one view's background.
        centerImageBitmap = Public_Utils.readBitMap(this, R.drawable.texticon_changepassword);
        drawable = new BitmapDrawable(getResources(), centerImageBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);

        iconBackBitmap = Public_Utils.readBitMap(this, R.drawable.icon_back);
        drawable = new BitmapDrawable(getResources(), iconBackBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewBack, drawable);

        aBackGroundBitmap = Public_Utils.readBitMap(this, R.drawable.backgroud_toolbar);
        drawable = new BitmapDrawable(getResources(), aBackGroundBitmap);
        Public_Utils.aSetBackGround(publicToolbarToolbar, drawable);

        aBackBitmap = Public_Utils.readBitMap(this, R.drawable.background);
        drawable = new BitmapDrawable(getResources(), aBackBitmap);
        Public_Utils.aSetBackGround(actChangepasswordLayout, drawable);
        // The same drawable object backs both layouts, so they share one bitmap and one drawable
        // state.
        Public_Utils.aSetBackGround(actForgetpasswordLinearlayout, drawable);

        aLoginBitmap = Public_Utils.readBitMap(this, R.drawable.background_login_button);
        drawable = new BitmapDrawable(getResources(), aLoginBitmap);
        Public_Utils.aSetBackGround(actSignButtonSign, drawable);

        aDividerBitmap = Public_Utils.readBitMap(this, R.drawable.dividerbackground);
        drawable = new BitmapDrawable(getResources(), aDividerBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewDivider, drawable);

        aTopBitmap = Public_Utils.readBitMap(this, R.drawable.background_message_top);
        drawable = new BitmapDrawable(getResources(), aTopBitmap);
        Public_Utils.aSetBackGround(actForgetpasswordTop, drawable);
    }

    /**
     * 获取输入的手机号
     */
    @Override
    public String aGetPhoneNumber() {
        // Trimmed, so input made only of spaces comes back as "" and fails the empty checks in
        // onClick.
        return actSignEdittextUsername.getText().toString().trim();
    }

    /**
     * 获取验证码
     */
    @Override
    public String aGetVerifyCode() {
        return actSignEdittextSmdcode.getText().toString().trim();
    }

    /**
     * 获取输入的密码
     */
    @Override
    public String aGetPassword() {
        return actSignEdittextPassword.getText().toString().trim();
    }

    /**
     * 获取确认密码
     */
    @Override
    public String aGetConfirmPassword() {
        return actSignEdittextRetryPassword.getText().toString().trim();
    }

    /**
     * 设置发送验证码的按键为可用
     */
    @Override
    public void aSetSendSmsCodeAble() {
        // Clickability and alpha change together: alpha 1 marks the active state, and 0.5 marks
        // the state set by aSetSendSmsCodeUnable.
        actSignButtonSmscode.setClickable(true);
        actSignButtonSmscode.setAlpha(1);
    }

    /**
     * 设置发送验证码的按键为不可用
     */
    @Override
    public void aSetSendSmsCodeUnable() {
        // Only clickability changes; half alpha is what shows the user the button is off.
        actSignButtonSmscode.setClickable(false);
        actSignButtonSmscode.setAlpha(0.5f);
    }

    /**
     * 显示加载进度条
     */
    public void aShowLoadingProgress() {
        mydialog = new Custom_Loading_Center(this);
        mydialog.show();// 显示
    }

    /**
     * 隐藏进度
     */
    public void aHidelLoading() {
        // Dismisses the dialog from the most recent aShowLoadingProgress, which must have run
        // first.
        mydialog.dismiss();
    }

    /**
     * 设置倒计数的时间
     */
    @Override
    public void aSetSmsTime(String time) {
        // Replaces the SMS button's label with the given text, for example a countdown value from
        // the caller.
        actSignButtonSmscode.setText(time);
    }

    @OnClick({R.id.act_sign_button_sign, R.id.public_toolbar_relativelayout_back, R.id.act_sign_button_smscode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.public_toolbar_relativelayout_back:
                finish();
                break;
            case R.id.act_sign_button_sign:
                // The checks run in order and stop at the first failure, so only one toast
                // appears. For example, with both the code and the password empty, only the code
                // message shows. For 123456 typed twice, every check passes and aCommit runs; for
                // 1234567 the length check stops it.
                if (aGetPhoneNumber().equals("")) {
                    BToast.showText(this, "手机号不能为空");
                } else if (aGetVerifyCode().equals("")) {
                    BToast.showText(this, "验证码不能为空");
                } else if (aGetPassword().equals("")) {
                    BToast.showText(this, "密码不能为空");
                } else if (aGetConfirmPassword().equals("")) {
                    BToast.showText(this, "密码不能为空");
                } else if (aGetPassword().length() != 6) {
                    BToast.showText(this, "密码只能为6位纯数字");
                } else if (aGetConfirmPassword().length() != 6) {
                    BToast.showText(this, "密码只能为6位纯数字");
                } else if (!aGetConfirmPassword().equals(aGetPassword())) {
                    BToast.showText(this, "两次输入的密码要相同");
                } else if (!isPassword(aGetConfirmPassword())) {
                        BToast.showText(this, "密码中包含非法字符");
                } else {
                        presenter.aCommit();
                }
                break;
            case R.id.act_sign_button_smscode:
                // Only a non-empty number that matches isMobile reaches the presenter. For
                // example, 1380000000 has ten digits and gets the wrong-number toast.
                if (aGetPhoneNumber().equals("")) {
                    BToast.showText(this, "手机号不能为空");
                } else if (isMobile(aGetPhoneNumber())) {
                    if (presenter != null) {
                        presenter.aRequestSMS();

                    }
                } else {
                    BToast.showText(this, "请输入正确的手机号码");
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

    /**
     * 验证手机格式
     */
    public static boolean isMobile(String number) {
        String num = "^1[0-9]{10}$";//第一位为数字1，后面是10位0～9的数字
        // Pattern.matches compiles the pattern on each call and must match the whole string;
        // callers pass trimmed text.
        return Pattern.matches(num, number);
    }

    public static boolean isPassword(String number) {
        String num = "^[a-zA-Z0-9]{6,16}$";
        return Pattern.matches(num, number);
    }


}
