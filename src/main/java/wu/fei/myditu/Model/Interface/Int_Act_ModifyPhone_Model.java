/*
 * Model contract for changing the phone number: request an SMS code for the old mobile, then
 * commit the password and new mobile. The getters supply version, zone and client type.
 */
package wu.fei.myditu.Model.Interface;

import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;

/**
 * 修改手机号界面
 */

public interface Int_Act_ModifyPhone_Model {
    void smsCode(String oldMobile, Int_JSONRequestResult int_jsonRequestResult);

    void aCommit(String mobile, String password, String newMobile, Int_JSONRequestResult int_jsonRequestResult);

    String aAppVersion();

    String aGetZone();

    String aGetClientType();
}
