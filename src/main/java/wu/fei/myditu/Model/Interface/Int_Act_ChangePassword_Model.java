/*
 * Model contract for changing a password: the mobile, new and old passwords and ID are sent, and
 * the outcome comes back through a JSON callback.
 */
package wu.fei.myditu.Model.Interface;

import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;

/**
 * 修改密码界面
 */

public interface Int_Act_ChangePassword_Model {
    void aChange(String mobile, String newPass, String oldPass, String id, int code, String dodeDesc, Int_JSONRequestResult int_jsonRequestResult);
}
