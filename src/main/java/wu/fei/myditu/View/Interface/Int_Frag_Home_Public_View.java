/*
 * Shared home contract: switch the view according to a device type string, and request the device
 * list.
 */
package wu.fei.myditu.View.Interface;

/**
 * Frag_Home的接口类
 */
public interface Int_Frag_Home_Public_View {


    void aChangeViewByDeviceType(String deviceType);

    //请求设备列表
    void aRequestDeviceList();
}
