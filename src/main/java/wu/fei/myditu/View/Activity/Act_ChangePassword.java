/*
 * Handles the change-password screen. It decodes bitmaps for the toolbar, background, button and
 * top image and sets them as view backgrounds. It also implements the view interface that the
 * presenter uses for the loading dialog, the enabled state of the submit button and the three
 * input values. A tap on submit checks the inputs in order and calls presenter.aChange only when
 * every check passes. The two eye icons switch the old and new password fields between masked and
 * plain text. onDestroy recycles each decoded bitmap and unregisters the activity from the
 * application.
 */
package wu.fei.myditu.View.Activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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

import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Presenter.Presenter_Act_ChangePassword;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Interface.Int_Act_ChangePassword_View;

/**
 * 修改密码
 */
public class Act_ChangePassword extends AutoLayoutActivity implements Int_Act_ChangePassword_View {

    @BindView(R.id.public_toolbar_imageview_back)
    ImageView publicToolbarImageviewBack;//返回图片
    @BindView(R.id.public_toolbar_imageview_title)
    ImageView publicToolbarImageviewTitle;//标题图片
    @BindView(R.id.public_toolbar_relativelayout_back)
    RelativeLayout publicToolbarRelativelayoutBack;//返回布局
    @BindView(R.id.public_toolbar_toolbar)
    AutoToolbar publicToolbarToolbar;//标题容器
    @BindView(R.id.public_toolbar_imageview_divider)
    ImageView publicToolbarImageviewDivider;//标题留白
    @BindView(R.id.act_changepassword_iamgeview)
    ImageView actChangepasswordIamgeview;//顶部图片
    @BindView(R.id.act_changepassword_layout)
    LinearLayout actChangepasswordLayout;//内容布局
    @BindView(R.id.act_sign_username)
    TextView actSignUsername;//“手机号”标题
    @BindView(R.id.act_sign_password)
    TextView actSignPassword;//“旧密码”标题
    @BindView(R.id.act_sign_retry_password)
    TextView actSignRetryPassword;//“新密码”标题
    @BindView(R.id.act_sign_edittext_username)
    EditText actSignEdittextUsername;//手机号输入框
    @BindView(R.id.act_sign_edittext_password)
    EditText actSignEdittextPassword;//旧密码输入框
    @BindView(R.id.act_sign_edittext_retry_password)
    EditText actSignEdittextRetryPassword;//新密码输入框
    @BindView(R.id.act_sign_button_sign)
    Button actSignButtonSign;//修改按钮
    @BindView(R.id.act_changepassword_linearlayout)
    LinearLayout actChangepasswordLinearlayout;//背景
    @BindView(R.id.img_KeshiorBukeshi)
    ImageView imgkeshi;
    @BindView(R.id.img_newKeshiorBukeshi)
    ImageView imgNewkeshi;

    /**
     * True while the old-password field shows plain text; switched on each tap of imgkeshi.
     */
    private boolean KOrN = false;
    /**
     * True while the new-password field shows plain text; switched on each tap of imgNewkeshi.
     */
    private boolean newKOrN = false;
    private Bitmap aBackBitmap;//背景
    private Bitmap iconBackBitmap;//左上角返回图片
    private Bitmap aBackGroundBitmap;//标题背景
    /**
     * Reassigned for each bitmap in InitView; drawables assigned earlier stay on their views.
     */
    private BitmapDrawable drawable;//背景图
    private Bitmap aLoginBitmap;//修改按钮背景
    private Bitmap aDividerBitmap;//标题留白背景
    private Bitmap aTopBitmap;//顶部图片
    private Bitmap centerImageBitmap;//标题图片
    /**
     * Created by aShowLoading and dismissed by aHideLoading.
     */
    private ProgressDialog progressDialog;//加载对话框
    private Public_MyApplication application;//全局
    private Presenter_Act_ChangePassword presenter;//数据逻辑处理


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_changepassword);
        ButterKnife.bind(this);//绑定注解
        InitObject();
        InitView();
        basicSettings();
    }

    /*******************************
     * 功能：对象初始化
     * param：
     * throws：
     *******************************/
    private void InitObject() {
        //初始化对象
        application = (Public_MyApplication) getApplication();
        // The presenter receives this activity as its Int_Act_ChangePassword_View, which is how it
        // reaches the loading, button and getter methods below.
        this.presenter = new Presenter_Act_ChangePassword(this);

    }

    /*******************************
     * 功能：界面初始化
     * param：
     * throws：
     *******************************/
    private void InitView() {
        //初始化界面
        centerImageBitmap = Public_Utils.readBitMap(this, R.drawable.texticon_cpassword);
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
        // The same background drawable is set on both the outer linear layout and the content
        // layout.
        Public_Utils.aSetBackGround(actChangepasswordLinearlayout, drawable);
        Public_Utils.aSetBackGround(actChangepasswordLayout, drawable);
        aLoginBitmap = Public_Utils.readBitMap(this, R.drawable.background_login_button);
        drawable = new BitmapDrawable(getResources(), aLoginBitmap);
        Public_Utils.aSetBackGround(actSignButtonSign, drawable);
        aDividerBitmap = Public_Utils.readBitMap(this, R.drawable.dividerbackground);
        drawable = new BitmapDrawable(getResources(), aDividerBitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewDivider, drawable);
        aTopBitmap = Public_Utils.readBitMap(this, R.drawable.background_message_top);
        drawable = new BitmapDrawable(getResources(), aTopBitmap);
        Public_Utils.aSetBackGround(actChangepasswordIamgeview, drawable);
    }

    /*******************************
     * 功能：基本配置初始化
     * param：
     * throws：
     *******************************/
    private void basicSettings() {
        //界面初始化

        application.addActivity(this);
    }

    /*******************************
     * 功能：显示加载对话框
     * param：
     * throws：
     *******************************/
    @Override
    public void aShowLoading() {
        // The last argument is cancelable = false, so the user cannot dismiss the dialog; only
        // aHideLoading removes it. Each call replaces the field with a new dialog.
        progressDialog = ProgressDialog.show(this, "提示", "提交中...", false, false);
    }

    /*******************************
     * 功能：隐藏加载对话框
     * param：
     * throws：
     *******************************/
    @Override
    public void aHideLoading() {
        // Requires an earlier aShowLoading, because progressDialog stays null until then. Only the
        // most recently shown dialog is dismissed.
        progressDialog.dismiss();
    }

    /*******************************
     * 功能：修改按钮-可用
     * param：
     * throws：
     *******************************/
    @Override
    public void setButtonEnable() {
        actSignButtonSign.setEnabled(true);
    }

    /*******************************
     * 功能：修改按钮-不可用
     * param：
     * throws：
     *******************************/
    @Override
    public void setButtonUnEnable() {
        actSignButtonSign.setEnabled(false);
    }

    /*******************************
     * 功能：获取输入的手机号
     * param：
     * throws：
     *******************************/
    @Override
    public String aGetUserName() {
        // The phone number is trimmed, but the two password getters return the text as typed, so
        // spaces count toward the password length check.
        return actSignEdittextUsername.getText().toString().trim();
    }

    /*******************************
     * 功能：获取输入的旧密码
     * param：
     * throws：
     *******************************/
    @Override
    public String aGetPassWord() {
        return actSignEdittextPassword.getText().toString();
    }

    /*******************************
     * 功能：获取输入的新密码
     * param：
     * throws：
     *******************************/
    @Override
    public String aGetConfirmPassWord() {
        return actSignEdittextRetryPassword.getText().toString();
    }


    /*******************************
     * 点击事件
     * param：
     * throws：
     *******************************/
    @OnClick({R.id.img_KeshiorBukeshi, R.id.act_sign_button_sign, R.id.img_newKeshiorBukeshi, R.id.public_toolbar_relativelayout_back})
    public void onClick(View view) {
        switch (view.getId()) {

            // Each eye icon switches its own field and flag; the two toggles are independent.
            case R.id.img_KeshiorBukeshi:
                if (KOrN) {
                    imgkeshi.setImageResource(R.drawable.bukeshi);//图片不可视
                    // PasswordTransformationMethod masks the characters, while
                    // HideReturnsTransformationMethod in the else branch shows them in plain text.
                    actSignEdittextPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//输入框输入内容转为密码不可视
                    KOrN = false;
                } else {
                    imgkeshi.setImageResource(R.drawable.keshi);
                    actSignEdittextPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    KOrN = true;
                }
                break;
            case R.id.img_newKeshiorBukeshi:
                if (newKOrN) {
                    imgNewkeshi.setImageResource(R.drawable.bukeshi);
                    actSignEdittextRetryPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    newKOrN = false;
                } else {
                    imgNewkeshi.setImageResource(R.drawable.keshi);
                    actSignEdittextRetryPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    newKOrN = true;
                }
                break;
            case R.id.act_sign_button_sign:
                // The checks run in this order: phone, old password, new password, new-password
                // length. The first failure shows a toast and breaks out of the switch, so at most
                // one message appears per tap.
                if (aGetUserName().equals("")) {
                    BToast.showText(this, "手机号不能为空");
                    break;
                }
                if (aGetPassWord().equals("")) {
                    BToast.showText(this, "旧密码不能为空");
                    break;
                }
                if (aGetConfirmPassWord().equals("")) {
                    BToast.showText(this, "新密码不能为空");
                    break;
                }
                // Only the length of the new password is checked here. "12345" and "1234567" both
                // show the toast, while "123456" passes. The old password has no length check.
                if (aGetConfirmPassWord().length() != 6) {
                    BToast.showText(this, "密码只能为6位纯数字");
                    break;
                }
                // No arguments are passed; the entered values are exposed to the presenter only
                // through the getter methods of the view interface.
                presenter.aChange();
                break;
            // The toolbar back layout simply closes this screen.
            case R.id.public_toolbar_relativelayout_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every bitmap decoded in InitView is recycled here, one call each.
        Public_Utils.aRecycle(centerImageBitmap);
        Public_Utils.aRecycle(iconBackBitmap);
        Public_Utils.aRecycle(aBackGroundBitmap);
        Public_Utils.aRecycle(aBackBitmap);
        Public_Utils.aRecycle(aLoginBitmap);
        Public_Utils.aRecycle(aDividerBitmap);
        Public_Utils.aRecycle(aTopBitmap);
        // The null check keeps removeActivity from running on a cleared reference.
        if (application != null) {
            application.removeActivity(this);
            application = null;
        }
        drawable = null;
        presenter = null;
        System.gc();
    }
}
