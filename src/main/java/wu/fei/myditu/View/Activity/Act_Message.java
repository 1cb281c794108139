/*
 * Shows a message center with one row per alert kind, each with a red dot that appears when the
 * server reports new alerts for the current device. On every resume it reads the stored per-device
 * alert times from the local database and finds the row for Public_Utils.DEVID. It converts five
 * times to dash form, signs them and posts them, and the response turns each of the five dots on
 * or off. Tapping a row opens a detail screen, most of them Act_MessageDetail with an rmdType
 * extra. Bitmaps decoded in onCreate are recycled in onDestroy.
 */
package wu.fei.myditu.View.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.cytavel.bean.AppMessageDetail;
import com.cytavel.dao.DaoSession;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Other.Public_Class.AppUrl;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;

public class Act_Message extends AutoLayoutActivity {
	@BindView(R.id.public_toolbar_toolbar)
	AutoToolbar publicToolbarToolbar;
	@BindView(R.id.public_toolbar_relativelayout_back)
	RelativeLayout publicToolbarRelativelayoutBack;
	@BindView(R.id.public_toolbar_imageview_title)
	ImageView publicToolbarImageviewTitle;
	@BindView(R.id.public_toolbar_imageview_divider)
	ImageView publicToolbarImageviewDivider;
	@BindView(R.id.public_toolbar_imageview_back)
	ImageView publicToolbarImageviewBack;
	@BindView(R.id.act_messagecenter_linearlayout)
	LinearLayout actMessagecenterLinearlayout;
	@BindView(R.id.act_main_imageview_redpointicon_gundong)
	ImageView actMainImageviewRedpointiconGundong;
	@BindView(R.id.act_messagecenter_gundong)
	TextView actMessagecenterGundong;
	@BindView(R.id.act_messagecenter_relativelayout_gundong)
	RelativeLayout actMessagecenterRelativelayoutGundong;
	@BindView(R.id.act_main_imageview_redpointicon_rock)
	ImageView actMainImageviewRedpointiconRock;
	@BindView(R.id.act_messagecenter_rock)
	TextView actMessagecenterRock;
	@BindView(R.id.act_messagecenter_relativelayout_rock)
	RelativeLayout actMessagecenterRelativelayoutRock;
	@BindView(R.id.act_main_imageview_redpointicon_remove)
	ImageView actMainImageviewRedpointiconRemove;
	@BindView(R.id.act_main_imageview_redpointicon_dianping)
	ImageView actMainImageviewRedpointiconDianping;
	@BindView(R.id.act_messagecenter_relativelayout_elect)
	RelativeLayout actMessagecenterRelativelayoutElect;

	@BindView(R.id.top)
	ImageView top;

	@BindView(R.id.act_messagecenter_remove)
	TextView actMessagecenterRemove;
	@BindView(R.id.act_messagecenter_dianping)
	TextView actMessagecenterDianping;
	@BindView(R.id.act_messagecenter_relativelayout_cutline)
	RelativeLayout actMessagecenterRelativelayoutCutline;
	@BindView(R.id.act_messagecenter_relativelayout_system)
	RelativeLayout actMessagecenterRelativelayoutSystem;

	@BindView(R.id.act_main_imageview_redpointicon_sys)
	ImageView actMainImageviewRedpointiconSys;
	@BindView(R.id.act_messagecenter_sys)
	TextView actMessagecenterSys;
	private Public_MyApplication application;
	private RequestQueue queue;
	private DaoSession session;
	/**
	 * Shared across calls to aGetMessageTips. It is overwritten only when signing succeeds.
	 */
	private String aMessageSign;
	/**
	 * Reused for each navigation in onClick, so it only ever holds the latest intent.
	 */
	Intent navigationIntent;
	// 背景资源
	private Bitmap aToolBarBitmap;
	/**
	 * Overwritten for each background in initBackGround. Earlier drawables stay referenced only by
	 * the views they were set on.
	 */
	private BitmapDrawable drawable;
	private Bitmap aCenterTextIconBitmap;
	private Bitmap aBackIconBitmap;
	private Bitmap aBackgroundBitmap;
	private Bitmap aTopBitmap;


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_messagecenter);

		// Binding must follow setContentView and come before initBackGround, which sets
		// backgrounds on the bound views.
		ButterKnife.bind(this);

		application = (Public_MyApplication) getApplication();
		application.addActivity(this);
		initBackGround();
		queue = Public_MyApplication.getRequestQueue();
		session = Public_MyApplication.getDaoSession();

		// Public_Utils.aDevType must be non-null or this throws. The gundong row becomes visible
		// only for "618"; for any other type it keeps its visibility from the layout.
		if(Public_Utils.aDevType.equals("618")) {
			Act_Message.this.actMessagecenterRelativelayoutGundong.setVisibility(View.VISIBLE);
		}
		L.d("走到onCreate");
	}

	@Override
	protected void onResume() {
		super.onResume();
		L.d("走到onResume");
		// Running this on resume rather than in onCreate refreshes the dots each time the user
		// comes back from a detail screen.
		this.aGetMessageTips();
	}

	// 获取数据库中记录的所有设备的DevId
	private ArrayList<Integer> aGetDevIdInDataBase(List<AppMessageDetail> list) {
		ArrayList<Integer> array = new ArrayList<>();

		for (AppMessageDetail l : list) {
			array.add(l.getDevid());

			L.d("集合中的Id:" + l.getDevid());
		}

		return array;
	}

	// 获取最新消息红点
	public void aGetMessageTips() {
		List<AppMessageDetail> list = session.getAppMessageDetailDao()
						.queryBuilder()
						.list();

		if (list.size() > 0) {
			// 拿到已经记录了的设备的devId
			ArrayList<Integer> array = aGetDevIdInDataBase(list);

			if (array.contains(Integer.parseInt(Public_Utils.DEVID))) {// 集合中包含当前设备

				for (int i = 0; i < array.size(); i++) {
					// equals compares boxed Integer values, not references, so devids above the
					// Integer cache range still match.
					if (array.get(i).equals(Integer.parseInt(Public_Utils.DEVID))) {
						// The Chinese year, month and day markers are replaced, so "Y年M月D日"
						// becomes "Y-M-D". A null stored value throws at replace.
						String pltTime = list.get(i).getPltmessage()
										.replace("年", "-")
										.replace("月", "-")
										.replace("日", "");
						L.d("消息红点-断电告警时间:" + pltTime);
						String rollTime = list.get(i).getRollmessage()
										.replace("年", "-")
										.replace("月", "-")
										.replace("日", "");
						L.d("消息红点-滚动告警时间:" + rollTime);
						String shakeTime = list.get(i).getShakemessage()
										.replace("年", "-")
										.replace("月", "-")
										.replace("日", "");
						L.d("消息红点-震动告警时间:" + shakeTime);
						String sysTime = list.get(i).getSystemmessage()
										.replace("年", "-")
										.replace("月", "-")
										.replace("日", "");
						L.d("消息红点-系统告警时间:" + sysTime);
						String defeTime = list.get(i).getDefemessage()
										.replace("年", "-")
										.replace("月", "-")
										.replace("日", "");
						L.d("消息红点-围栏告警时间:" + defeTime);

						// 封装数据
						LinkedHashMap<String, Object> lhm = new LinkedHashMap<>();
						// LinkedHashMap iterates in insertion order, so the JSON body and the sign
						// helper both see the keys in this order.
						lhm.put("devId", Public_Utils.DEVID);
						lhm.put("sysTime", sysTime);
						lhm.put("rollTime", rollTime);
						lhm.put("shakeTime", shakeTime);
						lhm.put("defeTime", defeTime);
						lhm.put("pltTime", pltTime);

						final JSONObject object = Public_Utils.createTheJsonObject(lhm);

						try {
							// The sign is the MD5 of getSign over the same map that is sent as the
							// body.
							String aMd5Token = Public_Utils.getMD5(
											Public_Utils.getSign(lhm));
							aMessageSign = aMd5Token;
						} catch (Exception e) {
							e.printStackTrace();
						}
						// If signing threw, this holds whatever aMessageSign held before, which is
						// null on the first call.
						final String aRequestSign = aMessageSign;
						JsonObjectRequest request = new JsonObjectRequest(
										Request.Method.POST, AppUrl.aIsNewMsg,
										object,
										new Response.Listener<JSONObject>() {
											@Override
											public void onResponse(
															JSONObject response) {
												L.d("是否有最新消息：", response.toString());
												try {
													// Only the string "true" in success updates the
													// dots; any other value leaves them as they were. A
													// missing key throws JSONException, which is printed
													// and otherwise ignored.
													if (response.getString(
																	"success")
																	.equals("true")) {
														JSONObject result = response.getJSONObject(
																		"result");
														// 系统告警
														int sysCounts = result.getInt(
																		"sysCounts");
														// 滚动告警
														int rollCounts = result.getInt(
																		"rollCounts");
														// 震动告警
														int shakeCounts = result.getInt(
																		"shakeCounts");
														// 围栏告警
														int defeCounts = result.getInt(
																		"defeCounts");
														// 断电告警
														int pltCounts = result.getInt(
																		"pltCounts");

														// Each dot is set both ways, so a count dropping to
														// zero hides a dot that an earlier response showed.
														if (sysCounts > 0) {// 系统告警
															actMainImageviewRedpointiconSys.setVisibility(
																			View.VISIBLE);
														} else {
															actMainImageviewRedpointiconSys.setVisibility(
																			View.GONE);
														}
														// Shown only for counts above 20: 20 hides it and 21
														// shows it. Shake uses the same threshold, while
														// sys, defe and plt show from 1.
														if (rollCounts > 0 && rollCounts > 20) {// 滚动告警
															actMainImageviewRedpointiconGundong.setVisibility(
																			View.VISIBLE);
														} else {
															actMainImageviewRedpointiconGundong.setVisibility(
																			View.GONE);
														}

														if (defeCounts > 0) {// 围栏告警
															actMainImageviewRedpointiconRemove.setVisibility(
																			View.VISIBLE);

														} else {
															actMainImageviewRedpointiconRemove.setVisibility(
																			View.GONE);
														}

														if (shakeCounts > 0
																		&& shakeCounts > 20) {// 震动告警
															actMainImageviewRedpointiconRock.setVisibility(
																			View.VISIBLE);

														} else {
															actMainImageviewRedpointiconRock.setVisibility(
																			View.GONE);
														}

														if (pltCounts > 0) {// 断电告警
															actMainImageviewRedpointiconDianping.setVisibility(
																			View.VISIBLE);

														} else {
															actMainImageviewRedpointiconDianping.setVisibility(
																			View.GONE);

														}
													}
												} catch (JSONException e) {
													e.printStackTrace();
												}
											}
										}, new Response.ErrorListener() {
							// Network errors are ignored, so the dots keep whatever state they
							// had.
							@Override
							public void onErrorResponse(VolleyError error) {
							}
						}) {
							@Override
							public Map<String, String> getHeaders() {
								HashMap<String, String> headers = new HashMap<>();
								headers.put("Accept", "application/json");
								headers.put("Content-Type",
												"application/json; charset=UTF-8");
								headers.put("YK", Public_Utils.YK);
								// Volley builds the headers when it sends the request, so the
								// sign is taken from aRequestSign, captured when the request was
								// created.
								headers.put("sign", aRequestSign);
								headers.put("userId", Public_Utils.aUserId);
								headers.put("accessToken",
												Public_Utils.aToken);
								return headers;
							}
						};
						// 20000 ms timeout, zero retries and a multiplier of 1.0, so the request
						// gets exactly one attempt.
						request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
						queue.add(request);
					}
				}
			}
		}
	}

	/**
	 * Each image is decoded into its own field so onDestroy can recycle it. This must run after
	 * ButterKnife.bind, because it writes to the bound views.
	 */
	private void initBackGround() {
		//		 toolbar背景
		aToolBarBitmap = Public_Utils.readBitMap(this, R.drawable.backgroud_toolbar);
		drawable = new BitmapDrawable(this.getResources(), aToolBarBitmap);
		Public_Utils.aSetBackGround(publicToolbarToolbar, drawable);

		//        中间图标
		aCenterTextIconBitmap = Public_Utils.readBitMap(this, R.drawable.texticon_message);
		drawable = new BitmapDrawable(this.getResources(), aCenterTextIconBitmap);
		Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);

		// back图标的背景
		aBackIconBitmap = Public_Utils.readBitMap(this, R.drawable.icon_back);
		drawable = new BitmapDrawable(this.getResources(), aBackIconBitmap);
		Public_Utils.aSetBackGround(publicToolbarImageviewBack, drawable);

		// 下面布局的背景
		aBackgroundBitmap = Public_Utils.readBitMap(this, R.drawable.background);
		drawable = new BitmapDrawable(this.getResources(), aBackgroundBitmap);
		Public_Utils.aSetBackGround(actMessagecenterLinearlayout, drawable);
		// 最上面头部布局背景
		aTopBitmap = Public_Utils.readBitMap(this, R.drawable.background_message_top);
		drawable = new BitmapDrawable(this.getResources(), aTopBitmap);
		Public_Utils.aSetBackGround(top, drawable);
	}

	@Override
	protected void onDestroy() {
		// Bitmaps are recycled only here, at destroy, because recycled bitmaps cannot be drawn
		// again.
		super.onDestroy();
		//回收图片资源
		Public_Utils.aRecycle(aToolBarBitmap);
		Public_Utils.aRecycle(aCenterTextIconBitmap);
		Public_Utils.aRecycle(aBackIconBitmap);
		Public_Utils.aRecycle(aBackgroundBitmap);
		Public_Utils.aRecycle(aTopBitmap);
		drawable = null;
		queue = null;
		session = null;
		// The null check keeps the activity from being removed from the application list twice.
		if (application != null) {
			application.removeActivity(this);
			application = null;
		}
		// Asks the VM to collect after the bitmaps and references above are released. The VM may
		// ignore the request.
		System.gc();
	}

	/**
	 * One handler for seven ids. Four rows open Act_MessageDetail with an int rmdType: gundong 1,
	 * rock 2, cutline 3, elect 5. The two system rows open their own screens with no extra.
	 */
	@OnClick({R.id.public_toolbar_relativelayout_back,
					R.id.act_messagecenter_relativelayout_system,
					R.id.act_messagecenter_relativelayout_rock,
					R.id.act_messagecenter_relativelayout_gundong,
					R.id.act_messagecenter_relativelayout_cutline,
					R.id.act_messagecenter_relativelayout_elect,
					R.id.act_messagecenter_new_relativelayout_system})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.public_toolbar_relativelayout_back:// 关闭activity
				// Finishing returns to the previous screen, and onDestroy then recycles the
				// bitmaps.
				Act_Message.this.finish();
				break;
			case R.id.act_messagecenter_relativelayout_system:// 网络系统消息
				navigationIntent = new Intent(this, Act_SystemMessage.class);
				startActivity(navigationIntent);
			break;
			case R.id.act_messagecenter_new_relativelayout_system:// 网络系统消息
				navigationIntent = new Intent(this, Act_NewSystemMessage.class);
				startActivity(navigationIntent);
				break;
			case R.id.act_messagecenter_relativelayout_rock:// 震动消息
				navigationIntent = new Intent(this, Act_MessageDetail.class);
						navigationIntent.putExtra("rmdType",
										2);
						startActivity(navigationIntent);
				break;
			case R.id.act_messagecenter_relativelayout_gundong:// 滚动消息
				navigationIntent = new Intent(this, Act_MessageDetail.class);
						navigationIntent.putExtra("rmdType",
										1);
						startActivity(navigationIntent);
				break;
			case R.id.act_messagecenter_relativelayout_cutline:// 断电消息
				navigationIntent = new Intent(this, Act_MessageDetail.class);
						navigationIntent.putExtra("rmdType",
										3);
						startActivity(navigationIntent);
				break;
			// 电子围栏消息
			case R.id.act_messagecenter_relativelayout_elect:
				navigationIntent = new Intent(this, Act_MessageDetail.class);
						navigationIntent.putExtra("rmdType",
										5);
						startActivity(navigationIntent);
				break;
			// Ids outside the annotation list never reach this method, so this branch does
			// nothing.
			default:
				break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Nothing is paused here, and any in-flight request may still update the dots after this
		// point.
		L.d("走到onPause");
	}
}
