/*
 * Model contract for login: fetch a key, log in with password and username, and pass on a device
 * token string.
 */
package wu.fei.myditu.Model.Interface;

import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;

/**
 * 登录界面接口
 */
public interface Int_Act_Login_Model {
    /**
     * The password comes first and the username second, so swapping them sends the wrong values.
     */
    void aLogin(String oldPassword1, String username, Int_JSONRequestResult int_jsonRequestResult);

    void aGetEnryKey(Int_JSONRequestResult jsonRequestResult);

    void UmengDevToken(String act_usetInfo);
}
