/*
 * Model contract for one vehicle model's home screen: read the device ID, send a command over a
 * start/end index range with a message ID, or query status the same way.
 */
package wu.fei.myditu.Model.Interface;

import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;

/**
 * 负责618车型界面的接口
 */

public interface Int_Frag_Home_618_Model {

    String aGetDevId();

    void aCommonSendRequest(int requestCode, int startIndex, int endIndex, String messageId, Int_JSONRequestResult int_jsonRequestResult);

    void aSendGetStatus(int requestCode, int startIndex, int endIndex, String messageId, Int_JSONRequestResult int_jsonRequestResult);
}
