/*
 * Lets the user change the account's phone number. The screen collects the old number, a new
 * number and an SMS code, checks them locally, and then passes the SMS request or the final submit
 * to Presenter_Act_ModifyPhone. The presenter gets this activity as its Int_Act_ModifyPhone_View.
 * The getters here supply the trimmed inputs, and the setters control the SMS button's state and
 * label and the loading dialog. onCreate must bind the views before drawing the backgrounds, and
 * it builds the presenter last. onDestroy recycles every bitmap loaded for the backgrounds and
 * unregisters the activity from the application.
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
import wu.fei.myditu.Presenter.Presenter_Act_ModifyPhone;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.Custom_Loading_Center;
import wu.fei.myditu.View.Interface.Int_Act_ModifyPhone_View;

/**
 * 修改手机号的活动页面
 */
public class Act_ModifyPhone extends AutoLayoutActivity implements Int_Act_ModifyPhone_View {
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
    @BindView(R.id.act_sign_phone)
    TextView actSignPhone;
    @BindView(R.id.act_sign_edittext_new_phone)
    EditText actSignEdittextNewPhone;
    @BindView(R.id.act_sign_button_sign)
    Button actSignButtonSign;
    @BindView(R.id.act_changepassword_layout)
    LinearLayout actChangepasswordLayout;
    @BindView(R.id.act_forgetpassword_top)
    ImageView actForgetpasswordTop;
    @BindView(R.id.act_forgetpassword_linearlayout)
    LinearLayout actForgetpasswordLinearlayout;
    /**
     * Each decoded bitmap is kept in its own field so that onDestroy can pass it to
     * Public_Utils.aRecycle. The single drawable field is overwritten for every image.
     */
    private Bitmap iconBackBitmap, centerImageBitmap, aBackGroundBitmap, aBackBitmap, aLoginBitmap, aDividerBitmap, aTopBitmap;
    /**
     * This field is public and static, so each new instance of this screen replaces it with a
     * fresh Blowfish keyed in onCreate.
     */
    public static Blowfish encryptUtils;
    private BitmapDrawable drawable;
    /**
     * Holds only the dialog from the most recent aShowLoadingProgress call. That is the one
     * aHidelLoading dismisses.
     */
    private Custom_Loading_Center mydialog;
    /**
     * Created at the end of onCreate and set to null in onDestroy.
     */
    Presenter_Act_ModifyPhone presenter;
    private Public_MyApplication application;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mondify_phone);
        // Binding must come before aInitBackGround, because that method sets backgrounds on the
        // bound view fields.
        ButterKnife.bind(this);
        application = (Public_MyApplication) this.getApplication();
        // Paired with removeActivity in onDestroy.
        application.addActivity(this);
        aInitBackGround();
        encryptUtils = new Blowfish();
        // A NullPointerException while setting the key is only logged, so onCreate still goes on
        // to create the presenter.
        try {
            encryptUtils.setKey(Public_Utils.aEncryKey);
        } catch (NullPointerException e) {
            L.e("CrashHandler密匙空指针: ");
        }

        presenter = new Presenter_Act_ModifyPhone(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
     * For each image, the bitmap is decoded with Public_Utils.readBitMap, wrapped in a
     * BitmapDrawable and applied with Public_Utils.aSetBackGround. The page background drawable is
     * applied to two layouts, so one drawable instance backs both.
     */
    public void aInitBackGround() {
        // toolbar中间的文本图标(修改手机号)
        centerImageBitmap = Public_Utils.readBitMap(this, R.drawable.modify_phone);
        drawable = new BitmapDrawable(getResources(), centerImageBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);
        // toolbar的返回图标
        iconBackBitmap = Public_Utils.readBitMap(this, R.drawable.icon_back);
        drawable = new BitmapDrawable(getResources(), iconBackBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewBack, drawable);
        // toolBar
        aBackGroundBitmap = Public_Utils.readBitMap(this, R.drawable.backgroud_toolbar);
        drawable = new BitmapDrawable(getResources(), aBackGroundBitmap);
        Public_Utils.aSetBackGround(publicToolbarToolbar, drawable);
        // 背景图片
        aBackBitmap = Public_Utils.readBitMap(this, R.drawable.background);
        drawable = new BitmapDrawable(getResources(), aBackBitmap);
        Public_Utils.aSetBackGround(actChangepasswordLayout, drawable);
        Public_Utils.aSetBackGround(actForgetpasswordLinearlayout, drawable);

        //登陆按钮图片
        aLoginBitmap = Public_Utils.readBitMap(this, R.drawable.background_login_button);
        drawable = new BitmapDrawable(getResources(), aLoginBitmap);
        Public_Utils.aSetBackGround(actSignButtonSign, drawable);
        // toolbar上面的分割线图片
        aDividerBitmap = Public_Utils.readBitMap(this, R.drawable.dividerbackground);
        drawable = new BitmapDrawable(getResources(), aDividerBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewDivider, drawable);
        // 顶部的消息图标
        aTopBitmap = Public_Utils.readBitMap(this, R.drawable.background_message_top);
        drawable = new BitmapDrawable(getResources(), aTopBitmap);
        Public_Utils.aSetBackGround(actForgetpasswordTop, drawable);

    }

    @Override
    public String aGetPhoneNumber() {
        // The value is trimmed, so " 13812345678 " reaches the validator as "13812345678". An
        // empty field yields "", which the click checks test for.
        return this.actSignEdittextUsername.getText().toString().trim();
    }

    @Override
    public String aGetPhoneNewNumber() {
        return this.actSignEdittextNewPhone.getText().toString().trim();
    }

    @Override
    public String aGetVerifyCode() {
        return actSignEdittextSmdcode.getText().toString().trim();
    }

    @Override
    public void aSetSendSmsCodeAble() {
        // Clickable state and alpha change together: full opacity means taps are accepted, and 0.5
        // means they are ignored.
        this.actSignButtonSmscode.setClickable(true);
        actSignButtonSmscode.setAlpha(1.0f);
    }

    @Override
    public void aSetSendSmsCodeUnable() {
        this.actSignButtonSmscode.setClickable(false);
        actSignButtonSmscode.setAlpha(0.5f);
    }

    /**
     * Creates a new dialog on every call and keeps only the newest in mydialog.
     */
    public void aShowLoadingProgress() {
        mydialog = new Custom_Loading_Center(this);
        mydialog.show();
    }

    public void aHidelLoading() {
        // mydialog starts out null, so aShowLoadingProgress must have run before this.
        this.mydialog.dismiss();
    }

    @Override
    public void aSetSmsTime(String time) {
        // Writes the given string directly onto the SMS button as its label.
        this.actSignButtonSmscode.setText(time);
    }

    @OnClick({R.id.act_sign_button_sign,
            R.id.public_toolbar_relativelayout_back, R.id.act_sign_button_smscode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.public_toolbar_relativelayout_back:
                finish();
                break;
            // For the SMS request, the old number must be non-empty and both numbers must match
            // REGEX_MOBILE. The first failing check shows its toast and stops. An empty new number
            // fails the regex, so it gets the format message rather than an emptiness message.
            case R.id.act_sign_button_smscode:
                // 获取验证码
                if (this.aGetPhoneNumber().equals("")) {
                    BToast.showText(this, "手机号不能为空");
                    break;
                }
                if (!Act_ModifyPhone.isMobile(this.aGetPhoneNumber())) {
                    BToast.showText(this, "请输入正确的原手机号码");
                    break;
                }
                if (!Act_ModifyPhone.isMobile(this.aGetPhoneNewNumber())) {
                    BToast.showText(this, "请输入正确的新手机号码");
                    break;
                }
                // Skipped when presenter is null, as it is after onDestroy.
                if (this.presenter != null)
                    this.presenter.aRequestSMS();
                break;
            // On submit, all three fields are checked for emptiness first, each with its own
            // message, and only then are both numbers checked against REGEX_MOBILE. For example,
            // old "13812345678", new "1234" and code "6" pass the emptiness checks and stop at the
            // new-number format toast.
            case R.id.act_sign_button_sign:
                // 提交

                if (aGetPhoneNumber().equals("")) {
                    BToast.showText(this, "手机号不能为空");
                    break;
                }
                if (this.aGetPhoneNewNumber().equals("")) {
                    BToast.showText(this, "新手机号不能为空");
                    break;
                }
                if (aGetVerifyCode().equals("")) {
                    BToast.showText(this, "验证码不能为空");
                    break;
                }

                if (!Act_ModifyPhone.isMobile(this.aGetPhoneNumber())) {
                    BToast.showText(this, "请输入正确的原手机号码");
                    break;
                }
                if (!Act_ModifyPhone.isMobile(this.aGetPhoneNewNumber())) {
                    BToast.showText(this, "请输入正确的新手机号码");
                    break;
                }
                // Reached only when all five checks pass.
                this.presenter.aCommit();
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
     * Matches the whole string: an optional prefix 0, 86 or 17951, then one of the listed
     * three-digit prefixes, then exactly eight digits. "13812345678" and "8613812345678" match.
     * "12345678901" fails because 12 is not a listed prefix, and "1381234567" fails because it has
     * only seven trailing digits.
     */
    public static final String REGEX_MOBILE = "^(0|86|17951)?(13[0-9]|15[0-9]|17[0-9]|18[0-9]|14[57])[0-9]{8}$";
    public static final String REGEX_PASSWORD = "^[a-zA-Z0-9]{6,16}$"; //密码

    /**
     * Pattern.matches compiles the pattern on every call and requires the entire string to match,
     * so spaces or extra text make it false.
     */
    public static boolean isMobile(String num) {
        return Pattern.matches(REGEX_MOBILE, num);
    }
}
