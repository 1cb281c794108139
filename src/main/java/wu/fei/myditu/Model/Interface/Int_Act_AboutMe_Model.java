/*
 * Model contract that asks for the software version and delivers the result to a JSON callback.
 */
package wu.fei.myditu.Model.Interface;

import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;

/**
 * 关于我界面接口
 */

public interface Int_Act_AboutMe_Model {

    void aRequestSoftwareVersion(String code, int requestCode, String dodeDesc, Int_JSONRequestResult int_jsonRequestResult);
}
