package wu.fei.myditu.TCP;

/**
 * TCP 状态回调
 */
public interface NettyListener {
    byte STATUS_CONNECT_SUCCESS = 1;
    byte STATUS_CONNECT_CLOSED = 0;
    /**
     * CLOSED and ERROR share 0, so a listener cannot tell them apart by code.
     */
    byte STATUS_CONNECT_ERROR = 0;
    /**
     * 连接状态
     *
     * @param statusCode
     */
    void onServiceStatusConnectChanged(int statusCode);

    /**
     * 消息回调
     *
     * @param message
     */
    void onMessageResponse(String message);
}
