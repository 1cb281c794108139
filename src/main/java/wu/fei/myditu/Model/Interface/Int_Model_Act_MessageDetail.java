package wu.fei.myditu.Model.Interface;

import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;

/**
 * 消息中心具体界面接口
 * 该接口声明了app获取网络数据的方法
 */

public interface Int_Model_Act_MessageDetail {
    /**
     * 根据传过来的messageId向服务器请求数据
     * @param requestCode 要求服务器做的事
     * @param messageId 消息ID
     * @param userToken 用户使用的Token
     * @param int_jsonRequestResult 请求后的回调接口
     */
    public void aRequestMessageById(int requestCode, int messageId, String userToken, Int_JSONRequestResult int_jsonRequestResult);

}
