/*
 * Model contract that reads the device ID and requests the device's status by message code through
 * a JSON callback.
 */
package wu.fei.myditu.Model.Interface;

import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;

/**
 * 爱车界面接口
 */

public interface Int_Fragment_LoveCar_Model {

    String aGetDevId();

    void aRequestDeviceStatus(String messageCode, Int_JSONRequestResult jsonRequestResult);
}
