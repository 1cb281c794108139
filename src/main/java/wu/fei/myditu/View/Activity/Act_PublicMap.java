/*
 * Shows one alarm's place and time on a Baidu map. onCreate sets up the toolbar images and back
 * button, then writes the time under a fixed prefix. It converts the coordinates through
 * Public_Utils.getlatlon, adds a red marker there and centres the map on it. The decoded bitmaps
 * stay in fields so onDestroy can pass each one to Public_Utils.aRecycle. The activity forwards
 * its resume, pause and destroy calls to the map view, and it registers with the application on
 * create and unregisters on destroy.
 */
package wu.fei.myditu.View.Activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.zhy.autolayout.AutoLayoutActivity;

import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;

/**
 * 公共地图：显示一条告警的位置和时间。
 * Extras: "lat" and "lng" (device GPS, doubles) and "time" (the alarm time text).
 */
public class Act_PublicMap extends AutoLayoutActivity {

    /**
     * Kept as a field so that onResume, onPause and onDestroy can forward the lifecycle to the map
     * view.
     */
    private TextureMapView actPublicMapTextureMapView;
    private BaiduMap aBaiduMap;
    private Public_MyApplication application;
    /**
     * Decoded in onCreate and initBackGround, and held here so that onDestroy can recycle each
     * one.
     */
    private Bitmap aBackBitmap, aToolBarBitmap, aTextIconBitmap, aPointBitmap;
    /**
     * Reused for each of the three toolbar images in turn, so only the last one assigned is still
     * referenced here.
     */
    private BitmapDrawable drawable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the map SDK is ready when the layout's TextureMapView is
        // created.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.act_public_map);
        application = (Public_MyApplication) getApplication();
        // Paired with removeActivity in onDestroy.
        application.addActivity(this);

        initBackGround();
        RelativeLayout back = (RelativeLayout) findViewById(R.id.public_toolbar_relativelayout_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A missing coordinate falls back to 0 instead of failing.
        double lat = getIntent().getDoubleExtra("lat", 0);
        double lng = getIntent().getDoubleExtra("lng", 0);
        String time = getIntent().getStringExtra("time");
        TextView timeText = (TextView) findViewById(R.id.act_public_map_time);
        // A missing time leaves only the prefix on screen.
        timeText.setText("报警时间:" + (time == null ? "" : time));

        actPublicMapTextureMapView = (TextureMapView) findViewById(R.id.act_public_map_TextureMapView);
        aBaiduMap = actPublicMapTextureMapView.getMap();
        // Both the marker and the camera use this converted point, not the raw extras.
        LatLng point = Public_Utils.getlatlon(lat, lng);
        aPointBitmap = Public_Utils.readBitMap(this, R.drawable.icon_red_point);
        aBaiduMap.addOverlay(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromBitmap(aPointBitmap)));
        // Centres on the marker at zoom level 17.
        aBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(17).build()));
    }

    /**
     * Each of the three toolbar images is decoded, wrapped in a BitmapDrawable and set as the
     * background of its toolbar view.
     */
    private void initBackGround() {
        aBackBitmap = Public_Utils.readBitMap(this, R.drawable.icon_back);
        drawable = new BitmapDrawable(getResources(), aBackBitmap);
        Public_Utils.aSetBackGround((ImageView) findViewById(R.id.public_toolbar_imageview_back), drawable);
        aToolBarBitmap = Public_Utils.readBitMap(this, R.drawable.backgroud_toolbar);
        drawable = new BitmapDrawable(getResources(), aToolBarBitmap);
        Public_Utils.aSetBackGround((AutoToolbar) findViewById(R.id.public_toolbar_toolbar), drawable);
        aTextIconBitmap = Public_Utils.readBitMap(this, R.drawable.texticon_messagedetail);
        drawable = new BitmapDrawable(getResources(), aTextIconBitmap);
        Public_Utils.aSetBackGround((ImageView) findViewById(R.id.public_toolbar_imageview_title), drawable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        actPublicMapTextureMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        actPublicMapTextureMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is torn down first, and only then are the fields released.
        actPublicMapTextureMapView.onDestroy();
        aBaiduMap = null;
        Public_Utils.aRecycle(aBackBitmap);
        Public_Utils.aRecycle(aToolBarBitmap);
        Public_Utils.aRecycle(aTextIconBitmap);
        Public_Utils.aRecycle(aPointBitmap);
        drawable = null;
        // Null-checked and then cleared, so the unregister runs at most once.
        if (application != null) {
            application.removeActivity(this);
            application = null;
        }
    }
}
