/*
 * Model contract for the monitoring screen: read the device ID, check its operation password, send
 * commands over HTTP or TCP, and request one day's data. The HTTP, password-check and day requests
 * report through JSON callbacks.
 */
package wu.fei.myditu.Model.Interface;

import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;

/**
 * 监控界面接口
 * 包含获取DevId，发送密码验证
 * 以及发送HTTP/TCP请求
 */

public interface Int_Fragment_Home_Model {

    String aGetDevId();

    /**
     * 请求校验设备操作密码
     *
     * @param devId                    要校验密码的设备工单id
     * @param int_jsonRequestResult    校验时回调所需的接口实现类
     */
    void aSendCheckPwd(String devId, Int_JSONRequestResult int_jsonRequestResult);
    void aSendHttpRequest(int requestCode, String messageCode, Int_JSONRequestResult int_jsonRequestResult);

    /**
     * Unlike the HTTP send, this takes no callback; it gets the path, port, key and version
     * directly, and the socket timeout as an Integer array.
     */
    void aSendTcpRequest(String require_path, int Port, String messageCode, String authenticationKey, String version, Integer sockectTimeOut[]);

    void aGetDayCourse(Integer day, Int_JSONRequestResult int_jsonRequestResult);

}
