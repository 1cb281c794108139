/*
 * Model contract for password reset: request an SMS code for a mobile, then commit the new
 * password with that code. The getters supply the app version, zone and client type that the
 * commit needs.
 */
package wu.fei.myditu.Model.Interface;

import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;

/**
 * 忘记密码界面
 */

public interface Int_Act_ForgetPassword_Model {

    void smsCode(String mobile, Int_JSONRequestResult int_jsonRequestResult);

    void aCommit(String mobile, String newPassword, String confimPassword, String verifyCode, String zone, String clientType, Int_JSONRequestResult int_jsonRequestResult);

    String aAppVersion();

    String aGetZone();

    String aGetClientType();
}
