/*
 * Shows the user's profile page: a round avatar, the user name, an exit button and a menu list
 * whose entries depend on the device type held in Public_Utils.aDevType. Tapping the avatar opens
 * a camera or gallery chooser. The TakePhoto library crops and compresses the image and calls
 * takeSuccess, which uploads the compressed file on a worker thread. uploadHandler then stores the
 * returned URL and reloads the avatar. Presenter_Frag_Me loads the user info and handles exit,
 * reporting back through the Int_Frag_Me_View methods. Menu taps start other activities, or for
 * device type "602" open an SMS command dialog.
 */
package wu.fei.myditu.View.Fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.cytavel.bean.LoginInfo;
import com.cytavel.bean.User;
import com.cytavel.dao.DaoSession;
import com.cytavel.dao.UserDao;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Bean.FragMeInfo;
import wu.fei.myditu.Model.Model_Act_Login;
import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.CircleHeadTransform;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.UploadUtil;
import wu.fei.myditu.Presenter.Presenter_Act_Main;
import wu.fei.myditu.Presenter.Presenter_Frag_Me;
import wu.fei.myditu.R;
import wu.fei.myditu.TCP.MyNettyClitent;
import wu.fei.myditu.View.Activity.Act_AboutMe;
import wu.fei.myditu.View.Activity.Act_ChangePassword;
import wu.fei.myditu.View.Activity.Act_CommonProblem;
import wu.fei.myditu.View.Activity.Act_DevManager;
import wu.fei.myditu.View.Activity.Act_DevSetting;
import wu.fei.myditu.View.Activity.Act_DevSetting_602;
import wu.fei.myditu.View.Activity.Act_DevSetting_618;
import wu.fei.myditu.View.Activity.Act_DevSetting_619_and_629;
import wu.fei.myditu.View.Activity.Act_Feedback;
import wu.fei.myditu.View.Activity.Act_Login;
import wu.fei.myditu.View.Activity.Act_ModifyPhone;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.CustomOrderSendDialog;
import wu.fei.myditu.View.Custom.CustomUpdateDialog;
import wu.fei.myditu.View.Interface.Int_Frag_Me_View;

/**
 * Implements three callback surfaces: TakeResultListener receives crop and compress results,
 * InvokeListener lets the TakePhoto proxy check permissions before a call, and Int_Frag_Me_View is
 * what the presenter calls back into.
 */
public class Frag_Me extends Fragment implements TakePhoto.TakeResultListener, InvokeListener, Int_Frag_Me_View {
    private static final String TAG = TakePhotoActivity.class.getName();
    /**
     * Created lazily by getTakePhoto; every lifecycle hook that forwards to TakePhoto goes through
     * that getter, so they all share this one proxy instance.
     */
    private TakePhoto takePhoto;
    /**
     * Holds a pending TakePhoto call only while its permission check returned WAIT, so that
     * handlePermissionsResult can resume it once the user answers.
     */
    private InvokeParam invokeParam;
    private CustomUpdateDialog customOrderSendDialog;

    /**
     * Cached inflated root; onCreateView returns it unchanged on later calls, so view binding and
     * initViews run once per fragment instance.
     */
    private View aView;
    private DaoSession session;
    private Context aContext;
    private Bitmap aDialogBitmap;
    private BitmapDrawable drawable;
    private Bitmap aTakePhotoBitmap;
    private Bitmap aTakeByGrallyBitmap;
    private Bitmap aBackGroundDividerBitmap;
    private Bitmap aTopBitmap;
    private ArrayList<FragMeInfo> mlistInfo;
    private Intent intent;

    private Presenter_Frag_Me aPresenter;
    private Bitmap aExitButtonBitmap;
    /**
     * Assigned in onActivityCreated from getTakePhoto, so it points to the same proxy as
     * takePhoto; the avatar dialog's click handlers use it.
     */
    private TakePhoto aTakePhoto = null;
    private int limit = 1;
    /**
     * Maximum compressed size in bytes: 100 * 1024 = 102400, passed to CompressConfig.setMaxSize.
     */
    private int etSize = 100 * 1024;
    /**
     * Crop output is 800 x 800; configCompress also takes the larger of etCropWidth and
     * etHeightPx, here 800, as the pixel limit.
     */
    private int etCropWidth = 800;
    private int etCropHeight = 800;
    private int etHeightPx = 800;
    private Uri imageUri;
    private AlertDialog photoDialog;
    private android.support.v7.app.AlertDialog.Builder alertDialog;
    /**
     * Parallel to requestCodes by index; onRequestPermissionsResult re-requests permissions[0]
     * with requestCodes[0], which is 1.
     */
    String permissions[] = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    Integer[] requestCodes = new Integer[]{1, 2, 3};
    /**
     * Titles and subtitles are parallel arrays of seven entries, and onItemClick relies on this
     * order by position, e.g. position 5 is modify phone and 6 is about.
     */
    private String[] titleArray = new String[]{"设备管理", "设置", "常见问题", "问题反馈", "修改密码", "修改手机号", "关于智护伞"};
    private String[] contentArray = new String[]{"添加/修改你的设备", "设置灵敏度等调节", "常见故障问题，一网打尽", "问题上报,实时解决", "更改密码,找回密码", "修改绑定手机号", "专注爱车不忘初衷"};
    /**
     * The eight-entry variant inserts the SMS command entry at index 5, which shifts modify phone
     * to 6 and about to 7; the position cases in onItemClick depend on this shift.
     */
    private String[] titleArray602 = new String[]{"设备管理", "设置", "常见问题", "问题反馈", "修改密码", "指令下发", "修改手机号", "关于智护伞"};
    private String[] contentArray602 = new String[]{"添加/修改你的设备", "设置灵敏度等调节", "常见故障问题，一网打尽", "问题上报,实时解决", "更改密码,找回密码", "短信控车，安全无忧", "修改绑定手机号", "专注爱车不忘初衷"};

    @BindView(R.id.frag_me_imageview_userhead)
    ImageView fragMeImageviewUserhead;
    @BindView(R.id.frag_me_textview_username)
    TextView fragMeTextviewUsername;
    @BindView(R.id.frag_me_imageview_divider)
    ImageView fragMeImageviewDivider;
    @BindView(R.id.frag_me_relativelayout)
    RelativeLayout fragMeRelativelayout;
    @BindView(R.id.list_me)
    ListView listViewMe;
    @BindView(R.id.button_exit)
    Button btnExit;
    @BindView(R.id.frag_me_imageview_top)
    ImageView fragMeImageviewTop;
    @BindView(R.id.frag_me_linearlayout)
    LinearLayout fragMeLinearlayout;

    //判断头像是否更新需要的值
    @SuppressLint("HandlerLeak")
    Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    BToast.showText(aContext, "头像更新失败");
                    break;
                case 1:
                    BToast.showText(aContext, "头像更新成功,正在载入...");
                    Bundle bundle = msg.getData();
                    // The shared URL is updated before the image loads, so
                    // Public_Utils.aTheUserHead matches what is displayed.
                    Public_Utils.aTheUserHead = bundle.getString("head");
                    Picasso.with(aContext)
                            .load(Public_Utils.aTheUserHead)
                            .transform(new CircleHeadTransform())
                            .into(fragMeImageviewUserhead);
                    break;
            }
        }
    };

    //获取TakePhoto实例
    public TakePhoto getTakePhoto() {
        // The implementation is wrapped by TakePhotoInvocationHandler with this fragment as the
        // listener, so calls on the returned object pass through invoke() for permission checks.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The library first resolves the result and resumes any stored invokeParam; the switch
        // below then runs its own handling for request code 1.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
        switch (requestCode) {
            case 1:
                // Only the first grant result is checked. If it was granted, the gallery crop
                // starts; if it was denied or empty, the explanation dialog asks again for the
                // same permission with the same code.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    aTakePhoto.onPickFromGalleryWithCrop( imageUri,getCropOptions());
                } else {
                    aShowReasonsByRequestPermissionsFailed(this.permissions[0], requestCodes[0]);
                }
                break;
        }
    }

    /**
     * On confirm it calls requestPermissions again, so the answer comes back through
     * onRequestPermissionsResult with the same requestCode; the builder field is then cleared.
     */
    public void aShowReasonsByRequestPermissionsFailed(final String permission, final int requestCode) {
        alertDialog = new android.support.v7.app.AlertDialog.Builder(aContext);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("检测到存储空间权限未被授权，请授权");
        alertDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestPermissions(new String[]{permission}, requestCode);
                dialog.dismiss();
                alertDialog = null;
            }
        });
        alertDialog.create().show();
    }


    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a runtime permission request is in flight; the param is stored so the call
        // can be replayed from onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Runs once from onCreateView after ButterKnife binding, because the bitmap setup and the list
     * listener both need the bound views; the presenter created here is also the one onClick uses
     * for exit.
     */
    protected void initViews() {
        mlistInfo = new ArrayList<>();
        //实例化资源bitmap
        aSetAllBackGroundMethod();
        aPresenter = new Presenter_Frag_Me(this);
        aPresenter.aRequestUserInfo();
        listViewMe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes whichever list onResume built, so cases 5 to 7 mean different
                // entries depending on whether aDevType is "602".
                switch (i) {
                    case 0:
                        intent = new Intent(aContext, Act_DevManager.class);
                        // Started with request code 7; onActivityResult only branches on result
                        // codes, not on this request code.
                        startActivityForResult(intent, 7);
                        break;
                    case 1:
                        // The settings screen is chosen by device type: "602" goes to the 602
                        // screen, "616"/"625" to Act_DevSetting, "618"/"626" to the 618 screen,
                        // "619"/"629" to the 619 screen, and any other type falls back to the 602
                        // screen. In every branch a nonzero experienceIdentifier blocks the screen
                        // with a toast saying experience devices cannot be changed.
                        if (Public_Utils.aDevType.equals("602")) {
                            if (Public_Utils.experienceIdentifier != 0) {
                                BToast.showText(aContext, "体验设备不能更改");
                            } else {
                                intent = new Intent(aContext, Act_DevSetting_602.class);
                                startActivity(intent);
                            }
                        } else if (Public_Utils.aDevType.equals("616") || Public_Utils.aDevType.equals("625")) {
                            if (Public_Utils.experienceIdentifier != 0) {
                                BToast.showText(aContext, "体验设备不能更改");
                            } else {
                                intent = new Intent(aContext, Act_DevSetting.class);
                                startActivity(intent);
                            }
                        } else if (Public_Utils.aDevType.equals("618") || Public_Utils.aDevType.equals("626")) {
                            if (Public_Utils.experienceIdentifier != 0) {
                                BToast.showText(aContext, "体验设备不能更改");
                            } else {
                                intent = new Intent(aContext, Act_DevSetting_618.class);
                                startActivity(intent);
                            }
                        } else if (Public_Utils.aDevType.equals("619") || Public_Utils.aDevType.equals("629")) {
                            if (Public_Utils.experienceIdentifier != 0) {
                                BToast.showText(aContext, "体验设备不能更改");
                            } else {
                                intent = new Intent(aContext, Act_DevSetting_619_and_629.class);
                                startActivity(intent);
                            }
                        } else {
                            if (Public_Utils.experienceIdentifier != 0) {
                                BToast.showText(aContext, "体验设备不能更改");
                            } else {
                                intent = new Intent(aContext, Act_DevSetting_602.class);
                                startActivity(intent);
                            }
                        }
                        break;
                    case 2:
                        intent = new Intent(aContext, Act_CommonProblem.class);
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(aContext, Act_Feedback.class);
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(aContext, Act_ChangePassword.class);
                        startActivity(intent);
                        break;
                    case 5:
                        // For type "602" position 5 is the SMS command entry. The other types have
                        // modify phone at this position.
                        if (Public_Utils.aDevType.equals("602")) {
                            customOrderSendDialog = new CustomOrderSendDialog.Builder(aContext)
                                    .setNegativeButton(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).build();
                            customOrderSendDialog.show();
                            // Each of the four buttons hides the dialog and opens an SMS composer
                            // addressed to Public_Utils.aTheDevSim, prefilled with a fixed command
                            // body.
                            Button statusBtn = (Button) customOrderSendDialog.findViewById(R.id.custom_ordersend_status);
                            Button fireoffBtn = (Button) customOrderSendDialog.findViewById(R.id.custom_ordersend_fireoff);
                            Button unFireoffBtn = (Button) customOrderSendDialog.findViewById(R.id.custom_ordersend_unfireoff);
                            Button restartsystemBtn = (Button) customOrderSendDialog.findViewById(R.id.custom_ordersend_restartsystem);
                            statusBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    customOrderSendDialog.hide();
                                    // ACTION_SENDTO with an smsto: URI opens a messaging app with
                                    // the recipient and sms_body filled in; the user still has to
                                    // send it.
                                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                                    intent.setData(Uri.parse("smsto:" + Public_Utils.aTheDevSim));
                                    intent.putExtra("sms_body", "状态");
                                    startActivity(intent);
                                }
                            });
                            fireoffBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    customOrderSendDialog.hide();
                                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                                    intent.setData(Uri.parse("smsto:" + Public_Utils.aTheDevSim));
                                    intent.putExtra("sms_body", "熄火");
                                    startActivity(intent);
                                }
                            });
                            unFireoffBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    customOrderSendDialog.hide();
                                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                                    intent.setData(Uri.parse("smsto:" + Public_Utils.aTheDevSim));
                                    intent.putExtra("sms_body", "解除熄火");
                                    startActivity(intent);
                                }
                            });
                            restartsystemBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    customOrderSendDialog.hide();
                                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                                    intent.setData(Uri.parse("smsto:" + Public_Utils.aTheDevSim));
                                    intent.putExtra("sms_body", "重启系统");
                                    startActivity(intent);
                                }
                            });
                        } else {
                            intent = new Intent(aContext, Act_ModifyPhone.class);
                            startActivity(intent);
                        }
                        break;
                    case 6:
                        // Position 6 is modify phone in the eight-entry 602 list but about in the
                        // seven-entry list.
                        if (Public_Utils.aDevType.equals("602")) {
                            intent = new Intent(aContext, Act_ModifyPhone.class);
                            startActivity(intent);
                        } else {
                            intent = new Intent(aContext, Act_AboutMe.class);
                            startActivity(intent);
                        }
                        break;
                    case 7:
                        // This case is reachable only with the eight-entry 602 list, whose last
                        // entry is about.
                        intent = new Intent(aContext, Act_AboutMe.class);
                        startActivity(intent);
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment manager attaches the
        // returned view itself.
        if (aView == null) {
            aView = inflater.inflate(R.layout.frag_me, container, false);
            // aContext comes from the inflated view and is used afterwards for toasts, dialogs,
            // Picasso and intents.
            aContext = aView.getContext();
            session = Public_MyApplication.getDaoSession();
            ButterKnife.bind(this, aView);
            initViews();
            return aView;
        } else {
            return aView;
        }
    }

    /**
     * Each background is decoded with Public_Utils.readBitMap and wrapped in a BitmapDrawable. The
     * shared drawable field is overwritten each time, so afterwards it holds only the last one.
     */
    private void aSetAllBackGroundMethod() {
        aBackGroundDividerBitmap = Public_Utils.readBitMap(aContext, R.drawable.dividerbackground);
        drawable = new BitmapDrawable(this.getResources(), aBackGroundDividerBitmap);
        Public_Utils.aSetBackGround(fragMeImageviewDivider, drawable);

        aTopBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_me);
        drawable = new BitmapDrawable(this.getResources(), aTopBitmap);
        Public_Utils.aSetBackGround(fragMeImageviewTop, drawable);

        aExitButtonBitmap = Public_Utils.readBitMap(this.getContext(), R.drawable.background_login_button);
        drawable = new BitmapDrawable(this.getResources(), aExitButtonBitmap);
        Public_Utils.aSetBackGround(btnExit, drawable);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its own pending state, such as the capture target, into the same bundle
        // before the superclass saves.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restores TakePhoto's state from the bundle, which also creates the proxy early, before
        // any onActivityResult is forwarded to it.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        aTakePhoto = this.getTakePhoto();
    }

    @OnClick({2131690280, 2131690279, 2131690284})
    public void onClick(View view) {
        // Dispatches on the clicked view's id: the avatar opens the photo source dialog, and the
        // exit button delegates to the presenter.
        switch (view.getId()) {
            case R.id.frag_me_imageview_userhead:
                // The chooser dialog is rebuilt and its three bitmaps are decoded again on every
                // avatar tap.
                View dialogView = LayoutInflater.from(aContext).inflate(R.layout.act_dialog, null);
                AutoUtils.auto(dialogView);
                RelativeLayout relativeLayout = (RelativeLayout) dialogView.findViewById(R.id.act_dialog_relativedialog);
                ImageView imageTakePhoto = (ImageView) relativeLayout.findViewById(R.id.act_dialog_camare);
                ImageView imageByGraKk = (ImageView) relativeLayout.findViewById(R.id.act_dialog_add);
                aDialogBitmap = Public_Utils.readBitMap(aContext, R.drawable.background);
                drawable = new BitmapDrawable(this.getResources(), aDialogBitmap);
                Public_Utils.aSetBackGround(relativeLayout, drawable);
                aTakePhotoBitmap = Public_Utils.readBitMap(aContext, R.drawable.icon_camare);
                drawable = new BitmapDrawable(this.getResources(), aTakePhotoBitmap);
                Public_Utils.aSetBackGround(imageTakePhoto, drawable);
                aTakeByGrallyBitmap = Public_Utils.readBitMap(aContext, R.drawable.icon_add);
                drawable = new BitmapDrawable(this.getResources(), aTakeByGrallyBitmap);
                Public_Utils.aSetBackGround(imageByGraKk, drawable);
                imageTakePhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each source dismisses the chooser first. It then builds a target file
                        // under external storage in /temp, named by the current milliseconds so
                        // every pick gets a new name, and creates the folder if needed.
                        photoDialog.dismiss();
                        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                        Uri imageUri = Uri.fromFile(file);
                        // Compression and options are set on the TakePhoto object before the pick
                        // call starts the capture and crop.
                        configCompress(aTakePhoto);
                        configTakePhotoOption(aTakePhoto);
                        aTakePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
                    }
                });
                imageByGraKk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photoDialog.dismiss();
                        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                        Uri imageUri = Uri.fromFile(file);
                        configCompress(aTakePhoto);
                        configTakePhotoOption(aTakePhoto);
                        aTakePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
                    }
                });
                // The dialog is created after both listeners are attached; the listeners read the
                // photoDialog field only when clicked, by which time it holds this dialog.
                photoDialog = new AlertDialog.Builder(aContext).create();
                photoDialog.setView(dialogView);
                photoDialog.show();
                break;
            case R.id.button_exit:
                aPresenter.aExit();
                break;
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        for (int i = 0; i < result.getImages().size(); i++) {
        }
        // Only the first image's compressed path is used. If that file does not exist, nothing is
        // uploaded and no message is shown.
        final File file = new File(result.getImages().get(0).getCompressPath());
        if (file.exists()) {
            final Map<String, String> params = new HashMap<>();
            // Form fields sent with the file: the logged-in user id from Model_Act_Login and the
            // local compressed path.
            params.put("userId", String.valueOf(Model_Act_Login.aUserId));
            params.put("userAvatar", result.getImages().get(0).getCompressPath());
            // The upload blocks on network I/O, so it runs on a new thread, and every outcome is
            // reported back through uploadHandler instead of touching views here.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The file is sent under the form field name "userAvatar" to AppUrl.aUpAvAtar;
                    // the response text is parsed as JSON below.
                    String uploadResult = UploadUtil.uploadFile(file, AppUrl.aUpAvAtar, params, "userAvatar");
                    try {
                        JSONObject jsonObject = new JSONObject(uploadResult);
                        // The server reports success as a field compared against the string
                        // "true". On a JSON parse error the failure message is sent.
                        if (jsonObject.getString("success").equals("true")) {
                            Message message = new Message();
                            Bundle bundle = new Bundle();
                            // The response's "result" field is passed on as the new avatar URL
                            // under the key "head" that handleMessage reads.
                            bundle.putString("head", jsonObject.getString("result"));
                            message.setData(bundle);
                            message.what = 1;
                            uploadHandler.sendMessage(message);
                        } else {
                            uploadHandler.sendEmptyMessage(0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        uploadHandler.sendEmptyMessage(0);
                    }
                }
            }).start();
        }
    }

    @Override
    public void takeFail(TResult result, String s) {
        // Failures and cancels from TakePhoto are only logged; the avatar stays unchanged.
        L.d(TAG + "takeFail:" + s);
    }

    @Override
    public void takeCancel() {
        L.d(TAG + this.getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes 7, 6 and 5 from child screens all switch the main screen via
        // Presenter_Act_Main.aShowHomeB2. Any other result goes to TakePhoto so it can continue a
        // capture, gallery or crop flow, and its exceptions are printed and swallowed. The
        // superclass is called in every case.
        if (resultCode == 7) {
            Presenter_Act_Main.aShowHomeB2();
        } else if (resultCode == 6) {
            Presenter_Act_Main.aShowHomeB2();
        } else if (resultCode == 5) {
            Presenter_Act_Main.aShowHomeB2();
        } else {
            try {
                getTakePhoto().onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds crop options with an 800 x 800 output. setWithOwnCrop(false) makes the library use an
     * external crop app instead of its built-in cropper.
     */
    private CropOptions getCropOptions() {
        int height = etCropHeight;
        int width = etCropWidth;
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(false);
        return builder.create();
    }

    /**
     * Example: etSize is 102400 bytes and the larger of 800 and 800 is 800, so images are
     * compressed to at most about 100 KB and 800 pixels. enableReserveRaw(true) keeps the
     * uncompressed original, and the second argument of onEnableCompress shows a progress dialog
     * while compressing.
     */
    private void configCompress(TakePhoto takePhoto) {
        int etHeightPx = this.etHeightPx;
        int etCropWidth = this.etCropWidth;
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(etSize)
                .setMaxPixel(etCropWidth >= etHeightPx ? etCropWidth : etHeightPx)
                .enableReserveRaw(true)
                .create();
        takePhoto.onEnableCompress(config, true);
    }

    /**
     * setWithOwnGallery(false) uses the system picker. setCorrectImage(true) asks the library to
     * correct the image's rotation.
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(false);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    @Override
    public void onDestroy() {
        // Only the exit button bitmap reference is dropped here before a garbage collection is
        // requested; the other bitmap fields stay set.
        super.onDestroy();
        aExitButtonBitmap = null;
        System.gc();
    }

    /**
     * Depends on session, which onCreateView sets; calling this earlier would dereference null.
     */
    public UserDao aGetUserDao() {
        return session.getUserDao();
    }

    @Override
    public void aSetUserHeadImage(String aUrl) {
        // An empty URL shows the bundled logo instead; aUrl must be non-null, since equals is
        // called on it.
        if (aUrl.equals("")) {
            Picasso.with(aContext)
                    .load(R.mipmap.logo)
                    .transform(new CircleHeadTransform())
                    .into(fragMeImageviewUserhead);
        } else {
            Picasso.with(aContext)
                    .load(aUrl)
                    .transform(new CircleHeadTransform())
                    .into(fragMeImageviewUserhead);
        }
    }

    /**
     * This overload always shows the bundled logo in the same circular transform.
     */
    public void aSetUserHeadImage() {
        Picasso.with(aContext)
                .load(R.mipmap.logo)
                .transform(new CircleHeadTransform())
                .into(fragMeImageviewUserhead);
    }

    @Override
    public void aSetUserName(String aName) {
        fragMeTextviewUsername.setText(aName);
    }

    /**
     * Logs out locally: it clears the shared login and TCP flags and resets experienceIdentifier,
     * then disconnects the Netty client. It overwrites the stored user row with id 1, keeping the
     * name and putting "0" in the other fields, and sets login info row 1 to "0".
     */
    public void aExitToLogin() {
        Public_Utils.isBulletBox = 0;
        Public_Utils.beLogin = false;
        Public_Utils.isTCP = false;
        MyNettyClitent.getInstance().disconnect();
        Public_Utils.isNowRadius = false;
        Public_Utils.experienceIdentifier = 0;
        User user = new User((long) 1, Public_Utils.aTheUserName, "0", "0", "0", "0", "0", "0", "0", "0", "0", "0");
        aGetUserDao().update(user);
        LoginInfo loginInfo = new LoginInfo((long) 1, "0");
        session.getLoginInfoDao().update(loginInfo);
        final Intent intent = new Intent(aContext, Act_Login.class);
        // CLEAR_TASK together with NEW_TASK makes the login screen the only activity in a fresh
        // task, so Back cannot return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        Public_Utils.aDevIdList.clear();
        startActivity(intent);
    }

    /**
     * Inflates every row up front in the constructor. getView ignores convertView and returns the
     * prebuilt view, which works for the short seven or eight entry menus used here.
     */
    public class meAdapter extends BaseAdapter {

        View[] itemViews;

        public meAdapter(List<FragMeInfo> listAway1) {
            // The array length follows the list size, so an empty list gives an adapter with zero
            // rows.
            itemViews = new View[listAway1.size()];
            for (int i = 0; i < itemViews.length; i++) {
                FragMeInfo aFragMeInfo = listAway1.get(i);
                itemViews[i] = makeItemView(aFragMeInfo.getTitle(), aFragMeInfo.getContent());
            }
        }

        @Override
        public int getCount() {
            return itemViews.length;
        }

        @Override
        public View getItem(int position) {
            return itemViews[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private View makeItemView(String strTitle, String content) {
            // Uses getActivity(), so the adapter must be built while the fragment is attached;
            // onResume guarantees this for its callers.
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemView = inflater.inflate(R.layout.item_frag_me, null);
            TextView title = (TextView) itemView.findViewById(R.id.item_frag_me_title);
            TextView icon = (TextView) itemView.findViewById(R.id.item_frag_me_content);
            title.setText(strTitle);
            icon.setText(content);
            return itemView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return itemViews[position];
        }
    }

    /**
     * Rebuilds the seven-entry list from scratch, with ids equal to the array index, and sets a
     * new adapter each time.
     */
    public void setViewInfo() {
        mlistInfo.clear();
        for (int i = 0; i < titleArray.length; i++) {
            FragMeInfo mInfo = new FragMeInfo();
            mInfo.setId(i);
            mInfo.setTitle(titleArray[i]);
            mInfo.setContent(contentArray[i]);
            mlistInfo.add(mInfo);
        }
        meAdapter adapter = new meAdapter(mlistInfo);
        listViewMe.setAdapter(adapter);
    }

    /**
     * Same as setViewInfo but with the eight-entry arrays, so list positions match the 602 cases
     * in onItemClick.
     */
    private void setViewInfo602() {
        mlistInfo.clear();
        for (int i = 0; i < titleArray602.length; i++) {
            FragMeInfo mInfo = new FragMeInfo();
            mInfo.setId(i);
            mInfo.setTitle(titleArray602[i]);
            mInfo.setContent(contentArray602[i]);
            mlistInfo.add(mInfo);
        }
        meAdapter adapter = new meAdapter(mlistInfo);
        listViewMe.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt on every resume, so a device type change made on another screen
        // shows up on return; aDevType must be non-null here.
        if (Public_Utils.aDevType.equals("602")) {
            setViewInfo602();
        } else {
            setViewInfo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
