/*
 * Model contract for registration: request an SMS code, then sign up with mobile, password and its
 * confirmation, code, source type and zone. The getters supply the version, zone and client type.
 */
package wu.fei.myditu.Model.Interface;

import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;

/**
 * 注册页面
 */
public interface Int_Act_Sign_Model {

    void smsCode(String mobile, Int_JSONRequestResult int_jsonRequestResult);

    void aSign(String mobile, String password, String confimPassword, String verifyCode, String fromType, String zone, Int_JSONRequestResult int_jsonRequestResult);

    String aAppVersion();

    String aGetZone();

    String aGetClientType();
}
