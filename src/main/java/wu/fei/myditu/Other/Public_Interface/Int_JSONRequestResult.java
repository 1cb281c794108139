/*
 * Callback pair: a parsed JSON reply on success, a message on failure.
 */
package wu.fei.myditu.Other.Public_Interface;

import org.json.JSONObject;

/**
 * 网络请求结果回调
 */
public interface Int_JSONRequestResult {

    void aSuccess(JSONObject result);

    void aFailed(String reason);
}
