/*
 * Model contract that fetches the device data through a JSON callback, then builds the device list
 * adapter from that data.
 */
package wu.fei.myditu.Model.Interface;

import java.util.ArrayList;

import wu.fei.myditu.Model.Adapter.Adapter_ActDevManager;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.View.Activity.Act_DevManager;

/**
 * 设备管理界面
 */

public interface Int_Act_DevManager_Model {
    void aRequestData(Int_JSONRequestResult int_jsonRequestResult);

    /**
     * The adapter is built from nine separate string lists plus the hosting activity, so a caller
     * must fill each list before the adapter is created.
     */
    Adapter_ActDevManager createAdapter(ArrayList<String> devName, ArrayList<String> devId, ArrayList<String> devType, ArrayList<String> devIcon, Act_DevManager act_devManager, ArrayList<String> devStatus, ArrayList<String> devGudingLV, ArrayList<String> devServiceEndTime, ArrayList<String> serviceEndWarring);
}
