/*
 * Runs the screen where the user views, opens and closes an electronic fence for the current
 * device on a Baidu map. onCreate reads the current fence size and last center from the intent and
 * binds the views. It then builds a Presenter_Act_PowerElect, which drives the seek bar, the map
 * and the device requests, and for "602" devices it restores stored circles from the local DAO.
 * The start and stop buttons pick a request path from the device-type strings and online flags,
 * then show a loading dialog. Replies arrive through a broadcast receiver on the "POWERELECT"
 * action, which updates the status label, the map and the stored 602 fence rows. The fields
 * isCanOpenOrCloseOrder and aNowType are shared between the click handlers and that receiver.
 */
package wu.fei.myditu.View.Activity;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.cytavel.bean.ALiuLingErElectValue;
import com.cytavel.dao.DaoSession;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.VibratorUtil;
import wu.fei.myditu.Presenter.Presenter_Act_PowerElect;
import wu.fei.myditu.R;
import wu.fei.myditu.Umeng.NotficationUtils;
import wu.fei.myditu.View.Custom.AutoToolbar;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.CustomDialog_DeleteDevice;
import wu.fei.myditu.View.Custom.CustomDialog_PowerElectTips;
import wu.fei.myditu.View.Custom.Custom_Loading_Center;
import wu.fei.myditu.View.Interface.Int_Act_PowerElect_View;

/**
 * Implements Int_Act_PowerElect_View, so the presenter can reach the map, the seek bar, the tips
 * dialog and the map-type switches through the overridden methods below.
 */
public class Act_Powerelect extends AutoLayoutActivity implements Int_Act_PowerElect_View {
	@BindView(R.id.public_toolbar_imageview_back)
	ImageView publicToolbarImageviewBack;
	@BindView(R.id.public_toolbar_relativelayout_back)
	RelativeLayout publicToolbarRelativelayoutBack;
	@BindView(R.id.public_toolbar_imageview_divider)
	ImageView publicToolbarImageviewDivider;
	@BindView(R.id.public_toolbar_imageview_title)
	ImageView publicToolbarImageviewTitle;
	@BindView(R.id.public_toolbar_toolbar)
	AutoToolbar publicToolbarToolbar;
	@BindView(R.id.act_elect_TextureMapView)
	TextureMapView actElectTextureMapView;
	@BindView(R.id.act_powerelect_doubleclicktips)
	TextView actPowerelectDoubleclicktips;
	@BindView(R.id.act_elect_start_textview)
	TextView actElectStartTextview;
	@BindView(R.id.act_elect_start_button_layout)
	RelativeLayout actElectStartButtonLayout;
	@BindView(R.id.act_elect_stop_textview)
	TextView actElectStopTextview;
	@BindView(R.id.act_elect_stop_button_layout)
	RelativeLayout actElectStopButtonLayout;
	@BindView(R.id.act_elect_seekbar)
	SeekBar actElectSeekbar;
	@BindView(R.id.act_powerelect_textview_electsize)
	TextView actPowerelectTextviewElectsize;
	@BindView(R.id.act_powerelect_opened)
	TextView actPowerelectOpened;
	@BindView(R.id.act_powerelect_top)
	ImageView actPowerelectTop;
	@BindView(R.id.act_powerelect_bottom)
	ImageView actPowerelectBottom;
	@BindView(R.id.act_powerelect_linearlayout)
	LinearLayout actPowerelectLinearlayout;
	@BindView(R.id.act_powerelect_normal)
	ImageView actPowerelectNormal;
	@BindView(R.id.act_powerelect_weixing)
	ImageView actPowerelectWeixing;
	@BindView(R.id.act_powerelect_relativelayout)
	RelativeLayout actPowerelectRelativelayout;
	@BindView(R.id.act_elect_changimage)
	ImageView actElectChangimage;

	/**
	 * Each bitmap loaded in initAllBackGroundResource is kept in its own field so that onDestroy
	 * can recycle it. The drawable field is reused as a temporary wrapper for each of them in
	 * turn.
	 */
	private Bitmap aBackBitmap;
	private BitmapDrawable drawable;
	private Bitmap aBackgroundBitmap;
	private Bitmap aCloseBitmap;
	private Bitmap centerImageBitmap;
	private Bitmap aTopBitmap;
	private Bitmap aBottomBitmap;
	private Bitmap toolBarBitmap;
	private Public_MyApplication application;
	private CustomDialog_DeleteDevice custom_dialog;
	private Presenter_Act_PowerElect presenter;
	private BaiduMap aBaiduMap;
	CustomDialog_PowerElectTips powerElectTipsDialog;
	/**
	 * Static, so once the user presses the positive button of the tips dialog, showDialog stops
	 * showing it for every later instance of this screen in the same process.
	 */
	private static boolean aNoShow = false;
	/**
	 * Previous fence center. It is read from the intent only when the incoming fence size is
	 * non-zero; otherwise both values stay 0.0, which onCreate's "> 1" test treats as having no
	 * center.
	 */
	private double aThePowerElectLastTimePositionLat;
	private double aThePowerElectLastTimePositionLng;
	/**
	 * Fence size passed in as the "electsize" extra, or 0 when that extra is absent.
	 */
	private int aThePowerElectSizeInNow;
	private BroadcastReceiver aReceiver;
	private Custom_Loading_Center mydialog;
	/**
	 * Fixed all-zero parameters sent with every stop order of type "29", from both the stop button
	 * and the receiver's "000" branch.
	 */
	private Integer[] paramsArray = {0, 0, 0};
	/**
	 * Set to 1 by the start button and to 2 by the stop button and the "000" branch, on the
	 * 616/625/626/628/629 paths only. The receiver reads it when a reply with OrderCodeType "29"
	 * arrives.
	 */
	private int aNowType = 1;//1代表开启，2代表关闭
	private DaoSession session;
	/**
	 * Writes the same flag as setCanOpenOrCloseOrder, so the two setters have the same effect.
	 */
	public void setCanSendOpen(boolean isCanOpenOrCloseOrder) {
		this.isCanOpenOrCloseOrder = isCanOpenOrCloseOrder;
	}

	/**
	 * Gate for both buttons. While it is false, start shows a reselect-center toast and stop shows
	 * a not-opened toast, and neither sends a request. It starts true, and the stop paths and the
	 * "000" branch set it false.
	 */
	private boolean isCanOpenOrCloseOrder = true;

	public void setaThePowerElectSizeInNow(int aThePowerElectSizeInNow) {
		this.aThePowerElectSizeInNow = aThePowerElectSizeInNow;
	}

	/**
	 * The map view's own lifecycle methods are forwarded from onResume and onPause so it pauses
	 * and resumes with the activity.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		actElectTextureMapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		actElectTextureMapView.onPause();
	}

	/**
	 * Recycles every bitmap and unregisters the receiver registered in registBrodeCast. It then
	 * destroys the map view and stops the presenter's location, position-polling and 602 timers
	 * before dropping both the presenter and the application reference.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Public_Utils.aRecycle(aBackBitmap);
		Public_Utils.aRecycle(aBackgroundBitmap);
		Public_Utils.aRecycle(aCloseBitmap);
		Public_Utils.aRecycle(centerImageBitmap);
		Public_Utils.aRecycle(aTopBitmap);
		Public_Utils.aRecycle(aBottomBitmap);
		Public_Utils.aRecycle(toolBarBitmap);
		unregisterReceiver(aReceiver);
		drawable = null;
		if (actElectTextureMapView != null) {
			actElectTextureMapView.onDestroy();
		}
		if (presenter != null) {
			presenter.OnDestory();
			presenter.aStopLocation();
			presenter.stopGetPosition();
			presenter.aStop602Timer();
			presenter = null;
		}
		if (application != null) {
			application.removeActivity(this);
			application = null;
		}

		custom_dialog = null;
		mydialog = null;
		System.gc();//加快垃圾回收
	}

	/**
	 * Order matters here. Views are bound before the label is set, and aSetElectLastTimeCenter
	 * fills lat/lng before they are handed to the presenter. The receiver is registered before any
	 * timer or request can produce a broadcast.
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_powerelect);
		ButterKnife.bind(this);
		application = (Public_MyApplication) getApplication();
		application.addActivity(this);
		// For example, an electsize of 1500 produces the kilometre label and loads a stored
		// center, while a missing extra gives 0, the not-opened label, and no center.
		aThePowerElectSizeInNow = getIntent().getIntExtra("electsize", 0);
		aSetTopTipsContent(aThePowerElectSizeInNow);
		aSetElectLastTimeCenter(aThePowerElectSizeInNow);
		//初始化所有的背景图片资源
		initAllBackGroundResource();
		//注册广播
		registBrodeCast();
		//初始化BaiduMap
		aBaiduMap = aGetBaiduMapObject();
		// Removes the child at index 2 of the map view, so the view must already have at least
		// three children at this point.
		actElectTextureMapView.removeViewAt(2);
		presenter = new Presenter_Act_PowerElect(this);
		// When no fence was open, both values passed here are still 0.0.
		presenter.aSetCanSendOrderCodeType(aThePowerElectLastTimePositionLat, aThePowerElectLastTimePositionLng);
		presenter.initAboutSeekBar(aThePowerElectSizeInNow);
		// Zoom level 19 is applied inside try/catch, so a map failure is only logged and onCreate
		// continues.
		try {
			if (aBaiduMap != null) {
				aBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(19).build()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		//体验模式
		if (Public_Utils.experienceIdentifier != 0) {
			this.presenter.aCreateExperiencelastPoint();
		} else {
			this.presenter.aCreateTCPReallyTimerFollowTimer();
		}
		// The "> 1" test filters out the 0.0 defaults. For example, lat 30.5 and lng 114.3 set a
		// fence center, but 0.0 and 0.0 do not.
		if (aThePowerElectLastTimePositionLat > 1 && aThePowerElectLastTimePositionLng > 1) {
			presenter.setElect_Center_Point(new LatLng(aThePowerElectLastTimePositionLat, aThePowerElectLastTimePositionLng));

		}
		BToast.showText(this, "正在请求设备位置");
		presenter.setBlueCircle(false);
		//如果是602的设备
		session = Public_MyApplication.getDaoSession();
		// For "602" devices every stored row is scanned, and each row whose devid equals the
		// current DEVID is passed to set602BlueCircle in turn. An empty table changes nothing.
		if (Public_Utils.aDevType.equals("602")) {
			List<ALiuLingErElectValue> list = session.getALiuLingErElectValueDao().queryBuilder().list();
			if (list.size() > 0) {
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).getDevid().equals(Public_Utils.DEVID)) {
						ALiuLingErElectValue value = list.get(i);
						L.d("602围栏大小:" + value.getElectvalue());
						L.d("602围栏lat:" + value.getLat());
						L.d("602围栏lng:" + value.getLng());
						presenter.set602BlueCircle(value.getElectvalue(), value.getLat(), value.getLng());
					}
				}
			}
		}
	}

	/**
	 * A size above 1 counts as an open fence. Sizes of 1000 or more go through
	 * Public_Utils.aKilometres for the kilometre form, so 1500 takes that form while 800 is shown
	 * as 800 with the metre unit. A size of 0 or 1 shows the not-opened text, and the label is
	 * made visible in both cases.
	 */
	public void aSetTopTipsContent(int electSize) {
		if (electSize > 1) {
			actPowerelectOpened.setVisibility(View.VISIBLE);
			if (electSize >= 1000) {
				actPowerelectOpened.setText("电子围栏" + "-" + "已开启" + "-" + Public_Utils.aKilometres(electSize) + "公里");
			}else {
				actPowerelectOpened.setText("电子围栏" + "-" + "已开启" + "-" + electSize + "米");
			}
		} else {
			actPowerelectOpened.setVisibility(View.VISIBLE);
			actPowerelectOpened.setText("电子围栏" + "-" + "未开启");
		}
	}

	/**
	 * Any non-zero size, negative ones included, causes lat and lng to be read from the intent,
	 * each defaulting to 0.
	 */
	private void aSetElectLastTimeCenter(int electSize) {
		if (electSize != 0) {
			aThePowerElectLastTimePositionLat = getIntent().getDoubleExtra("lat", 0);
			aThePowerElectLastTimePositionLng = getIntent().getDoubleExtra("lng", 0);
		}
	}

	/**
	 * Hides the double-click hint that the stop paths make visible.
	 */
	public void aHideDoubleClickTips() {
		actPowerelectDoubleclicktips.setVisibility(View.GONE);
	}

	/**
	 * The one-shot Timer fires after 3000 ms on its own thread. It therefore posts message 1 to
	 * the handler instead of touching the view, and the handler hides the fence-size text. The
	 * task cancels its own timer so the timer thread ends.
	 */
	public void aSetTipsHide() {
		final Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				handler.sendEmptyMessage(1);
				timer.cancel();
			}
		};
		timer.schedule(task, 3000);
	}

	public void setCanOpenOrCloseOrder(boolean isCanOpenOrCloseOrder) {
		this.isCanOpenOrCloseOrder = isCanOpenOrCloseOrder;
	}

	/**
	 * The dialog appears only when both the GPS and network providers are disabled. Its negative
	 * button closes this screen, and its positive button opens the system location settings with
	 * request code 0.
	 */
	public void checkTheGpsIsOpen() {
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// 判断GPS和网络定位是否都未开启
		if (!locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER) && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
			custom_dialog = new CustomDialog_DeleteDevice.Builder(this).setNegativeButton(new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					finish();
				}
			}).setPositiveButton(new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
					startActivityForResult(intent, 0);
					dialog.dismiss();
				}
			}).build();
			// The dialog's message text is replaced after build by looking up its text view by id.
			TextView cancel_text = (TextView) custom_dialog.findViewById(R.id.custom_dialog_device_delete_cancle_textview);
			cancel_text.setText("检测到定位服务未打开，现在去打开");
			custom_dialog.show();

		}

	}

	//请求权限集合，权限code
	public void aRequestPermissions(String[] permissions, int[] requestCodes) {
		// permissions[i] is paired with requestCodes[i], so requestCodes must be at least as long
		// as permissions. A permission is requested only when it is not granted and no rationale
		// is due.
		for (int i = 0; i < permissions.length; i++) {
			String permission = permissions[i];
			int requestCode = requestCodes[i];
			if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
					&& !ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
				ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
			}
		}
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
		switch (requestCode) {
			case 1:
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Called once in onCreate; the result is cached in aBaiduMap for the rest of the screen.
	 */
	public BaiduMap aGetBaiduMapObject() {
		return actElectTextureMapView.getMap();
	}

	private void registBrodeCast() {
		aReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Every broadcast on this action must carry MessageType, because a switch over a
				// null String throws.
				String aCode = intent.getStringExtra("MessageType");
				String aOrderType;
				switch (aCode) {
					// Codes "16" and "0" share the same handling: the loading dialog is hidden,
					// and only OrderCodeType "29" changes the UI, by open or close as aNowType
					// records.
					case "16":
					case "0":
						aHideLoading();
						aOrderType = intent.getStringExtra("OrderCodeType");
						if (aOrderType.equals("29")) {
							if (aNowType == 1) {
								aShowSomeThing("电子围栏开启成功");
								// The presenter's TCP fence size picks the label form. For
								// example, 2000 gives the kilometre text and 500 the metre text.
								if (presenter.getaNowPowerElectInTcp() > 1000) {
									actPowerelectOpened.setText("电子围栏" + "-" + "已开启" + "-" + Public_Utils.aKilometres(presenter.getaNowPowerElectInTcp()) + "公里");
								}else {
									actPowerelectOpened.setText("电子围栏" + "-" + "已开启" + "-" + presenter.getaNowPowerElectInTcp() + "米");
								}
							}
							// On a close reply, the map overlays are cleared, the seek bar goes to
							// 0 with a 100 radius caption, and the label shows not opened. The
							// presenter then resets its center and restarts the real-time follow
							// timer.
							if (aNowType == 2) {
								aBaiduMap.clear();
								actElectSeekbar.setProgress(0);
								actPowerelectTextviewElectsize.setText("电子围栏半径：" + 100 + "米");
								aShowSomeThing("电子围栏关闭成功");
								actPowerelectOpened.setText("电子围栏" + "-" + "未开启");
								presenter.setaPowerElectCenterPoint();
								presenter.aCreateTCPReallyTimerFollowTimer();
							}
						}
						break;
					// Code "000" issues a close by device family. 618/619 devices use HTTP, and
					// 616/625/626/628/629 devices use order "29" with aNowType set to 2; both of
					// these paths clear the gate. Any other device uses the 602 close.
					case "000":
						if (Public_Utils.aDeviceStartThree.equals("618") || Public_Utils.aDeviceStartThree.equals("619")) {
							//关闭电子围栏的http请求
							presenter.aSendClosePowerElectByHttp();
							isCanOpenOrCloseOrder = false;
						} else {
							if (Public_Utils.aDevType.equals("616") || Public_Utils.aDevType.equals("625") || Public_Utils.aDevType.equals("626") || Public_Utils.aDeviceStartThree.equals("629") ||  Public_Utils.aDeviceStartThree.equals("628")) {
								aNowType = 2;//1代表开启，2代表关闭
								presenter.sendStopElectRequest(9, Public_Utils.DEVID, "29", Public_Utils.DEVID, paramsArray);
								isCanOpenOrCloseOrder = false;
							} else {//如果是602
								presenter.aClosePowerElectBy602();
							}
						}
						break;
					default:
						break;
					// Content is parsed as JSON with "code", "action" and "data". Code "0" with
					// action OPEN or RAIL is handled below, and any other code is treated as the
					// fence being closed.
					case "602":
						L.d("602在电子围栏中收到的消息内容", intent.getStringExtra("Content"));
						try {
							JSONObject object602 = new JSONObject(intent.getStringExtra("Content"));
							if (object602.getString("code").equals("0")) {
								if (object602.getString("action").equals("OPEN")) {
									aHideLoading();
									// The presenter's 602 size string is parsed with parseInt. A
									// non-numeric value throws NumberFormatException, which the
									// JSONException catch does not handle.
									int size602 = Integer.parseInt(presenter.aGet602PowerElectSize());
									if (size602 >= 1000) {
										actPowerelectOpened.setText("电子围栏" + "-" + "已开启" + "-" + Public_Utils.aKilometres(size602) + "公里");
									} else {
										actPowerelectOpened.setText("电子围栏" + "-" + "已开启" + "-" + size602 + "米");
									}
									aShowSomeThing("电子围栏开启成功");
									//建立数据库对象 UPDATE
									List<ALiuLingErElectValue> list = session.getALiuLingErElectValueDao().queryBuilder().list();
									ArrayList<String> devList = new ArrayList<>();
									if (list.size() > 0) {
										for (int i = 0; i < list.size(); i++) {
											devList.add(list.get(i).getDevid());
										}
										if (devList.contains(Public_Utils.DEVID)) {
											for (int i = 0; i < list.size(); i++) {
												if (list.get(i).getDevid().equals(Public_Utils.DEVID)) {
													// The lat and lng strings come from the presenter
													// and are converted with Double.valueOf, which
													// throws on a non-numeric value.
													ALiuLingErElectValue value = new ALiuLingErElectValue(list.get(i).getId(), Public_Utils.DEVID, size602, Double.valueOf(presenter.aGet602ElectLat()), Double.valueOf(presenter.aGet602ElectLng()));
													session.getALiuLingErElectValueDao().update(value);
												}
											}
										} else {
											ALiuLingErElectValue value = new ALiuLingErElectValue(Public_Utils.DEVID, size602, Double.valueOf(presenter.aGet602ElectLat()), Double.valueOf(presenter.aGet602ElectLng()));
											session.getALiuLingErElectValueDao().insert(value);
										}

									} else {
										ALiuLingErElectValue value = new ALiuLingErElectValue(Public_Utils.DEVID, size602, Double.valueOf(presenter.aGet602ElectLat()), Double.valueOf(presenter.aGet602ElectLng()));
										session.getALiuLingErElectValueDao().insert(value);
									}

								} else if (object602.getString("action").equals("RAIL")) {
									actPowerelectOpened.setText("电子围栏" + "-" + "未开启");
									aBaiduMap.clear();
									presenter.initAboutSeekBar(0);
									//建立数据库对象 UPDATE
									List<ALiuLingErElectValue> list = session.getALiuLingErElectValueDao().queryBuilder().list();
									ArrayList<String> devList = new ArrayList<>();
									if (list.size() > 0) {
										for (int i = 0; i < list.size(); i++) {
											devList.add(list.get(i).getDevid());
										}
										if (devList.contains(Public_Utils.DEVID)) {
											for (int i = 0; i < list.size(); i++) {
												if (list.get(i).getDevid().equals(Public_Utils.DEVID)) {
													ALiuLingErElectValue value = new ALiuLingErElectValue(list.get(i).getId(), Public_Utils.DEVID, 0, 0.0, 0.0);
													session.getALiuLingErElectValueDao().update(value);
												}
											}
										}
									}
									//当前的状态是超出电子围栏啦
									Notification mNotification;
									NotificationManager aNotficationInSystem = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
									// The device name is looked up by the "data" value. An empty
									// name selects the generic notification text, and a non-empty
									// one is put into the text.
									String aName = Public_Utils.aDeviceNameListByImei.get(object602.getString("data"));
									if (aName.equals("")) {
										Intent intent0 = new Intent(Act_Powerelect.this, Act_AppStart.class);
										// Tapping the notification opens Act_AppStart through a
										// one-shot PendingIntent with request code 0.
										PendingIntent pendingIntent = PendingIntent.getActivity(Act_Powerelect.this, 0, intent0, PendingIntent.FLAG_ONE_SHOT);
										Notification.Builder builder = new Notification.Builder(Act_Powerelect.this).setSmallIcon(R.mipmap.logo).setContentTitle("超出电子围栏").setContentText("您的爱车告警了").setContentIntent(pendingIntent).setWhen(System.currentTimeMillis());
										mNotification = builder.build();
									} else {
										Intent intent0 = new Intent(Act_Powerelect.this, Act_AppStart.class);
										PendingIntent pendingIntent = PendingIntent.getActivity(Act_Powerelect.this, 0, intent0, PendingIntent.FLAG_ONE_SHOT);
										Notification.Builder builder = new Notification.Builder(Act_Powerelect.this).setSmallIcon(R.mipmap.logo).setContentTitle("超出电子围栏").setContentText("您的爱车" + aName + "告警了").setContentIntent(pendingIntent).setWhen(System.currentTimeMillis());
										mNotification = builder.build();
									}

									//设置发送震动通知
									int notifyId = Integer.parseInt(Public_Utils.DEVID);
									notifyId = notifyId * 10 + 5;

									aNotficationInSystem.notify(notifyId, mNotification);

									// When voice mode is 1, the switch on the constant 5 always
									// sets current[4]. current[5] then follows the vibration mode,
									// and the flags go to NotficationUtils.Setmedia.
									if (Public_Utils.aVoiceModel == 1) {
										boolean current[] = new boolean[6];
										switch (5) {
											case 1:
												current[0] = true;
												break;
											case 2:
												current[1] = true;
												break;
											case 3:
												current[2] = true;
												break;
											case 4:
												current[3] = true;
												break;
											case 5:
												current[4] = true;
												break;
										}
										if (Public_Utils.aZhengDongModel == 1) {
											current[5] = true;
											long[] pattern = {1000, 1000, 1000, 1000, 1000};   // 停止 开启 停止 开启  的时间
											VibratorUtil.Vibrate(Act_Powerelect.this, pattern, false);
										} else {
											current[5] = false;
										}
										NotficationUtils.Setmedia(current);
									} else {
										// Outside voice mode, current[0] to current[4] stay false,
										// but vibration still runs when aZhengDongModel is 1.
										boolean current[] = new boolean[6];
										if (Public_Utils.aZhengDongModel == 1) {
											long[] pattern = {1000, 1000, 1000, 1000, 1000};   // 停止 开启 停止 开启  的时间
											VibratorUtil.Vibrate(Act_Powerelect.this, pattern, false);
										} else {
											current[5] = false;
										}
										NotficationUtils.Setmedia(current);
									}
								}
							} else {//602code不为0
								aHideLoading();
								actPowerelectOpened.setText("电子围栏" + "-" + "未开启");
								aShowSomeThing("电子围栏已关闭");
								aBaiduMap.clear();
								presenter.initAboutSeekBar(0);
								//建立数据库对象 UPDATE
								List<ALiuLingErElectValue> list = session.getALiuLingErElectValueDao().queryBuilder().list();
								ArrayList<String> devList =new ArrayList<>();
								if (list.size() > 0) {
									for (int i = 0; i < list.size(); i++) {
										devList.add(list.get(i).getDevid());
									}
									if (devList.contains(Public_Utils.DEVID)) {
										for (int i = 0; i < list.size(); i++) {
											if (list.get(i).getDevid().equals(Public_Utils.DEVID)) {
												ALiuLingErElectValue value = new ALiuLingErElectValue(list.get(i).getId(), Public_Utils.DEVID, 0, 0.0, 0.0);
												session.getALiuLingErElectValueDao().update(value);
											}
										}

									}
								}
								presenter.aCreateTCPReallyTimerFollowTimer();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						break;
				}
			}
		};
		// Matches only the custom "POWERELECT" action; onDestroy unregisters this receiver.
		IntentFilter aIntent = new IntentFilter();
		aIntent.addAction("POWERELECT");
		registerReceiver(aReceiver, aIntent);
	}

	public void aShowSomeThing(String content) {
		BToast.showText(this, content);
	}


	//显示加载提示框
	public void aShowLoading() {
		mydialog = new Custom_Loading_Center(this);
		if (!mydialog.isShowing()) {
			mydialog.show();
		}
	}

	/**
	 * The null check covers a reply that arrives before any loading dialog has been shown.
	 */
	public void aHideLoading() {
		if (mydialog != null) {
			mydialog.dismiss();
		}
	}

	public TextView getActPowerelectTextviewElectsize() {
		return actPowerelectTextviewElectsize;
	}

	/**
	 * 初始化所有的背景图片资源
	 */
	private void initAllBackGroundResource() {
		//初始化toolbar上的返回键
		aBackBitmap = Public_Utils.readBitMap(this, R.drawable.icon_back);
		drawable = new BitmapDrawable(getResources(), aBackBitmap);
		Public_Utils.aSetBackGround(publicToolbarImageviewBack, drawable);
		//初始化背景布局
		aBackgroundBitmap = Public_Utils.readBitMap(this, R.drawable.background);
		drawable = new BitmapDrawable(getResources(), aBackgroundBitmap);
		Public_Utils.aSetBackGround(actPowerelectLinearlayout, drawable);
		//初始化关闭和开启按钮
		aCloseBitmap = Public_Utils.readBitMap(this, R.drawable.background_login_button);
		drawable = new BitmapDrawable(getResources(), aCloseBitmap);
		Public_Utils.aSetBackGround(actElectStopButtonLayout, drawable);
		Public_Utils.aSetBackGround(actElectStartButtonLayout, drawable);
		//初始化头部上方文字图片
		centerImageBitmap = Public_Utils.readBitMap(this, R.drawable.texticon_powerelect);
		drawable = new BitmapDrawable(getResources(), centerImageBitmap);
		Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);
		//初始化上方提示bar的背景图
		aTopBitmap = Public_Utils.readBitMap(this, R.drawable.background_message_top);
		drawable = new BitmapDrawable(getResources(), aTopBitmap);
		Public_Utils.aSetBackGround(actPowerelectTop, drawable);
		//初始化底部背景图
		aBottomBitmap = Public_Utils.readBitMap(this, R.drawable.newelectbottom);
		drawable = new BitmapDrawable(getResources(), aBottomBitmap);
		Public_Utils.aSetBackGround(actPowerelectBottom, drawable);
		Public_Utils.aSetBackGround(actPowerelectBottom, drawable);
		toolBarBitmap = Public_Utils.readBitMap(this, R.drawable.backgroud_toolbar);
		drawable = new BitmapDrawable(getResources(), toolBarBitmap);
		Public_Utils.aSetBackGround(publicToolbarToolbar, drawable);
	}

	/**
	 * Both map-type methods are invoked by the presenter's changeToGps and changeToNormal, which
	 * are triggered from the two map-type buttons.
	 */
	@Override
	public void changeMapModelToGps() {
		aBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
	}

	@Override
	public void changeMapModelToNormal() {
		aBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
	}

	@Override
	public void startGetPosition() {

	}

	@Override
	public BaiduMap getBaiduMap() {
		return aBaiduMap;
	}

	@Override
	public SeekBar getSeekBar() {
		return actElectSeekbar;
	}

	/**
	 * The dialog is built on every call but shown only while aNoShow is false. Its positive button
	 * sets aNoShow, so later calls build it without showing it.
	 */
	@Override
	public void showDialog() {
		powerElectTipsDialog = new CustomDialog_PowerElectTips.Builder(Act_Powerelect.this).setNegativeButton(new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).setPositiveButton(new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				aNoShow = true;
			}
		}).build();
		if (!aNoShow) {
			powerElectTipsDialog.show();
		}
	}

	/**
	 * Same label rule as aSetTopTipsContent, except that a size of 1 or less leaves the label
	 * unchanged.
	 */
	public void aSetOpenedPowerElectSize(int size) {
		if (size>1) {
			actPowerelectOpened.setVisibility(View.VISIBLE);
			if (size >= 1000) {
				actPowerelectOpened.setText("电子围栏" + "-" + "已开启" + "-" + Public_Utils.aKilometres(size) + "公里");
			}else {
				actPowerelectOpened.setText("电子围栏" + "-" + "已开启" + "-" + size + "米");
			}
		}
	}

	//提示设备离线信息
	@Override
	public void showOffLine() {
		AlertDialog.Builder builder = new AlertDialog.Builder(Act_Powerelect.this);
		builder.setMessage("您的设备处于离线状态无法操作！");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	@OnClick({R.id.public_toolbar_relativelayout_back, R.id.act_elect_stop_button_layout, R.id.act_powerelect_normal, R.id.act_elect_changimage,R.id.act_powerelect_weixing,R.id.act_elect_start_button_layout})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.public_toolbar_relativelayout_back:
				finish();
				break;
			// Toggles the map-type panel; choosing either type below also hides it.
			case R.id.act_elect_changimage:
				if (actPowerelectRelativelayout.getVisibility() == View.VISIBLE) {
					actPowerelectRelativelayout.setVisibility(View.GONE);
				} else {
					actPowerelectRelativelayout.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.act_powerelect_normal:
				presenter.changeToNormal();
				actPowerelectRelativelayout.setVisibility(View.GONE);
				break;
			case R.id.act_powerelect_weixing:
				presenter.changeToGps();
				actPowerelectRelativelayout.setVisibility(View.GONE);
				break;
			// Start path. 618 needs aOnLine_618 == 1 and, in experience mode, sends
			// aSendExperience(1) instead of HTTP; 619 needs aOnLine_619 == 1 and has no experience
			// branch. For either one offline, a toast is shown and loading is hidden.
			// 616/625/626/628/629 devices send an open order with aNowType set to 1, and any other
			// device takes the 602 path.
			case R.id.act_elect_start_button_layout:
				//开启电子围栏
				if (isCanOpenOrCloseOrder) {
					aShowLoading();
					//如果是618设备
					if (Public_Utils.aDeviceStartThree.equals("618") || Public_Utils.aDeviceStartThree.equals("619")) {
						if (Public_Utils.aDeviceStartThree.equals("618")) {
							if (Public_Utils.aOnLine_618 == 1) {
								if (Public_Utils.experienceIdentifier != 0) {
									presenter.aSendExperience(1);
								} else {
									Public_Utils.isNowRadius = true;
									presenter.aSendOpenElectRequestByHttp();
								}
							} else {
								aShowSomeThing("设备不在线");
								aHideLoading();
							}
						} else {
							if (Public_Utils.aOnLine_619 == 1) {
								Public_Utils.isNowRadius = true;
								presenter.aSendOpenElectRequestByHttp();
							} else {
								aShowSomeThing("设备不在线");
								aHideLoading();
							}
						}
					} else {//616或625设备
						if (Public_Utils.aDevType.equals("625") || Public_Utils.aDevType.equals("616") || Public_Utils.aDevType.equals("626") || Public_Utils.aDeviceStartThree.equals("629")
								|| Public_Utils.aDeviceStartThree.equals("628")
								) {
							Public_Utils.isNowRadius = true;
							aNowType = 1;//1代表开启，2代表关闭
							presenter.SendOpenElectRequest(Public_Utils.DEVID, Public_Utils.DEVID);
						} else {//如果是602
							//十秒后隐藏Loading
							final Timer aGetDeviceStatusTimer = new Timer();
							TimerTask aCommonTask = new TimerTask() {
								@Override
								public void run() {
									if (mydialog != null) {
										if (mydialog.isShowing()) {
											aHideLoading();
										}
									}
									aGetDeviceStatusTimer.cancel();
								}
							};
							aGetDeviceStatusTimer.schedule(aCommonTask, 10000);
							presenter.aOpenPowerElectBy602();
							Public_Utils.isNowRadius = true;
						}
					}
				} else {
					aShowSomeThing("请重新选择中心点");
				}
				break;
			// Stop path. Public_Utils.nowRadius is reset to 0 before routing. Each sending branch
			// clears the gate (except the 602 branch), shows the double-click hint and calls
			// aCreateCarNow; an offline 618/619 device gets only a toast and hidden loading.
			case R.id.act_elect_stop_button_layout:
				if (isCanOpenOrCloseOrder) {
					aShowLoading();
					Public_Utils.nowRadius = 0;

					//如果是618设备
					if (Public_Utils.aDeviceStartThree.equals("618") || Public_Utils.aDeviceStartThree.equals("619")) {
						if (Public_Utils.aDeviceStartThree.equals("618")) {
							if (Public_Utils.aOnLine_618 == 1) {
								if (Public_Utils.experienceIdentifier != 0) {
									presenter.aSendExperience(0);
								} else {
									Public_Utils.isNowRadius = true;
									presenter.aSendClosePowerElectByHttp();
								}
								// With the gate now false, a second stop tap shows the not-opened
								// toast until one of the setters sets it true again.
								isCanOpenOrCloseOrder = false;
								actPowerelectDoubleclicktips.setVisibility(View.VISIBLE);
								presenter.aCreateCarNow();
							} else {
								aShowSomeThing("设备不在线");
								aHideLoading();
							}
						} else {
							if (Public_Utils.aOnLine_619 == 1) {
								presenter.aSendClosePowerElectByHttp();
								isCanOpenOrCloseOrder = false;
								actPowerelectDoubleclicktips.setVisibility(View.VISIBLE);
								presenter.aCreateCarNow();
								Public_Utils.isNowRadius = true;
							} else {
								aShowSomeThing("设备不在线");
								aHideLoading();
							}
						}
					} else {//616或625设备
						if (Public_Utils.aDevType.equals("625") || Public_Utils.aDevType.equals("616") || Public_Utils.aDevType.equals("626") || Public_Utils.aDeviceStartThree.equals("629") ||  Public_Utils.aDeviceStartThree.equals("628") ) {
							aNowType = 2;//1代表开启，2代表关闭
							presenter.sendStopElectRequest(9, Public_Utils.DEVID, "29", Public_Utils.DEVID, paramsArray);
							isCanOpenOrCloseOrder = false;
							actPowerelectDoubleclicktips.setVisibility(View.VISIBLE);
							presenter.aCreateCarNow();
							Public_Utils.isNowRadius = true;
						} else {//如果是602
							//十秒后隐藏Loading
							final Timer aGetDeviceStatusTimer = new Timer();
							TimerTask aCommonTask = new TimerTask() {
								@Override
								public void run() {
									if (mydialog != null) {
										if (mydialog.isShowing()) {
											aHideLoading();
										}
									}
									aGetDeviceStatusTimer.cancel();
								}
							};
							aGetDeviceStatusTimer.schedule(aCommonTask, 10000);
							presenter.aClosePowerElectBy602();
							//事件提示
							actPowerelectDoubleclicktips.setVisibility(View.VISIBLE);
							presenter.aCreateCarNow();
							Public_Utils.isNowRadius = true;
						}
					}
				} else {
					aShowSomeThing("当前并没有开启电子围栏");
				}
				break;
		}
	}

	/**
	 * Runs on the main thread and handles only message 1, posted by aSetTipsHide.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					getActPowerelectTextviewElectsize().setVisibility(View.GONE);
					break;
			}
		}

	};

	/**
	 * Resets only the status label to the not-opened text; the map and seek bar are left as they
	 * are.
	 */
	public void aSetTimerToZero() {
		actPowerelectOpened.setText("电子围栏" + "-" + "未开启");
	}

	/**
	 * The back key sets result code 1 with an empty intent and finishes, and returning true
	 * consumes the event.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode== KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN){
			Intent intent =new Intent();
			setResult(1,intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
