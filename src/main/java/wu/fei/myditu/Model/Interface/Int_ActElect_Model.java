/*
 * Model contract that sends a device request by MAC and user ID, and initializes location.
 */
package wu.fei.myditu.Model.Interface;

/**
 * 关于蓝牙连接界面的model
 */
public interface Int_ActElect_Model {
    void sendElectRequest(int requestType, String requestCode, String mac, String userID, Object[] params);

    void initLocation();
}
