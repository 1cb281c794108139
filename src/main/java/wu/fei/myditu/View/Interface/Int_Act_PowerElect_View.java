/*
 * View contract for the PowerElect screen: it switches the map between normal and Gps modes, shows
 * a dialog or an offline state, starts position fetching, and exposes its SeekBar and BaiduMap to
 * callers.
 */
package wu.fei.myditu.View.Interface;

import android.widget.SeekBar;

import com.baidu.mapapi.map.BaiduMap;

/*
电子围栏View层的接口类
 */
public interface Int_Act_PowerElect_View {

    void changeMapModelToNormal();
    void changeMapModelToGps();
    void showDialog();
    void showOffLine();
    void startGetPosition();
    SeekBar getSeekBar();
    BaiduMap getBaiduMap();
}
