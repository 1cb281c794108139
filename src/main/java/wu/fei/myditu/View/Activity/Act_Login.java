/*
 * Runs the login screen as the view side of Presenter_Act_Login: onCreate inflates the layout,
 * binds views, builds the presenter with this activity, and has it set the background, fetch a
 * key, start push, and restore the saved user and token. A launch intent with BeLoggedIn set to 1
 * first shows an expired-session dialog, then contacts, storage and phone permissions are
 * requested and answered through the annotated callbacks. The login click checks the fields
 * locally and then calls aLogin; the @Override methods make up the view interface that the
 * presenter receives. onDestroy releases the presenter and removes the activity from the
 * application.
 */
package wu.fei.myditu.View.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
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

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Presenter.Presenter_Act_Login;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.CustomDialog_EditDeviceName;
import wu.fei.myditu.View.Custom.Custom_Loading_Center;
import wu.fei.myditu.View.Interface.Int_Act_Login_View;

public class Act_Login extends AutoLayoutActivity implements Int_Act_Login_View
{
    /**
     * An optional 0, 86 or 17951 prefix, then a listed three-digit prefix and eight digits:
     * "13812345678" and "8613812345678" match, while "12345678901" fails because 12 is not a
     * listed prefix.
     */
    public static final String REGEX_MOBILE = "^(0|86|17951)?(13[0-9]|15[0-9]|17[0-9]|18[0-9]|14[57])[0-9]{8}$";

    /**
     * Created in InitObject, and released and set to null in onDestroy.
     */
    private Presenter_Act_Login aPresenter;

    @BindView(R.id.activity_main)
    RelativeLayout activityMain;
    @BindView(R.id.activity_main_imageview_logo)
    ImageView activityMainImageviewLogo;
    @BindView(R.id.activity_main_edittext_username)
    EditText activityMainEdittextUsername;
    @BindView(R.id.activity_main_edittext_password)
    EditText activityMainEdittextPassword;
    @BindView(R.id.activity_main_linearlayout_loginmessage)
    LinearLayout activityMainLinearlayoutLoginmessage;
    @BindView(R.id.activity_main_textview_forgetpassword)
    TextView activityMainTextviewForgetpassword;
    @BindView(R.id.activity_main_relativelayout_signandforget)
    RelativeLayout activityMainRelativelayoutSignandforget;

    @BindView(R.id.activity_main_imagebutton_login)
    Button activityMainImagebuttonLogin;
    @BindView(R.id.act_login_relativelayout_sign)
    Button activityMainImagebuttonReg;
    @BindView(R.id.act_login_relativelayout_forgetpassword)
    RelativeLayout actLoginRelativelayoutForgetpassword;

    /**
     * Shared by BeLoggedIn and aShowLoadingResult, and each call replaces the earlier reference.
     */
    private CustomDialog_EditDeviceName dialog;
    /**
     * Holds the launch intent until basicSettings reads BeLoggedIn, and is then overwritten by
     * each navigation method with its target intent.
     */
    private Intent intent;

    /**
     * Non-null only while the loading dialog is showing, so repeated show calls never stack a
     * second dialog.
     */
    private Custom_Loading_Center mydialog;
    private Public_MyApplication application;

    private static final int REQUEST_CODE_PERMISSION_MULTI = 101;
    /**
     * Passed to the settings dialog; onActivityResult only calls super, so nothing here reacts to
     * this code.
     */
    private static final int REQUEST_CODE_SETTING = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // Must follow setContentView, because Act_Login_ViewBinding looks the views up in the
        // window's decor view.
        ButterKnife.bind(this);

        // InitObject must run first, since InitView and basicSettings use the presenter,
        // application and intent that it sets.
        InitObject();
        InitView();
        basicSettings();
    }

    private void InitObject()
    {
        application = (Public_MyApplication) this.getApplication();
        aPresenter = new Presenter_Act_Login(this);
        intent = getIntent();
    }

    private void InitView()
    {
        aPresenter.aInitBackGroundResource();
    }

    private void basicSettings()
    {
        // Registers with the application; the matching removeActivity call is in onDestroy.
        application.addActivity(this);
        aPresenter.aGetTheEnctyKey();
        aPresenter.aInitJpush();
        aPresenter.aSearchLocalUserData();
        aPresenter.aSearchLocalTokenMessage();
        // A missing extra reads as 0, so only a launch that passes 1 shows the expiry dialog.
        if(intent.getIntExtra("BeLoggedIn", 0) == 1)
        {
            L.d("onCreate: 登录信息已过期"+ intent.getIntExtra("BeLoggedIn", 0));
            BeLoggedIn();
        }
        // callback(this) lets the library call the annotated methods below, and the rationale
        // listener shows the library's own dialog when a rationale is due.
        AndPermission.with(this)
            .requestCode(REQUEST_CODE_PERMISSION_MULTI)
            .permission(Permission.CONTACTS, Permission.STORAGE, Permission.PHONE)
            .callback(this)
            .rationale(new RationaleListener()
            {
                @Override
                public void showRequestPermissionRationale(int requestCode, Rationale rationale)
                {
                    AndPermission.rationaleDialog(Act_Login.this, rationale).show();
                }
            })
            .start();
    }

    @PermissionYes(REQUEST_CODE_PERMISSION_MULTI)
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void getMultiYes(@NonNull List<String> grantedPermissions)
    {
        // Copies the granted names into a typed list before checking each one.
        List<String> PL = new ArrayList<>();
        Iterator it = grantedPermissions.iterator();
        while (it.hasNext()) {
            PL.add(it.next().toString());
        }
        // Granted permissions are only logged; any other one opens a dialog that leads to app
        // settings, but only when the library flags the list as always denied.
        for(String p : PL)
        {
            if(checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED)
            {
                L.d("当前权限: ", String.valueOf(checkSelfPermission(p)));
                L.d("getMultiNo: 权限", "已授权");
            }else if(AndPermission.hasAlwaysDeniedPermission(this, grantedPermissions))
            {
                AndPermission.defaultSettingDialog(this, REQUEST_CODE_SETTING)
                    .setTitle("温馨提示")
                    .setMessage("小智需授权")
                    .setPositiveButton("好的")
                    .setNegativeButton("拒绝", null)
                    .show();
            }
        }
    }

    /**
     * Receives the denied list, logs each permission that is still denied, and opens the settings
     * dialog when the library flags the list as always denied.
     */
    @PermissionNo(REQUEST_CODE_PERMISSION_MULTI)
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void getMultiNo(@NonNull List<String> deniedPermissions)
    {
        List<String> PL = new ArrayList<>();
        Iterator it = deniedPermissions.iterator();
        while (it.hasNext()) {
            PL.add(it.next().toString());
        }
        for(String p : PL)
        {
            L.d("当前权限: ", String.valueOf(checkSelfPermission(p)));
            if(checkSelfPermission(p) == PackageManager.PERMISSION_DENIED)
            {
                L.d("失败方法: 权限", "未授权");
                if(AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions))
                {
                    AndPermission.defaultSettingDialog(this, REQUEST_CODE_SETTING)
                        .setTitle("温馨提示")
                        .setMessage("小智需授权")
                        .setPositiveButton("好的")
                        .setNegativeButton("拒绝", null)
                        .show();
                }
            }
        }
    }
    /**
     * The message is set after build through the dialog's own text view, and the button only
     * dismisses, leaving the user on the login form.
     */
    private  void BeLoggedIn()
    {
        dialog = new CustomDialog_EditDeviceName.Builder(Act_Login.this)
            .setPositiveButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).build();
        TextView message = (TextView) dialog.findViewById(R.id.custom_dialog_device_edit_textview);
        message.setText("登录信息已过期,请重新登录");
        dialog.show();
    }

    /**
     * These accessors return the bound views as they are, and each becomes null after
     * Act_Login_ViewBinding.unbind.
     */
    public RelativeLayout getActivityMain()
    {
        return activityMain;
    }

    public EditText getActivityMainEdittextUsername()
    {
        return activityMainEdittextUsername;
    }

    public EditText getActivityMainEdittextPassword()
    {
        return activityMainEdittextPassword;
    }

    public Button getActivityMainImagebuttonLogin()
    {
        return activityMainImagebuttonLogin;
    }

    public Button getActivityMainImagebuttonReg()
    {
        return activityMainImagebuttonReg;
    }

    public ImageView getActivityMainImageviewLogo()
    {
        return activityMainImageviewLogo;
    }

    /**
     * One handler serves all three views, and the binding class routes each click here through a
     * debouncing listener.
     */
    @OnClick({R.id.activity_main_imagebutton_login, R.id.act_login_relativelayout_sign, R.id.act_login_relativelayout_forgetpassword})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.activity_main_imagebutton_login:
                // With TestApp set, the local checks are skipped.
                if(Public_Utils.TestApp)
                {
                    aPresenter.aLogin();
                }else
                {
                    // Any non-empty username passes here. The phone format is checked only to pick
                    // an error message. The password tests use the trimmed text that aGetPassWord
                    // returns.
                    if(!activityMainEdittextUsername.getText().toString().equals("")
                            && !aGetPassWord().equals("") && aGetPassWord().length() >= 6)
                    {
                        aPresenter.aLogin();
                    }else
                    {
                        // Worked cases: "13812345678" with an empty password gives the first
                        // message, "abc" with "123" gives the second since 3 < 6, and an empty
                        // username with "123456" gives the third. The length check here uses the
                        // untrimmed text.
                        if(isMobile(activityMainEdittextUsername.getText().toString()))
                        {
                            aShowLoginFailedMessage("登录账号/密码不能为空");
                        }else if(activityMainEdittextPassword.getText().length() < 6)
                        {
                            aShowLoginFailedMessage("密码长度不能小于6位");
                        }else
                        {
                            aShowLoginFailedMessage("请输入合法的手机号");
                        }
                    }
                }
                break;
            case R.id.act_login_relativelayout_sign:
                aPresenter.aToSign();
                break;
            case R.id.act_login_relativelayout_forgetpassword:
                aPresenter.aToForgetPassWord();
                break;
        }
    }

    /**
     * Compiles the pattern on every call, and matches() requires the whole string to fit.
     */
    public static boolean isMobile(String str)
    {
        Pattern p = Pattern.compile(REGEX_MOBILE);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    public void aSetUserName(String name)
    {
        activityMainEdittextUsername.setText(name);
    }

    public void aShowLoadingProgress()
    {
        // The null check keeps this idempotent while a dialog is already up.
        if (mydialog == null)
        {
            mydialog = new Custom_Loading_Center(Act_Login.this);
            mydialog.show();
        }
    }

    public void aHideLoadingProgress()
    {
        if (mydialog != null)
        {
            mydialog.dismiss();
            // Resetting to null lets the next aShowLoadingProgress create and show a fresh dialog.
            mydialog = null;
        }
    }

    /**
     * Built like BeLoggedIn, but the button also finishes this activity.
     */
    public void aShowLoadingResult(String Message)
    {
        dialog = new CustomDialog_EditDeviceName.Builder(Act_Login.this)
                .setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Act_Login.this.finish();
                    }
                }).build();
        TextView message = (TextView) dialog.findViewById(R.id.custom_dialog_device_edit_textview);
        message.setText(Message);
        dialog.show();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Both fields are set to null after cleanup, so a repeated onDestroy skips these blocks.
        if (aPresenter != null)
        {
            aPresenter.aReleaseAllResource();
            aPresenter = null;
        }

        if(application != null)
        {
            application.removeActivity(this);
            application = null;
        }
        // Only asks the VM to collect, and no collection is guaranteed.
        System.gc();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void aToSign()
    {
        // Sign and forget-password keep the login screen on the back stack.
        this.intent = new Intent(this, Act_Sign.class);
        startActivity(intent);
    }

    @Override
    public void aToForgetPassWord()
    {
        this.intent = new Intent(this, Act_ForgetPassword.class);
        startActivity(intent);
    }

    @Override
    public void aToMainActivity()
    {
        this.intent = new Intent(this, Act_Main.class);
        startActivity(intent);
        // Finishing here means Back from the main screen does not return to login.
        finish();
    }

    @Override
    public void aShowLoginFailedMessage(String message)
    {
        BToast.showText(this, message);
    }

    @Override
    public String aGetUsername()
    {
        // Trims surrounding whitespace, so " abc " is returned as "abc".
        return activityMainEdittextUsername.getText().toString().trim();
    }

    @Override
    public String aGetPassWord()
    {
        return activityMainEdittextPassword.getText().toString().trim();
    }
}
