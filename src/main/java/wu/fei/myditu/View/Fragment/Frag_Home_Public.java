/*
 * Runs the map-mode home screen. It reads the stored user row and copies its device fields into
 * Public_Utils globals, then shows one of five child fragments in the FrameLayout according to a
 * device type string. Each child fragment is added once and after that is hidden or shown.
 * onCreate must run before onCreateView, because onCreateView reads the users list that onCreate
 * loads. onCreateView must run before onActivityCreated, because the broadcast receiver is
 * registered on the static aContext that onCreateView sets. Push messages that arrive while the
 * screen is resumed are parsed and rebroadcast to the 618, 619 or 602 screens, and the presenter
 * drives the welfare popup, the WeChat binding dialog and the scrolling system-news banner.
 */
package wu.fei.myditu.View.Fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn.Obsalor.MyRecevierCast;
import com.cytavel.bean.User;
import com.cytavel.dao.DaoSession;
import com.cytavel.dao.UserDao;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Model_Act_Login;
import wu.fei.myditu.Other.Public_Class.BroadCastAll;
import wu.fei.myditu.Other.Public_Class.DialogConfig;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Presenter.Presenter_Frag_Home_Public;
import wu.fei.myditu.R;
import wu.fei.myditu.TCP.MyNettyClitent;
import wu.fei.myditu.TCP.NettyService;
import wu.fei.myditu.View.Activity.Act_DevManager;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.CustomDialogDoubleBtn;
import wu.fei.myditu.View.Custom.CustomPopWindow;
import wu.fei.myditu.View.Custom.ExplosionField;
import wu.fei.myditu.View.Custom.VerticalTextview;
import wu.fei.myditu.View.Interface.Int_Frag_Home_Public_View;

/**
 * @Description: 地图模式主页面
 */
public class Frag_Home_Public extends Fragment implements View.OnClickListener, Int_Frag_Home_Public_View {
    // FrameLayout
    @BindView(R.id.frag_home_public_framelayout)
    FrameLayout fragHomePublicFramelayout;
    // Presenter
    Presenter_Frag_Home_Public presenter;
    // Fragment
    android.support.v4.app.Fragment currentFragment;
    Frag_Home_616 device616Fragment;//616的fragment
    Frag_Home_625 device625Fragment;//625的fragment
    Frag_Home_602 device602Fragment;
    /**
     * Shared by both the "618" and "626" type codes in aChangeViewByDeviceType.
     */
    Frag_Home_618_and_628 device618And628Fragment;
    /**
     * Selected only by the "619" type code; no other case in aChangeViewByDeviceType reaches it.
     */
    Frag_Home_619_and_629 device619And629Fragment;
    /**
     * Rows of the User table loaded in onCreate. Only index 0 is ever read, and onCreateView calls
     * size() on it, so onCreate must have run first.
     */
    List<User> users;//用于判断设备是否绑定
    CustomDialogDoubleBtn doubleBtnDialog;
    // 弹出
    private CustomPopWindow mCustomPopWindow;
    private ImageView Light;
    private Button btn, backBtn;
    private RelativeLayout oneRel, twoRel;
    private View touying, xian;
    /**
     * Filled by splitting the two welfare texts on "#". handleLogic reads indexes 0 to 2 of both
     * arrays, so each text needs at least three parts; for example "A#B#C" gives a title of "A", a
     * newline and "B", and a content of "C".
     */
    private String[] oneContents, twoContents = null;
    private TextView textTitle, textContent, textContent1, textContent2, textContent3, amountText;
    private ExplosionField mExplosionField;

    // View
    private View aView;
    // Int
    protected boolean userVisible;// 用来判断在此界面时实时与短信跟踪界面通信
    /**
     * Type codes compared by string value in the switch of aChangeViewByDeviceType. DEVICE_618 is
     * also compared against the type names looked up for push messages in onResume.
     */
    public static final String DEVICE_M6 = "616";
    public static final String DEVICE_D7 = "625";
    public static final String DEVICE_602 = "602";
    public static final String DEVICE_618 = "618";
    public static final String DEVICE_619 = "619";
    public static final String DEVICE_626 = "626";

    // String
    private String lastTimeChoice;
    /**
     * Copied from Public_Utils.aDevType when the fragment object is constructed, so later changes
     * to that global only reach it through setaNowDeviceId. It is used to build the first view
     * when the user table is empty.
     */
    private String aNowDeviceId = Public_Utils.aDevType;//监控者的设备类型id
    // 实时跟踪界面的类名
    private String aReallyTimerClassName = "wu.fei.myditu.View.Activity.Act_ReallyTimeFollow";
    // Context
    public static Context aContext;//应用级别的上下文

    //▲_____________________________地图模式的系统消息_____________________________
    @BindView(R.id.system_news)
    RelativeLayout systemNews;
    @BindView(R.id.system_news_value)
    VerticalTextview systemNewsValue;
    @BindView(R.id.system_news_phone_num)
    ImageView systemNewsPhoneNum;
    //声明一个广播接收器
    private BroadcastReceiver aReceiver;
    public static String aCurrentDevId;//当前被使用的设备的id
    private Activity act;
    /**
     * Set to false by aToAddDevice just before the device manager opens; onPause checks it.
     */
    public boolean haveDevice = true;//用以判断界面是否调转到获取添加设备的界面

    /**
     * 在这里注册一个广播接收器
     *
     * @param
     */
    public void aRegistBroadCast(final String code) {
        // The code argument is captured by the receiver and resent on each "FRAG_HOME_PUBLIC"
        // broadcast. The receiver reaches only the 616 or 625 fragment, and only when that
        // fragment is current.
        aReceiver = new BroadcastReceiver() {
            @SuppressLint("NewApi")
            @Override
            public void onReceive(Context context, Intent Intent) {
                // Skipped while the real-time follow activity is on top, so the status code goes
                // out only when that screen is not the top activity. The same check is repeated
                // separately for the 625 fragment below.
                if (!Public_Utils.aToGetTopActivity(context).equals(aReallyTimerClassName)) {
                    if (currentFragment == device616Fragment) {
                        device616Fragment.getPresenter().aSingleTcpSpeedCodeStatus(code);
                        L.d("与设备交互:设备上线主动发送116（首页)");
                    }
                }
                if (!Public_Utils.aToGetTopActivity(context).equals(aReallyTimerClassName)) {
                    if (currentFragment == device625Fragment) {
                        device625Fragment.getPresenter().aSingleTcpSpeedCodeStatus(code);
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("FRAG_HOME_PUBLIC");
        // Registered on the application context rather than the activity, so onDestroyView must
        // unregister this same receiver instance.
        aContext.registerReceiver(aReceiver, intentFilter);
    }

    private DaoSession session;

    //▲_____________________________生命周期_____________________________
    //初始化Presenter
    public Frag_Home_Public() {
        // Both fields are still null at construction, so these checks always create them; onCreate
        // then replaces both with fresh instances.
        if (null == presenter) {
            presenter = new Presenter_Frag_Home_Public(this);
        }
        if (null == session) {
            session = Public_MyApplication.getDaoSession();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.d("F_Frag_Public:", "OnCreate");//生命周期执行

        // Recreates the presenter and session each time the fragment is created, so the presenter
        // always belongs to this instance even after the fragment is restored.
        presenter = new Presenter_Frag_Home_Public(this);
        session = Public_MyApplication.getDaoSession();
        act = getActivity();
        // 实例化出粒子文字的飙炸效果类
        mExplosionField = ExplosionField.attach2Window(act);
        //设备列表获取或设备的类型获取和设备的iccid入库操作
        //1、首先获取数据库中的值
        users = aGetUserDao().queryBuilder().build().list();
        //2、这里需要进行判断，如果没有数据或则数据为"0"则需要发起外网请求
        if (users.size() == 0) {
            // Fetches the device list when the table is empty, or when its first row holds the
            // placeholder devid "0", such as the reset row written in onCreateView.
            aRequestDeviceList();
        } else if (users.get(0).getDevid().equals("0")) {
            aRequestDeviceList();
        }
        // Welfare and WeChat binding queries run on every onCreate, whether or not the device list
        // was requested.
        presenter.InquireWelfare();
        presenter.bindWeChat();
    }

    /**
     * Activity和Fragment一起创建才会调用
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        L.d("F_Frag_Home_Public:onActivityCreated");
        // When Fragment.onResume() is called directly like this, it runs the child's resume logic
        // without going through the fragment manager's lifecycle.
        if (currentFragment != null)
            currentFragment.onResume();
        //注册广播
        aRegistBroadCast("7");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            userVisible = true;
        } else {
            userVisible = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        L.d("F_Frag_Home_Public:OnStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        L.d("F_Frag_Home_Public:onDestroyView");
        // Pairs with the registration in onActivityCreated. If a view is destroyed and created
        // again, a fresh receiver is registered and this field then refers to it.
        aContext.unregisterReceiver(aReceiver);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        L.d("F_Frag_Home_Public:onCreateView");
        // The inflated view is cached. Only the first call binds views, builds the child fragments
        // and loads the stored user; later calls reuse aView and only refresh aContext.
        if (aView == null) {
            //加载布局
            aView = inflater.inflate(R.layout.frag_home_public, null);
            // aContext must be set before the rest of this method and aRegistBroadCast, because
            // both send or register through it.
            aContext = aView.getContext().getApplicationContext();
            ButterKnife.bind(this, aView);
            // 加载一次
            device616Fragment = new Frag_Home_616();
            device625Fragment = new Frag_Home_625();
            device619And629Fragment = new Frag_Home_619_and_629();//619,629的Fragment第一次加载
            device618And628Fragment = new Frag_Home_618_and_628();//618,628的Fragment第一次加载
            device602Fragment = new Frag_Home_602();//602的Fragment第一次加载
            //▲_____________________________地图模式的系统消息_____________________________
            systemNewsPhoneNum.setOnClickListener(this);
            lastTimeChoice = "";
            //5、请求设备的列表，请求设备的基本信息与出厂日期这儿一定要异步，不然定位可能会卡，主要是26的卡
            //Q:数据库的库名为什么这儿用的"".equals,如果数据库没有先插入一条数据呢？
            if (users.size() != 0) {
                //体验设备的特殊识别符(0)->（1）v
                if (Public_Utils.experienceIdentifier != 0) {//如果是体验设备
                    //1、此时拉取体验设备的范围
                    presenter.aExperienceDeviceList();
                } else {//如果是非体验设备
                    //1、此时拉取非体验设备的范围
                    presenter.aCreateDeviceIdList();
                }
                //最后一次的选择（上次设备界面的选择一定会更）
                lastTimeChoice = users.get(0).getLasttimedevice();
                //1、devId
                Public_Utils.DEVID = users.get(0).getDevid();
                //2、imei
                Public_Utils.IMEI = users.get(0).getImei();
                //3、设备类型
                Public_Utils.aDevType = users.get(0).getLasttimedevice();
                //4、iccid
                Public_Utils.ICCID = users.get(0).getIccid();
                //5、设备SIM
                Public_Utils.aTheDevSim = users.get(0).getDevsim();
                //6、由于设备的前缀值为"0"可能是因为体验设备没有imei号
                if (users.get(0).getImei() != null && !users.get(0).getImei().equals("0") && !users.get(0).getImei().equals("")) {
                    //由于是体验设备所以没有imei号也就抓不到前3的值，但是这个值是在切割的地方进行判断的
                    Public_Utils.aDeviceStartThree = users.get(0).getImei().substring(0, 3);
                } else {
                    // An IMEI that is null, "0" or empty gives the placeholder "0" instead of a
                    // prefix. A real IMEI such as "861234..." gives "861" above, which needs at
                    // least three characters.
                    Public_Utils.aDeviceStartThree = "0";
                }
                //7、体验设备的激活时间
                Public_Utils.aDevActiviceTime = users.get(0).getAdevactivicetime();
                //这儿是广播通知办卡超时提醒
                aSendABroad();
                //8、密码
                if (!users.get(0).getPsw().equals("0")) {
                    // A stored password of "0" marks an absent value, so the global keeps whatever
                    // was set before, for example by login.
                    Public_Utils.aThePassword = users.get(0).getPsw();
                }
                //9、设备的软件版本
                Public_Utils.aDeviceSoftWateVersion = users.get(0).getSofewareversion();
                //6、如果数据库中不是空就根据数据库中的设备类型调用方法进行画面处理否则就getshouye
                //Frag_Hove_Public(for-2)|数据库没有上次选择类型，直接调用get界面接口（getObjHomeOfFragForE）
                if (lastTimeChoice != null) {
                    //体验结束的最大漏洞
                    if (users.get(0).getAccount().equals(Public_Utils.aTheUserName)) {
                        // For the same account, a row whose software version says "体验设备"
                        // (experience device) is overwritten with placeholder values and the list
                        // is requested again. That request makes onCreate run its own fetch on the
                        // next start as well.
                        if (users.get(0).getSofewareversion().equals("体验设备")) {//如果是体验设备并且体验设备的标识是0说明跳过登陆界面直接进入的首页
                            // Id 1L is the single row that update targets. "0" fills every device
                            // field and "未知" fills the software-version slot, which is the same
                            // pattern onCreate treats as needing a device-list request.
                            User user = new User(1L, Public_Utils.aTheUserName, "0", "0", "0", "未知", "0", "0", "0", "0", "0", "0");
                            aGetUserDao().update(user);
                            aRequestDeviceList();
                        }
                    } else {
                        // The stored account differs from the user now logged in, so the previous
                        // user's device data is reset and fetched again.
                        User user = new User(1L, Public_Utils.aTheUserName, "0", "0", "0", "未知", "0", "0", "0", "0", "0", "0");
                        aGetUserDao().update(user);
                        aRequestDeviceList();
                    }
                }
            } else {
                //Frag_Hove_Public(for-1)|数据库没有上次选择类型，直接调用登录界面接口（getObjHomeOfFragForT）
                //1、初始化设备界面然后入库
                aChangeViewByDeviceType(aNowDeviceId);
                // The table has no rows, so the view is built from aNowDeviceId and the current
                // globals are stored as row 1L. This row is what later calls read back through
                // users.get(0).
                User user = new User(1L, Public_Utils.aTheUserName, aNowDeviceId, Public_Utils.DEVID, Public_Utils.IMEI, Public_Utils.aDeviceSoftWateVersion, Public_Utils.ICCID, String.valueOf(Model_Act_Login.aUserId), Public_Utils.aThePassword, Public_Utils.aTheDevSim, Public_Utils.aDeviceStartThree, Public_Utils.aDevActiviceTime);
                aGetUserDao().insert(user);
            }
            return aView;
        } else {
            // aContext is refreshed from the cached view, but ButterKnife is not bound again and
            // the child fragments are not rebuilt.
            aContext = aView.getContext().getApplicationContext();
        }
        return aView;
    }

    private void aSendABroad() {
        // An ACTMAIN broadcast with "frommessage" false; it is sent only when a stored user row
        // exists.
        Intent intent = new Intent();
        intent.putExtra("frommessage", false);
        intent.setAction(BroadCastAll.ACTMAIN);
        aContext.sendBroadcast(intent);
    }

    /**
     * 获取数据库xuanz选择
     */
    public UserDao aGetUserDao() {
        // Needs session, which the constructor and onCreate set, so it works even before onCreate
        // runs.
        return session.getUserDao();
    }

    //set界面id值的方法
    public void setaNowDeviceId(String aNowDeviceId) {
        this.aNowDeviceId = aNowDeviceId;
    }

    /**
     * 进入的时候调用
     * @param
     */
    public void aChangeViewByFirst() {
        //Frag_Home_Private(for-0)
        aChangeViewByDeviceType(aNowDeviceId);
    }

    @Override
    public void onResume() {
        super.onResume();
        L.d("F_Frag_Home_Public:onResume");
        // Switches the child view on every resume when a real type is known. A type of "0" or null
        // leaves the current child as it is.
        if (Public_Utils.aDevType != null && !"0".equals(Public_Utils.aDevType)) {
            aChangeViewByDeviceType(Public_Utils.aDevType);
        }
        //用来接收别人发短信时候的推送
        MyRecevierCast.setPushInterface(new MyRecevierCast.Pushclass() {
            @SuppressLint("NewApi")
            @Override
            public void PushclassInterface(String Message) {
                L.d("在public中的推送消息:" + Message);
                try {
                    //先转化成一个Json对象
                    try {
                        // A JSON message is expected whose "custom_content" field is itself a JSON
                        // string containing an integer "deviceId".
                        JSONObject jsonAll = new JSONObject(Message);
                        //获取标志标志标志////////////////////////////////////////////////////////
                        String Content = jsonAll.getString("custom_content");
                        Content = Content.substring(0, Content.length());
                        JSONObject jsonContent = new JSONObject(Content);
                        //取出Key"deviceId"装换成字符串
                        int aDeviceId = jsonContent.getInt("deviceId");
                        // aDeviceTypeList maps a device id, written as a string, to its type code.
                        // For example, deviceId 12 is looked up as "12". Messages whose id is not
                        // in the map are dropped.
                        if (Public_Utils.aDeviceTypeList.size() > 0) {
                            String aDeviceName = Public_Utils.aDeviceTypeList.get(String.valueOf(aDeviceId));
                            //据说有消息产生的时候
                            if (null != aDeviceName) {
                                // A type of "618" goes to A_618. Every other known type, including
                                // "619" or "616", goes to A_619.
                                if (aDeviceName.equals(DEVICE_618)) {
                                    //定义一个广播
                                    Intent intent618 = new Intent();
                                    intent618.putExtra("Content", jsonContent.toString());
                                    intent618.setAction(BroadCastAll.A_618);
                                    aContext.sendBroadcast(intent618);
                                } else {
                                    //定义一个广播
                                    Intent intent619 = new Intent();
                                    intent619.putExtra("Content", jsonContent.toString());
                                    intent619.setAction(BroadCastAll.A_619);
                                    aContext.sendBroadcast(intent619);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        //发给Frag_Home_Public_602
                        JSONObject jsonObject = new JSONObject(Message);
                        // Any JSONException in the inner block lands here, whether
                        // "custom_content" is missing, is not JSON, or lacks an integer
                        // "deviceId". The whole message is then forwarded as a 602 message on the
                        // "POWERELECT" action.
                        Intent intent602 = new Intent();
                        intent602.putExtra("MessageType", "602");
                        intent602.putExtra("Content", jsonObject.toString());
                        intent602.setAction("POWERELECT");
                        aContext.sendBroadcast(intent602);
                    }
                } catch (JSONException e) {
                    // Reached only when the raw message is not JSON at all, so the fallback in the
                    // inner catch also failed to parse it.
                    e.printStackTrace();
                }
            }
        });
    }

    public void showWelfare(Double welfareAmount, String oneText, String twoText) {
        // split on "#" drops trailing empty parts, so "A#B#" yields only two parts, one fewer than
        // handleLogic reads.
        oneContents = oneText.split("#");
        twoContents = twoText.split("#");
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.meny_window, null);
        // This root view is inflated only to supply a window anchor for showAtLocation; it is
        // never attached to the screen.
        View rootview = LayoutInflater.from(getContext()).inflate(R.layout.act_main, null);
        //处理popWindow 显示内容
        handleLogic(contentView, String.valueOf(welfareAmount));
        //创建并显示popWindow
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext()).setView(contentView).setFocusable(true)//是否获取焦点
                .setOutsideTouchable(false)//是否PopupWindow 以外触摸dissmiss
                .setAnimationStyle(R.style.CustomPopWindowStyle).create()//创建PopupWindow
                .showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    private void handleLogic(View contentView, String amount) {
        btn = (Button) contentView.findViewById(R.id.qiangbtn);
        backBtn = (Button) contentView.findViewById(R.id.backbtn);
        Light = (ImageView) contentView.findViewById(R.id.guang);
        oneRel = (RelativeLayout) contentView.findViewById(R.id.rel_one);
        twoRel = (RelativeLayout) contentView.findViewById(R.id.rel_two);
        touying = contentView.findViewById(R.id.touying);
        xian = contentView.findViewById(R.id.xian);
        textTitle = (TextView) contentView.findViewById(R.id.texttitle);
        // Index 0 and index 1 of the first text form a two-line title, and index 2 becomes the
        // body.
        textTitle.setText(oneContents[0] + '\n' + oneContents[1]);

        textContent = (TextView) contentView.findViewById(R.id.textcontent);
        textContent.setText(oneContents[2]);

        textContent1 = (TextView) contentView.findViewById(R.id.text_content);
        textContent1.setText(twoContents[0]);

        textContent2 = (TextView) contentView.findViewById(R.id.text_content2);
        textContent2.setText(twoContents[1]);

        textContent3 = (TextView) contentView.findViewById(R.id.text_content3);
        textContent3.setText(twoContents[2]);

        amountText = (TextView) contentView.findViewById(R.id.amount);
        amountText.setText(amount);

        // Spins the light image from 0 to 359 degrees every 5000 ms without end. The linear
        // interpolator keeps the speed even across each turn.
        ObjectAnimator animator = ObjectAnimator.ofFloat(Light, "rotation", 0f, 359.0f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(5000);
        animator.start();
        Light.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The infinite animator would otherwise keep running after the popup closes, so it
                // is cancelled when the image leaves the window.
                animator.cancel();
            }
        });

        btn.setOnClickListener(this);
        backBtn.setOnClickListener(this);

    }

    @SuppressLint("SetTextI18n")
    public void weChatAttention(String weChatAccountName, String theWeChat) {
        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The tag is set to 403 before build() and reset to 0 in both button handlers, so it is
        // non-zero only while this dialog is open.
        DialogConfig.DIALOG_LAYOUT_TAG = 403;
        doubleBtnDialog = new CustomDialogDoubleBtn.Builder(getContext())
                .setNegativeButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        doubleBtnDialog.dismiss();
                        doubleBtnDialog = null;
                        DialogConfig.DIALOG_LAYOUT_TAG = 0;
                        L.d("ContentValues", "onClick: 点击了一次取消");
                    }
                }).setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Copies the account to the clipboard so the user can paste it into
                        // WeChat's search box, which is step two of the instructions shown in the
                        // dialog.
                        ClipData clipDataSave = ClipData.newPlainText("text", theWeChat);
                        clipboardManager.setPrimaryClip(clipDataSave);
                        try {
                            Intent mIntent = new Intent(Intent.ACTION_MAIN);
                            // Explicitly targets WeChat's launcher activity. If the app is
                            // missing, startActivity throws ActivityNotFoundException, which is
                            // caught below.
                            ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                            mIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mIntent.setComponent(cn);
                            startActivity(mIntent);
                        } catch (ActivityNotFoundException e) {
                            BToast.showText(getContext(), "检查到您手机没有安装微信，请安装后使用该功能");
                        }
                        // Runs whether or not the launch succeeded, so the dialog always closes
                        // after the positive button.
                        doubleBtnDialog.dismiss();
                        doubleBtnDialog = null;
                        DialogConfig.DIALOG_LAYOUT_TAG = 0;
                        L.d("ContentValues", "onClick: 点击了知道");
                    }
                }).build();
        TextView aTips1 = (TextView) doubleBtnDialog.findViewById(R.id.a);
        aTips1.setText("①点击下方按钮去关注");
        TextView aTips2 = (TextView) doubleBtnDialog.findViewById(R.id.b);
        aTips2.setText("②在微信搜索栏长按粘贴");
        TextView aTips3 = (TextView) doubleBtnDialog.findViewById(R.id.c);
        aTips3.setText("③关注【" + weChatAccountName + "】公众号");
        TextView aTips4 = (TextView) doubleBtnDialog.findViewById(R.id.d);
        aTips4.setText("④点击公众号下方菜单【微信报警】绑定");
        // show() is called only if the dialog is not already showing; a fresh dialog is built on
        // every call.
        if (!doubleBtnDialog.isShowing())
            doubleBtnDialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        L.d("F_Frag_Home_Public:onPause");
        try {
            if (haveDevice) {//添加设备界面不运行
                if (currentFragment == device616Fragment) {
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 去设备管理界面
     */
    public void aToAddDevice() {
        // Cleared before the launch, so it stays false even if starting the activity throws and
        // the exception is swallowed.
        haveDevice = false;
        try {
            //判断界面是否存在（导航界面_点左上角按住4s左右触发）
            Intent intent = new Intent(getActivity(), Act_DevManager.class);
            aView.getContext().startActivity(intent);
        } catch (Exception e) {
        }
    }


    @Override
    public void onDestroy() {
        L.d("F_Frag_Home_Public:onDestroy");//生命周期执行
        super.onDestroy();
    }

    //▲_____________________________其他自定义方法_____________________________
    /**
     * 根据设备类型展示不同的布局
     * @param deviceTypeIdByLogin 设备类型的ID
     */
    @Override
    public void aChangeViewByDeviceType(String deviceTypeIdByLogin) {
        //系统消息获取
        presenter.InquireSystemNews();
        //开启fragment的事务
        FragmentTransaction beginTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        L.i("看看效果aChangeViewByDeviceType:" + Public_Utils.aDevActiviceTime);
        // Hides whichever child was shown before. If no case in the switch matches, the
        // transaction is never committed and the old child stays visible.
        if (null != currentFragment) {
            beginTransaction.hide(currentFragment);
        }
        // The TCP service is started for every type except "602", only for a real device (DEVID
        // not "0"), only outside experience mode, and only when the Netty client reports no
        // connection.
        if (!deviceTypeIdByLogin.equals("602")) {
            //判断服务是否存活
            if (!Public_Utils.DEVID.equals("0")) {
                if (Public_Utils.experienceIdentifier == 0) {
                    if (!MyNettyClitent.getInstance().getConnectStatus()) {
                        //开启一个服务
                        getActivity().startService(new Intent(getActivity(), NettyService.class));
                    }
                }
            }
        }
        // Each case creates its fragment if the field is null, makes it current, then either adds
        // it to the container or shows it again. commitAllowingStateLoss lets the switch run even
        // after the activity's state has been saved.
        switch (deviceTypeIdByLogin) {
            case DEVICE_M6:
                if (null == device616Fragment) {
                    device616Fragment = new Frag_Home_616();
                }
                currentFragment = device616Fragment;
                if (!device616Fragment.isAdded()) {//添加设备判断
                    beginTransaction.add(R.id.frag_home_public_framelayout, device616Fragment).commitAllowingStateLoss();
                } else {
                    // currentFragment already points at the target here, so this hides and shows
                    // the same fragment; the old child was hidden earlier. The child then
                    // refreshes its data and requests its status over HTTP.
                    beginTransaction.hide(currentFragment).show(device616Fragment).commitAllowingStateLoss();
                    device616Fragment.aShowRefresh();//数据加载
                    device616Fragment.aGetDeviceStatusByHttp();//616给服务器发送一次请求
                }
                break;
            case DEVICE_D7:
                if (null == device625Fragment) {
                    device625Fragment = new Frag_Home_625();
                }
                currentFragment = device625Fragment;
                if (!device625Fragment.isAdded()) {//添加设备判断
                    beginTransaction.add(R.id.frag_home_public_framelayout, device625Fragment).commitAllowingStateLoss();
                } else {
                    beginTransaction.hide(currentFragment).show(device625Fragment).commitAllowingStateLoss();
                    device625Fragment.aShowRefresh();
                    device625Fragment.aGetDeviceStatusByHttp();
                }
                break;
            case DEVICE_602:
                if (null == device602Fragment) {
                    device602Fragment = new Frag_Home_602();
                }
                currentFragment = device602Fragment;
                // The "THE_ACT_MAIN" broadcast below is sent only the first time the 602 fragment
                // is added, so that its data starts refreshing.
                if (!device602Fragment.isAdded()) {
                    beginTransaction.add(R.id.frag_home_public_framelayout, device602Fragment).commitAllowingStateLoss();
                    //因为刚开始进来的时候只有触发才能实时刷新
                    Intent intent = new Intent();
                    intent.setAction("THE_ACT_MAIN");
                    aContext.sendBroadcast(intent);
                } else {
                    beginTransaction.hide(currentFragment).show(device602Fragment).commitAllowingStateLoss();
                    //这儿其实应该像616和625一样的停掉TCP
                    device616Fragment.aStopTcpCodeAndTimer();
                    device625Fragment.aStopTcpCodeAndTimer();
                }
                break;
            case DEVICE_618:
            // Falls through, so "626" shows the same fragment as "618".
            case DEVICE_626:
                if (null == device618And628Fragment) {
                    device618And628Fragment = new Frag_Home_618_and_628();
                }
                currentFragment = device618And628Fragment;
                if (!device618And628Fragment.isAdded()) {
                    beginTransaction.add(R.id.frag_home_public_framelayout, device618And628Fragment).commitAllowingStateLoss();
                } else {
                    beginTransaction.hide(currentFragment).show(device618And628Fragment).commitAllowingStateLoss();
                    device616Fragment.aStopTcpCodeAndTimer();
                    device625Fragment.aStopTcpCodeAndTimer();
                }
                break;
            case DEVICE_619:
                if (null == device619And629Fragment) {
                    device619And629Fragment = new Frag_Home_619_and_629();
                }
                currentFragment = device619And629Fragment;
                if (!device619And629Fragment.isAdded()) {
                    beginTransaction.add(R.id.frag_home_public_framelayout, device619And629Fragment).commitAllowingStateLoss();
                } else {
                    beginTransaction.hide(currentFragment).show(device619And629Fragment).commitAllowingStateLoss();
                    device616Fragment.aStopTcpCodeAndTimer();
                    device625Fragment.aStopTcpCodeAndTimer();
                }
                break;
        }
    }

    /**
     * 请求设备信息
     */
    @Override
    public void aRequestDeviceList() {
        if (Public_Utils.experienceIdentifier != 0) {
            //如果是体验设备（切换体验设备）
            presenter.aExperienceDeviceList();
        } else {
            //如果不是体验设备
            presenter.aRequestDeviceList();
        }
    }

    public void setSystemNews(List<String> arrayList) {
        systemNewsValue.clearFocus();
        systemNews.setVisibility(View.VISIBLE);
        // The text list is set here and again below once the display settings are applied, before
        // scrolling starts. Each item stays for 3000 ms and the change animates over 300 ms.
        systemNewsValue.setTextList(arrayList);
        //设置属性
        systemNewsValue.setText(10, 0, Color.RED);
        //设置停顿时间间隔
        systemNewsValue.setTextStillTime(3000);
        //设置动画时间间隔
        systemNewsValue.setAnimTime(300);
        systemNewsValue.setTextList(arrayList);
        //开始滚动
        systemNewsValue.startAutoScroll();
        systemNewsValue.setImageView(systemNewsPhoneNum);
    }

    public void HideSysTemNews() {
        if (systemNews != null) {
            systemNews.setVisibility(View.INVISIBLE);
        } else {
            // If the banner view is not bound yet, one more attempt is made 200 ms later on the
            // main thread. Any failure of that retry, including a still-null view, is swallowed.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                public void run() {
                    try {
                        systemNews.setVisibility(View.INVISIBLE);
                    } catch (Exception e) {
                    }
                }
            }, 200);
        }
    }

    @Override
    public void onClick(View v) {
        // Handles three sources: the system-news dial icon, the popup's grab button and the
        // popup's back button. The popup buttons get this listener only after handleLogic has run.
        switch (v.getId()) {
            case R.id.system_news_phone_num:
                try {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")));
                } catch (Exception e) {
                    L.e("横幅模拟器不能打电话");
                }
                break;
            case R.id.qiangbtn:
                presenter.bindUserAndWelfare();
                break;
            case R.id.backbtn:
                //关闭popwindow
                mCustomPopWindow.dissmiss();
                break;
        }
    }

    public void showWelfareMoneyAnim() {
        // The flag is set before the RED_ACT_MAIN broadcast goes out, so receivers see isWelfare
        // as true.
        Public_Utils.isWelfare = true;
        Intent intent = new Intent();
        intent.putExtra("redmeny", true);
        intent.setAction(BroadCastAll.RED_ACT_MAIN);
        aContext.sendBroadcast(intent);
        // Plays the particle explosion over the first panel, then fades out the line and back
        // button and hides that panel.
        mExplosionField.explode(oneRel);
        touying.setVisibility(View.INVISIBLE);
        ofFloatAnim(xian, 1, 0, 0);
        ofFloatAnim(backBtn, 1, 0, 0);
        xian.setVisibility(View.INVISIBLE);
        backBtn.setVisibility(View.INVISIBLE);
        oneRel.setVisibility(View.GONE);
        // These fades run over the keyframes 0, 1 and 2. The second panel and the controls are
        // also made visible right away, so they appear while fading in.
        ofFloatAnim(backBtn, 0, 1, 2);
        ofFloatAnim(xian, 0, 1, 2);
        ofFloatAnim(twoRel, 0, 1, 2);
        ofFloatAnim(touying, 0, 1, 2);
        twoRel.setVisibility(View.VISIBLE);
        touying.setVisibility(View.VISIBLE);
        xian.setVisibility(View.VISIBLE);
        backBtn.setVisibility(View.VISIBLE);
        // The welfare query runs again after the claim so the presenter can refresh the welfare
        // state.
        presenter.InquireWelfare();
    }

    private void ofFloatAnim(View view, int firValue, int secValue, int thidValue) {
        // Animates alpha through the three given values over 200 ms; for example, 1, 0, 0 fades
        // the view out and then holds it at 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", firValue, secValue, thidValue);
        animator.setDuration(200);
        animator.start();
    }

    public void showToast(String messsgae) {
        BToast.showText(getActivity(), messsgae);
    }
}
