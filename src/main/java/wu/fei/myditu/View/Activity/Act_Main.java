/*
 * Runs the main screen: a four-page view pager, a toolbar title image that changes per page, a
 * bottom tab bar and a message icon with a red point. onCreate binds the views, creates the
 * application, presenter and database session, sets up the views, applies basic settings and then
 * registers four broadcast receivers, in that order, because each later step calls objects made by
 * the earlier ones. Tab taps go through the presenter, while the view interface methods such as
 * aShowHomeFragment switch the pager page and the title image. Static flags in Public_Utils
 * (aDevType, isWelfare, aDeviceStartThree) decide whether the love car tab and message icon are
 * shown and how the love car icon looks. onDestroy undoes the registrations and releases the
 * presenter.
 */
package wu.fei.myditu.View.Activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.dao.AppInfoDao;
import com.cytavel.dao.AppNotifyStatusDao;
import com.cytavel.dao.DaoSession;
import com.zhy.autolayout.AutoLayoutActivity;

import wu.fei.myditu.Model.Adapter.Adapter_Act_ViewPager;
import wu.fei.myditu.Model.NetManager;
import wu.fei.myditu.Other.Public_Class.BroadCastAll;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Presenter.Presenter_Act_Main;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.ConnectionChangeReceiver;
import wu.fei.myditu.View.Custom.MainViewPager;
import wu.fei.myditu.View.Interface.Int_Act_Main_View;

/**
 * 主界面
 */
public class Act_Main extends AutoLayoutActivity implements Int_Act_Main_View {
    /**
     * ButterKnife fills these view fields during ButterKnife.bind in onCreate, so they are null
     * before that call and every method that touches them must run after it.
     */
    @BindView(R.id.act_main_toolbar)
    AutoToolbar actMainToolbar;
    @BindView(R.id.act_main_imageview_toolbar_title)
    ImageView actMainImageviewToolbarTitle;
    @BindView(R.id.act_main_viewpager)
    MainViewPager actMainViewpager;
    @BindView(R.id.act_public_bottom_imageview_icon_home)
    ImageView actPublicBottomImageviewIconHome;
    @BindView(R.id.act_public_bottom_imageview_icon_lovecar)
    ImageView actPublicBottomImageviewIconLovecar;
    @BindView(R.id.act_public_bottom_imageview_icon_service)
    ImageView actPublicBottomImageviewIconService;
    @BindView(R.id.act_public_bottom_imageview_icon_peopelcenter)
    ImageView actPublicBottomImageviewIconPeopelcenter;
    @BindView(R.id.act_public_bottom_relativelayout_home_layout)
    RelativeLayout actPublicBottomRelativelayoutHomeLayout;
    @BindView(R.id.act_public_bottom_relativelayout_lovecar_layout)
    RelativeLayout actPublicBottomRelativelayoutLovecarLayout;
    @BindView(R.id.act_public_bottom_relativelayout_service_layout)
    RelativeLayout actPublicBottomRelativelayoutServiceLayout;
    @BindView(R.id.act_public_bottom_relativelayout_peoplecenter_layout)
    RelativeLayout actPublicBottomRelativelayoutPeoplecenterLayout;
    @BindView(R.id.act_public_bottom_text_home)
    TextView actPublicBottomTextHome;
    @BindView(R.id.act_public_bottom_text_car)
    TextView actPublicBottomTextCar;
    @BindView(R.id.act_public_bottom_text_service)
    TextView actPublicBottomTextService;
    @BindView(R.id.act_public_bottom_text_me)
    TextView actPublicBottomTextMe;
    @BindView(R.id.public_toolbar_imageview_divider_bottom)
    ImageView publicToolbarImageviewDividerBottom;
	@BindView(R.id.act_public_bottom_linearlayout)
	LinearLayout actPublicBottomLinearlayout;
	@BindView(R.id.act_main_imageview_messageicon)
	ImageView actMainImageviewMessageicon;
	@BindView(R.id.act_main_imageview_redpointicon)
	ImageView actMainImageviewRedpointicon;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.red_text)
    TextView redText;
    @BindView(R.id.act_main_framelayout_messagelayout)
    FrameLayout actMainFramelayoutMessagelayout;
	/**
	 * Outer container of the love car tab; it is hidden or shown together with the message frame
	 * layout depending on whether aDevType equals "602".
	 */
	@BindView(R.id.act_public_bottom_relativelayout_lovecar_out_layout)
	RelativeLayout actPublicBottomRelativelayoutLovecarOutLayout;
	//我的应用
    private Public_MyApplication application;
    //主业务逻辑
    private Presenter_Act_Main aPresenter;
    //链接管理
    private ConnectionChangeReceiver myReceiver;
    //广播
    private BroadcastReceiver aReceiver,receiver,redReceiver;
    //toolbar上Title的Bitmap
    private Bitmap aToolBarTitleBitmap;
    /**
     * Wraps aToolBarTitleBitmap for the title image view; a new one replaces it on each page
     * switch.
     */
    private BitmapDrawable drawable;
    //第一次按返回键的时间
    private long aClickBackFirstTime;
    //跳转页面的意图
    private Intent intent;
	/**
	 * Set in InitObject from Public_MyApplication.getDaoSession; getNotifyStatusDao reads it, so
	 * that getter only works after onCreate has run.
	 */
	private DaoSession session;
	//福利图标闪烁动画
	private ObjectAnimator welfareAnimator;

    /**
     * Only logs; no state is prepared here.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Log.d("联系人","onStart");
    }

    /**
     * InitObject must run before InitView and basicSettings, because both call aPresenter and
     * application, and registerReceiver comes last so broadcasts only arrive once the presenter
     * and views exist.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        ButterKnife.bind(this);
        //初始化对象
        InitObject();
        //初始化界面
        InitView();
        //基本设置
        basicSettings();
        //注册广播
        registerReceiver();
    }

    /**
     * 初始化对象
     */
    private void InitObject() {
        // The cast requires the app's application class to be Public_MyApplication; any other
        // class makes this throw a ClassCastException.
        application = (Public_MyApplication) getApplication();
        aPresenter = new Presenter_Act_Main(this,getContentResolver());
		session = Public_MyApplication.getDaoSession();
    }

    /**
     * 初始化界面
     */
    private void InitView() {
        // Adds this activity to the application's list; onDestroy removes it again.
        application.addActivity(this);
        aPresenter.aInitBackGroundResource();
        //没有联系人权限则申请
        if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            L.d("联系人授权", ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_CONTACTS) + "");
            // Request code 2000 is matched in onRequestPermissionsResult, where a grant leads to
            // the same contact insertion as the else branch below.
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_CONTACTS}, 2000);
        } else {
            L.d("联系人授权", ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_CONTACTS) + "");
			//602就不存联系人
			if(!Public_Utils.aDeviceStartThree.equals("602")) {
				// Contacts are inserted only when aDeviceStartThree is not "602";
				// aDeviceStartThree must be non-null here or equals throws.
				aPresenter.aInSertContactMan();
			}

        }
    }

    /**
     * 基本的一些设置
     */
    private void basicSettings() {
        // Sets process-wide flags in Public_Utils that other code reads.
        Public_Utils.isTCP = true;
        Public_Utils.beLogin = true;
        // The pager is made non-scrollable before its data is linked, so page changes only happen
        // through the tab bar and the show methods.
        aPresenter.aSetTheViewPagerCantScroll();
        aPresenter.aLinkDataWithViewPager();
        // NetManager is set up with this activity as its context.
        NetManager.instance().init(this);
        // The current version name is stored in Public_Utils.aAppVersion before the update message
        // request on the next line.
        Public_Utils.aAppVersion = aPresenter.aGetAppNowVersion(Act_Main.this).versionName;
        aPresenter.aGetAppVersionUpdateMessage();
        //获取设备下的消息状态
        aPresenter.aInitDeviceNotifyStatus();
        // Device screen parameters are requested last, after the notify status.
        aPresenter.aGetDeviceScreenParams();
    }

    /**
     * Accessors hand bound views to other callers; they return null until ButterKnife.bind has
     * run.
     */
    public LinearLayout getActivityMain() {
        return activityMain;
    }

    public AutoToolbar getActMainToolbar() {
		return actMainToolbar;
	}

    public ImageView getActMainImageviewToolbarTitle() {
		return actMainImageviewToolbarTitle;
	}

	public ImageView getActMainImageviewMessageicon() {
		return actMainImageviewMessageicon;
	}

	public ImageView getActMainImageviewRedpointicon() {
		return actMainImageviewRedpointicon;
	}

	public LinearLayout getActPublicBottomLinearlayout() {
		return actPublicBottomLinearlayout;
	}

	/**
	 * Uses the session cached in InitObject, whereas getAppInfoDao below asks the application for
	 * the session again on each call.
	 */
	public AppNotifyStatusDao getNotifyStatusDao(){
		return  session.getAppNotifyStatusDao();
	}

    public AppInfoDao getAppInfoDao(){
        return Public_MyApplication.getDaoSession().getAppInfoDao();
    }

	/**
	 * Shows the red point on the message icon; aSetRedIconHide uses GONE, so the point also gives
	 * up its layout space.
	 */
	public void aSetRedIconShow(){
		actMainImageviewRedpointicon.setVisibility(View.VISIBLE);
	}

	public void aSetRedIconHide(){
		actMainImageviewRedpointicon.setVisibility(View.GONE);
	}

    /**
     * 注册广播和广播接收器
     */
    private void registerReceiver() {
        //注册广播
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Connectivity change broadcasts go to ConnectionChangeReceiver, which is given the
        // application and this activity.
        myReceiver = new ConnectionChangeReceiver(application,this);
        this.registerReceiver(myReceiver, filter);
		//注册首页消息图标广播接收器
        aReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
				// A broadcast on BroadCastAll.ACTMAIN with frommessage=true sets the red point
				// from havemessage (true shows it; false or missing hides it); a broadcast without
				// frommessage, or with it false, switches the pager back to the home page instead.
				if(intent.getBooleanExtra("frommessage",false)){
					//判断是否是首页消息类型来源，判断有无消息
					if(intent.getBooleanExtra("havemessage",false)){
						//显示红点
						L.d("main收到了首页显示红点广播");
						aSetRedIconShow();
					}else{
						//隐藏红点
						aSetRedIconHide();
					}
				}else{
					//切换回首页
					aPresenter.aShowHome();
				}

            }
        };
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction(BroadCastAll.ACTMAIN);
        this.registerReceiver(aReceiver, filter1);
		//注册版本判断广播接收器
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Same rule as aShowAndHideLoveCar: for aDevType "602" the love car tab and
				// message layout are hidden, otherwise they are shown. The visibility checks turn
				// repeated broadcasts into no-ops, and only a GONE state is restored.
				if(Public_Utils.aDevType.equals("602")){
					//602设备去掉爱车功能
					if(actPublicBottomRelativelayoutLovecarOutLayout.getVisibility() == View.VISIBLE){
						actPublicBottomRelativelayoutLovecarOutLayout.setVisibility(View.GONE);
						actMainFramelayoutMessagelayout.setVisibility(View.GONE);
					}
				}else{
					if(actPublicBottomRelativelayoutLovecarOutLayout.getVisibility() == View.GONE){
						actPublicBottomRelativelayoutLovecarOutLayout.setVisibility(View.VISIBLE);
						actMainFramelayoutMessagelayout.setVisibility(View.VISIBLE);
					}
				}
			}
		};
		IntentFilter filter2 = new IntentFilter();
		filter2.addAction("THE_ACT_MAIN");
		this.registerReceiver(receiver, filter2);

        //注册是否有福利过来的广播
        redReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A welfare broadcast shows the red text and raises it above its siblings so the
                // love car icon does not cover it, then swaps that icon to small_red.
                redText.setVisibility(View.VISIBLE);
                redText.bringToFront();
                actPublicBottomImageviewIconLovecar.setImageResource(R.drawable.small_red);
                //闪一闪
                if (welfareAnimator != null) {
                    welfareAnimator.cancel();
                }
                // Fades the icon from fully visible to invisible and back, linearly, once every
                // 1000 ms, repeating forever; it stops only when cancelled here or in onDestroy.
                ObjectAnimator animator = ObjectAnimator.ofFloat(actPublicBottomImageviewIconLovecar,
                        "alpha", 1.0f, 0f, 1.0f);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setInterpolator(new LinearInterpolator());
                animator.setDuration(1000);
                animator.start();
                welfareAnimator = animator;
            }
        };
        IntentFilter filter3 = new IntentFilter();
        filter3.addAction(BroadCastAll.RED_ACT_MAIN);
        this.registerReceiver(redReceiver, filter3);
    }

    /**
     * 显示不同错误的提示信息
     */
    public void aShowSomeThingErrorMessage(String message) {
        // Shows the given message through BToast.
        BToast.showText(this, message);
    }

    public MainViewPager getActMainViewpager() {
        return actMainViewpager;
    }

    @Override
    protected void onDestroy() {
        // Unregisters each of the four receivers added in registerReceiver; unregisterReceiver
        // throws IllegalArgumentException for a receiver that is not registered, so these calls
        // must stay paired with that method.
        super.onDestroy();
        unregisterReceiver(myReceiver);
        unregisterReceiver(aReceiver);
		unregisterReceiver(receiver);
        unregisterReceiver(redReceiver);
        if (welfareAnimator != null) {
            welfareAnimator.cancel();
            welfareAnimator = null;
        }
        //回收标题图片
        Public_Utils.aRecycle(aToolBarTitleBitmap);
        // After this the presenter is null, which is why onResume and the message click check
        // aPresenter before use.
        if (null != aPresenter) {
            aPresenter.aReleaseAllResource();
            aPresenter = null;
        }
        // Removes this activity from the list it joined in InitView.
        if (null != application) {
            application.removeActivity(this);
            application = null;
        }

        // Drops the drawable reference and then asks the VM for a garbage collection.
        drawable = null;
        System.gc();
    }

    /**
     * 首页
     */
    @Override
    public void aShowHomeFragment() {
        // Pager index 0 is home; the other show methods use 1 for love car, 2 for service and 3
        // for me.
        actMainViewpager.setCurrentItem(0);
        aToolBarTitleBitmap = Public_Utils.readBitMap(this, R.drawable.texticon_home);
        drawable = new BitmapDrawable(getResources(), aToolBarTitleBitmap);
        Public_Utils.aSetImageViewBackGround(actMainImageviewToolbarTitle, drawable);
        //显示和隐藏爱车
        aShowAndHideLoveCar();
        actPublicBottomImageviewIconHome.setImageResource(R.drawable.icon_home_choice);
        // With isWelfare set, the red text is visible and the love car icon is small_red;
        // otherwise the red text is INVISIBLE (keeping its space) and the plain car icon is used.
        if(Public_Utils.isWelfare){
            redText.setVisibility(View.VISIBLE);
            actPublicBottomImageviewIconLovecar.setImageResource(R.drawable.small_red);
        }else{
            redText.setVisibility(View.INVISIBLE);
            actPublicBottomImageviewIconLovecar.setImageResource(R.drawable.icon_car);
        }
        actPublicBottomImageviewIconService.setImageResource(R.drawable.icon_server);
        actPublicBottomImageviewIconPeopelcenter.setImageResource(R.drawable.icon_me);
        // The selected tab's text uses #441800 and the other three use #783a00; onClick follows
        // the same scheme for each tab.
        actPublicBottomTextHome.setTextColor(Color.parseColor("#441800"));
        actPublicBottomTextCar.setTextColor(Color.parseColor("#783a00"));
        actPublicBottomTextService.setTextColor(Color.parseColor("#783a00"));
        actPublicBottomTextMe.setTextColor(Color.parseColor("#783a00"));
    }

    /**
     * Called from aShowHomeFragment and onResume, and mirrors the receiver for "THE_ACT_MAIN", so
     * all three paths apply the same "602" rule.
     */
    public void aShowAndHideLoveCar(){
        if(Public_Utils.aDevType.equals("602")){
            //602设备去掉爱车功能
            if(actPublicBottomRelativelayoutLovecarOutLayout.getVisibility() == View.VISIBLE){
                actPublicBottomRelativelayoutLovecarOutLayout.setVisibility(View.GONE);
                actMainFramelayoutMessagelayout.setVisibility(View.GONE);
            }
        }else{
            if(actPublicBottomRelativelayoutLovecarOutLayout.getVisibility() == View.GONE){
                actPublicBottomRelativelayoutLovecarOutLayout.setVisibility(View.VISIBLE);
                actMainFramelayoutMessagelayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 爱车
     */
    @Override
    public void aShowCarFragment() {
        // Unlike aShowHomeFragment this does not restyle the bottom bar; the love car case in
        // onClick does that.
        actMainViewpager.setCurrentItem(1);
        aToolBarTitleBitmap = Public_Utils.readBitMap(this, R.drawable.texticon_lovecar);
        drawable = new BitmapDrawable(getResources(), aToolBarTitleBitmap);
        Public_Utils.aSetImageViewBackGround(actMainImageviewToolbarTitle, drawable);
    }

    /**
     * 服务
     */
    @Override
    public void aShowServerFragment() {
        // Page 2 plus the service title image; bottom bar styling is left to onClick.
        actMainViewpager.setCurrentItem(2);
        aToolBarTitleBitmap = Public_Utils.readBitMap(this, R.drawable.texticon_service);
        drawable = new BitmapDrawable(getResources(), aToolBarTitleBitmap);
        Public_Utils.aSetImageViewBackGround(actMainImageviewToolbarTitle, drawable);
    }

    /**
     * 我
     */
    @Override
    public void aShowMeFragment() {
        // Page 3 plus the me title image; bottom bar styling is left to onClick.
        actMainViewpager.setCurrentItem(3);
        aToolBarTitleBitmap = Public_Utils.readBitMap(this, R.drawable.texticon_me);
        drawable = new BitmapDrawable(getResources(), aToolBarTitleBitmap);
        Public_Utils.aSetImageViewBackGround(actMainImageviewToolbarTitle, drawable);
    }

	/**
	 * 跳转消息中心
	 */
	@Override
	public void aToMessageCenter() {
		// Reuses the intent field, replacing any intent stored there earlier.
		intent = new Intent(this, Act_Message.class);
		startActivity(intent);
	}

	/**
     * 将数据加入到viewpager中
     */
    @Override
    public void aLinkDataAndViewPager(Adapter_Act_ViewPager pager) {
        // Installs the adapter that supplies the four pages.
        actMainViewpager.setAdapter(pager);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press shows a hint and records the time; a second press within 2000 ms
        // finishes the activity and ends the process. aClickBackFirstTime starts at 0, so the
        // first press always shows the hint. Example: presses at 10000 ms and 11500 ms differ by
        // 1500, so the app exits; presses at 10000 ms and 12500 ms differ by 2500, so the hint
        // shows again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - aClickBackFirstTime > 2000) {
                BToast.showText(this, "再按一次退出程序");
                aClickBackFirstTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // Returning true consumes the back key, so the default handling does not also finish
            // the activity.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.act_public_bottom_relativelayout_home_layout
            , R.id.act_public_bottom_relativelayout_lovecar_layout
            , R.id.act_public_bottom_relativelayout_service_layout
            , R.id.act_public_bottom_relativelayout_peoplecenter_layout,
		R.id.act_main_framelayout_messagelayout})
    public void onClick(View view) {
        // Each tab case asks the presenter to change page, marks its own icon and text as selected
        // and resets the others. While isWelfare is set, the love car icon stays small_red even
        // when its tab is selected.
        switch (view.getId()) {
            //首页
            case R.id.act_public_bottom_relativelayout_home_layout:
                aPresenter.aShowHome();
                actPublicBottomImageviewIconHome.setImageResource(R.drawable.icon_home_choice);
                if(Public_Utils.isWelfare){
                    redText.setVisibility(View.VISIBLE);
                    actPublicBottomImageviewIconLovecar.setImageResource(R.drawable.small_red);
                }else{
                    redText.setVisibility(View.INVISIBLE);
                    actPublicBottomImageviewIconLovecar.setImageResource(R.drawable.icon_car);
                }
                actPublicBottomImageviewIconService.setImageResource(R.drawable.icon_server);
                actPublicBottomImageviewIconPeopelcenter.setImageResource(R.drawable.icon_me);
                actPublicBottomTextHome.setTextColor(Color.parseColor("#441800"));
                actPublicBottomTextCar.setTextColor(Color.parseColor("#783a00"));
                actPublicBottomTextService.setTextColor(Color.parseColor("#783a00"));
                actPublicBottomTextMe.setTextColor(Color.parseColor("#783a00"));
                break;
            //爱车
            case R.id.act_public_bottom_relativelayout_lovecar_layout:
                actPublicBottomImageviewIconHome.setImageResource(R.drawable.icon_home);
                // Here the home icon is reset before the presenter call, unlike the other cases,
                // but the end state of the bar is the same.
                aPresenter.aShowLoveCar();
                if(Public_Utils.isWelfare){
                    redText.setVisibility(View.VISIBLE);
                    actPublicBottomImageviewIconLovecar.setImageResource(R.drawable.small_red);
                }else{
                    redText.setVisibility(View.INVISIBLE);
                    actPublicBottomImageviewIconLovecar.setImageResource(R.drawable.icon_car_choice);
                }
                actPublicBottomImageviewIconService.setImageResource(R.drawable.icon_server);
                actPublicBottomImageviewIconPeopelcenter.setImageResource(R.drawable.icon_me);
                actPublicBottomTextHome.setTextColor(Color.parseColor("#783a00"));
                actPublicBottomTextCar.setTextColor(Color.parseColor("#441800"));
                actPublicBottomTextService.setTextColor(Color.parseColor("#783a00"));
                actPublicBottomTextMe.setTextColor(Color.parseColor("#783a00"));
                break;
            //服务
            case R.id.act_public_bottom_relativelayout_service_layout:
                aPresenter.aShowService();
                actPublicBottomImageviewIconHome.setImageResource(R.drawable.icon_home);
                if(Public_Utils.isWelfare){
                    redText.setVisibility(View.VISIBLE);
                    actPublicBottomImageviewIconLovecar.setImageResource(R.drawable.small_red);
                }else{
                    redText.setVisibility(View.INVISIBLE);
                    actPublicBottomImageviewIconLovecar.setImageResource(R.drawable.icon_car);
                }
                actPublicBottomImageviewIconService.setImageResource(R.drawable.icon_fix_choice);
                actPublicBottomImageviewIconPeopelcenter.setImageResource(R.drawable.icon_me);
                actPublicBottomTextHome.setTextColor(Color.parseColor("#783a00"));
                actPublicBottomTextCar.setTextColor(Color.parseColor("#783a00"));
                actPublicBottomTextService.setTextColor(Color.parseColor("#441800"));
                actPublicBottomTextMe.setTextColor(Color.parseColor("#783a00"));
                break;
            //我
            case R.id.act_public_bottom_relativelayout_peoplecenter_layout:
                aPresenter.aShowMe();
                actPublicBottomImageviewIconHome.setImageResource(R.drawable.icon_home);
                if(Public_Utils.isWelfare){
                    redText.setVisibility(View.VISIBLE);
                    actPublicBottomImageviewIconLovecar.setImageResource(R.drawable.small_red);
                }else{
                    redText.setVisibility(View.INVISIBLE);
                    actPublicBottomImageviewIconLovecar.setImageResource(R.drawable.icon_car);
                }
                actPublicBottomImageviewIconService.setImageResource(R.drawable.icon_server);
                actPublicBottomImageviewIconPeopelcenter.setImageResource(R.drawable.icon_me_choice);
                actPublicBottomTextHome.setTextColor(Color.parseColor("#783a00"));
                actPublicBottomTextCar.setTextColor(Color.parseColor("#783a00"));
                actPublicBottomTextService.setTextColor(Color.parseColor("#783a00"));
                actPublicBottomTextMe.setTextColor(Color.parseColor("#441800"));
                break;
			// Opens the message center through the presenter, skipped once onDestroy has cleared
			// aPresenter.
			case R.id.act_main_framelayout_messagelayout:
				if(aPresenter != null){
					aPresenter.aToMessageCenter();
				}

				break;
		}
    }

    @Override
    protected void onResume() {
        // Reapplies the "602" visibility rule so changes to aDevType made while the activity was
        // away show on return, then refreshes the notify status when the presenter still exists.
        super.onResume();
        L.d("Act_Main:onResume");
		aShowAndHideLoveCar();
		//获取设备下的消息状态
		if(aPresenter != null){
			aPresenter.aInitDeviceNotifyStatus();
		}
    }

    @Override
    protected void onPause() {
        super.onPause();
        L.d("Act_Main:onPause");
    }
    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 2000 matches the contacts request made in InitView. An empty grantResults array, as
        // when the request is cancelled, falls into the else branch and shows the toast.
        switch (requestCode) {
            case 2000:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                  	//602就不存联系人
					if(!Public_Utils.aDeviceStartThree.equals("602")) {
						aPresenter.aInSertContactMan();
					}
                } else {
                    Toast.makeText(this, "请开启权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the URL with the standard view action, so the system picks an app to handle it;
     * startActivity throws ActivityNotFoundException when no app can.
     */
    public void toBrowser(String url){
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }
    /**
     * Starts Act_Recharge with fixed extras; chooseMoney is passed as the string "0", not a
     * number.
     */
    public void aShowRecharge(){
        intent = new Intent(this, Act_Recharge.class);
        intent.putExtra("serveName", "电话报警服务");
        intent.putExtra("serveCode", "GPRSXF");
        intent.putExtra("chooseMoney","0");
        startActivity(intent);
    }
}
