/*
 * Runs the sign-up screen. It binds its views, paints the toolbar, header, backgrounds and sign
 * button from bitmaps it decodes itself, and hands the entered phone number, SMS code and
 * passwords to a Presenter_Act_Sign through the Int_Act_Sign_View getters. Taps on the SMS and
 * sign buttons are checked locally before the presenter is asked to request a code or to sign up.
 * The presenter in turn drives the SMS button's enabled state and label through the setter
 * methods. onCreate registers the activity with the application and sets a static Blowfish key;
 * onDestroy unregisters it, recycles the bitmaps and drops the presenter.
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
import wu.fei.myditu.Presenter.Presenter_Act_Sign;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.Custom_Loading_Center;
import wu.fei.myditu.View.Interface.Int_Act_Sign_View;

public class Act_Sign extends AutoLayoutActivity implements Int_Act_Sign_View {

    /**
     * Created at the end of onCreate and set to null in onDestroy.
     */
    Presenter_Act_Sign presenter;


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
    @BindView(R.id.act_sign_edittext_username)
    EditText actSignEdittextUsername;
    @BindView(R.id.act_sign_username)
    TextView actSignUsername;
    @BindView(R.id.act_sign_edittext_smdcode)
    EditText actSignEdittextSmdcode;
    @BindView(R.id.act_sign_smscode)
    TextView actSignSmscode;
    @BindView(R.id.act_sign_button_smscode)
    Button actSignButtonSmscode;
    @BindView(R.id.act_sign_linearlayout)
    LinearLayout actSignLinearlayout;

    @BindView(R.id.act_sign_button_sign)
    Button actSignButtonSign;
    @BindView(R.id.act_changepassword_layout)
    LinearLayout actChangepasswordLayout;
    @BindView(R.id.act_forgetpassword_top)
    ImageView actForgetpasswordTop;
    @BindView(R.id.act_sign_password)
    TextView actSignPassword;
    @BindView(R.id.act_sign_edittext_password)
    EditText actSignEdittextPassword;
    @BindView(R.id.act_sign_retry_password)
    TextView actSignRetryPassword;
    @BindView(R.id.act_sign_edittext_retry_password)
    EditText actSignEdittextRetryPassword;
 

    //加密算法
    public static Blowfish encryptUtils;

    /** 手机号正则表达式 */
    public static final String REGEX_MOBILE = "^1[0-9]{10}$";
    /** 密码正则表达式 */
    public static final String REGEX_PASSWORD = "^[a-zA-Z0-9]{6,16}$";

    //app
    private Public_MyApplication application;

    //等待框
    private Custom_Loading_Center mydialog;

    //资源
    private Bitmap iconBackBitmap;
    /**
     * Each bitmap is kept in a field only so onDestroy can recycle it once the views no longer
     * need it.
     */
    private Bitmap centerImageBitmap;
    /**
     * Reused for every bitmap in aInitBackGround, so after that method it refers only to the last
     * drawable; the views keep their own references.
     */
    private BitmapDrawable drawable;
    private Bitmap aBackGroundBitmap;
    private Bitmap aLoginBitmap;
    private Bitmap aDividerBitmap;
    private Bitmap aTopBitmap;
    private Bitmap aBackBitmap;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Recycles each bitmap decoded in aInitBackGround; this runs after super.onDestroy, when
        // the screen is being torn down.
        Public_Utils.aRecycle(iconBackBitmap);
        Public_Utils.aRecycle(centerImageBitmap);
        Public_Utils.aRecycle(aBackGroundBitmap);
        Public_Utils.aRecycle(aLoginBitmap);
        Public_Utils.aRecycle(aDividerBitmap);
        Public_Utils.aRecycle(aTopBitmap);
        Public_Utils.aRecycle(aBackBitmap);

        // application is set in onCreate; the null check and reset make a repeated removal
        // impossible.
        if (application != null) {
            application.removeActivity(this);
            application = null;
        }


        presenter = null;
        // Only asks the runtime for a collection after the bitmaps and references above are
        // released; it does not force one.
        System.gc();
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because binding looks up the ids
        // inside it.
        setContentView(R.layout.act_sign);
        ButterKnife.bind(this);
        // The cast requires the app's Application class to be Public_MyApplication, otherwise this
        // line throws ClassCastException.
        application = (Public_MyApplication) getApplication();
        application.addActivity(this);
        // Must come after bind, since it sets backgrounds on the bound views.
        aInitBackGround();

        // The static field is replaced each time this activity is created. If setKey throws a
        // NullPointerException, it is only logged and the activity continues with that instance.
        encryptUtils = new Blowfish();
        try {
            encryptUtils.setKey(Public_Utils.aEncryKey);
        } catch (NullPointerException e) {
            L.e("CrashHandler密匙空指针: ");
        }
        presenter = new Presenter_Act_Sign(this);
    }

    /**
     * For each target view, decodes a drawable resource with readBitMap, wraps it in a
     * BitmapDrawable using this activity's resources, and sets it as the background.
     */
    public void aInitBackGround() {
        //标题
        centerImageBitmap = Public_Utils.readBitMap(this, R.drawable.texticon_sign);
        drawable = new BitmapDrawable(getResources(), centerImageBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);
        //后退
        iconBackBitmap = Public_Utils.readBitMap(this, R.drawable.icon_back);
        drawable = new BitmapDrawable(getResources(), iconBackBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewBack, drawable);
        //工具栏背景
        aBackGroundBitmap = Public_Utils.readBitMap(this, R.drawable.backgroud_toolbar);
        drawable = new BitmapDrawable(getResources(), aBackGroundBitmap);
        Public_Utils.aSetBackGround(publicToolbarToolbar, drawable);

        aTopBitmap = Public_Utils.readBitMap(this, R.drawable.background_message_top);
        drawable = new BitmapDrawable(getResources(), aTopBitmap);
        Public_Utils.aSetBackGround(actForgetpasswordTop, drawable);

        //背景
        aBackBitmap = Public_Utils.readBitMap(this, R.drawable.background);
        drawable = new BitmapDrawable(getResources(), aBackBitmap);
        // One drawable backs both layouts, so a single decoded bitmap is shared by two views.
        Public_Utils.aSetBackGround(actChangepasswordLayout, drawable);
        Public_Utils.aSetBackGround(actSignLinearlayout, drawable);

        //background_login_button
        aLoginBitmap = Public_Utils.readBitMap(this, R.drawable.background_login_button);
        drawable = new BitmapDrawable(getResources(), aLoginBitmap);
        Public_Utils.aSetBackGround(actSignButtonSign, drawable);


        //dividerbackground
        aDividerBitmap = Public_Utils.readBitMap(this, R.drawable.dividerbackground);
        drawable = new BitmapDrawable(getResources(), aDividerBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewDivider, drawable);
    }

    @Override
    public String aGetPhoneNumber() {
        // The getters trim their text, so input of only spaces counts as empty in the onClick
        // checks.
        return actSignEdittextUsername.getText().toString().trim();
    }

    @Override
    public String aGetVerifyCode() {
        return actSignEdittextSmdcode.getText().toString().trim();
    }

    @Override
    public String aGetPassword() {
        return actSignEdittextPassword.getText().toString().trim();
    }

    @Override
    public String aGetConfirmPassword() {
        return actSignEdittextRetryPassword.getText().toString().trim();
    }

    public void aShowLoadingProgress(String aTitle, boolean aOnBack, boolean aOnTouch) {
        // Each call makes a new dialog and overwrites the reference, so aHidelLoading dismisses
        // only the most recent one.
        mydialog = new Custom_Loading_Center(this);
        mydialog.show();
    }

    public void aHidelLoading() {
        mydialog.dismiss();
    }

    @Override
    public void aSetSendSmsCodeAble() {
        // Clickable controls whether taps get through; alpha 1.0 versus 0.5 is only the visual cue
        // for that state.
        actSignButtonSmscode.setClickable(true);
        actSignButtonSmscode.setAlpha(1.0f);
    }

    @Override
    public void aSetSendSmsCodeUnable() {
        actSignButtonSmscode.setClickable(false);
        actSignButtonSmscode.setAlpha(0.5f);
    }

    @Override
    public void aSetSmsTime(String aString) {
        // The given text replaces the SMS button's label.
        actSignButtonSmscode.setText(aString);
    }


    @OnClick({R.id.act_sign_button_sign, R.id.public_toolbar_relativelayout_back, R.id.act_sign_button_smscode})
    public void onClick(View view) {
        // One handler serves three views, so the branch is chosen by the id of the view that was
        // tapped.
        switch (view.getId()) {
            case R.id.public_toolbar_relativelayout_back:
                finish();
                break;
            case R.id.act_sign_button_smscode:
                // A request goes to the presenter only for a non-empty number matching
                // REGEX_MOBILE. For example, 1 followed by ten digits passes, while a 10-digit
                // number or one starting with 2 is rejected.
                if (aGetPhoneNumber().equals("")) {
                    BToast.showText(this, "手机号不能为空");
                } else if (!isMobile(aGetPhoneNumber())) {
                    BToast.showText(this, "手机号不能为空");
                } else {
                    if (presenter != null) {
                        presenter.aRequestSMS();
                    }
                }
                break;
            case R.id.act_sign_button_sign:
                // The checks run in order; the first one that fails shows its toast and stops, and
                // presenter.aSign runs only when all of them pass.
                if (aGetPhoneNumber().equals("")) {
                    BToast.showText(this, "手机号不能为空");
                } else if (aGetVerifyCode().equals("")) {
                    BToast.showText(this, "短信验证码不能为空");
                } else if (aGetPassword().equals("")) {
                    BToast.showText(this, "密码不能为空");
                } else if (aGetConfirmPassword().equals("")) {
                    BToast.showText(this, "确认密码不能为空");
                } else if (!aGetConfirmPassword().equals(aGetPassword())) {
                    BToast.showText(this, "两次输入的密码要相同");
                } else if (aGetPassword().length() != 6) {
                    BToast.showText(this, "密码只能为6位纯数字");
                } else {
                    presenter.aSign();
                }
                break;

            default:
                break;
        }
    }


    /**
     * 验证手机格式
     */
    public static boolean isMobile(String number) {
        // Pattern.matches must match the whole string; this pattern means exactly 11 digits with
        // the first being 1, so "1" plus ten digits is true and any letter or space makes it
        // false.
        return Pattern.matches(REGEX_MOBILE, number);
    }

    /**
     * 验证密码格式
     */
    public static boolean isPassword(String password) {
        // The whole string must be 6 to 16 ASCII letters or digits. For example, "abc123" is true,
        // while "abc 12" (contains a space) or "abc12" (only 5 characters) is false.
        return Pattern.matches(REGEX_PASSWORD, password);
    }
}
