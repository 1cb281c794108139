/*
 * History track view contract. The presenter reads start and end times as Long values, the device
 * id and type, the map widget and the BaiduMap controller. It drives the time picker, track
 * drawing, play button, seek bar value, date and time text, and the loading indicator.
 */
package wu.fei.myditu.View.Interface;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.TextureMapView;

public interface Int_History_View {

    void aChangeToolBarTitle();

    void aChangePlayButton();

    //选择时间的弹出框
    void aShowTimeChoice();

    //创建历史轨迹路线
    void aCreateHistoryRoad();

    //获得开始时间
    Long aGetStartTime();

    //获得结束时间
    Long aGetEndTime();

    /**
     * Exposes the TextureMapView widget itself, separate from the BaiduMap controller returned by
     * getBaiduMap.
     */
    TextureMapView aGetTextureMapView();

    //获取地图控制器
    BaiduMap getBaiduMap();

    void aHideLoading();


    void aShowLoading();

    //隐藏选择时间的弹出框
    void aTimePickerDiaLogDisMiss();

    //获取用户设备的ID号
    int aGetDevId();

    //获得用户设备的类型
    String aGetDevType();

    //改变进度条的值
    void aChangeSeekBarValue(double value);

    //设置日期的选择
    void aSetDateValue(String year,String month,String day);

    //设置时间的选择
    void aSetTimeValue(String hour,String minute,String start,String ender);

}
