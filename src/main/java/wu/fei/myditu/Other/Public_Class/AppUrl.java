/*
 * Holds the server addresses and the full request URLs the app uses, all as public static strings.
 * The static block picks the HTTP base. When the myditu.server system property is set, it replaces
 * the HTTP and 602 bases, and the socket and fence hosts are set to its host part. Otherwise the
 * address that the application domain resolves to selects one of two fixed bases. Every endpoint
 * field below the block is that base plus a fixed path, built once when the class initializes.
 * Nothing is final except the port, so callers can reassign fields, but reassigning
 * HTTP_SERVICE_URL later does not rebuild the endpoint strings.
 */
package wu.fei.myditu.Other.Public_Class;

import java.net.InetAddress;
import java.net.UnknownHostException;

@SuppressWarnings("ALL")
public class AppUrl {

    //	 TCP连接
    public static String TCP_NAME = "app.service-a.example";

    /**
     * The only final field; the system property leaves the port unchanged, so the override
     * supplies hosts only.
     */
    public static final int SOCKET_PORT = 10088;
    /**
     * Empty until the static block runs, so any concatenation that reads it earlier gets no host
     * at all.
     */
    public static String HTTP_SERVICE_URL = "";
    public static String APP_URL = "http://app.service-b.example/";
    public static String HttpServer_602 = "http://app602.service-a.example:8080/";
    /**
     * Stays null unless the myditu.server property is set, because only that branch assigns it.
     */
    public static String SOCKET_SERVER = null;
    public static String FENCE_SERVER = "gps-server.example";

    // 根据应用域名解析出的地址选择服务地址
    static {

        // 设置了 myditu.server（如 http://127.0.0.1:18080/）时，所有服务都指向该地址
        String server = System.getProperty("myditu.server");
        // Static initializers run in textual order, so this block runs after the fields above and
        // before every endpoint field below; moving it below them would build each endpoint from
        // the empty string.
        if (server != null) {
            HTTP_SERVICE_URL = server;
            HttpServer_602 = server;
            SOCKET_SERVER = FENCE_SERVER = java.net.URI.create(server).getHost();
        } else try {
            // Resolves the domain during class loading, so the first code to touch this class
            // waits on a DNS lookup.
            InetAddress ip = InetAddress.getByName("app.service-b.example");
            String appIP = ip.getHostAddress();
            L.e("appIP==> " + appIP);
            // An exact string match on the textual address; any other resolved address selects the
            // second base, which is also the fallback when resolution fails.
            if (appIP.equals("203.0.113.10")) {
                HTTP_SERVICE_URL = "http://203.0.113.10:9080/";
            } else {
                HTTP_SERVICE_URL = "http://203.0.113.20:9080/";
            }
            L.e("appIP: " + HTTP_SERVICE_URL);
        } catch (UnknownHostException e) {
            e.printStackTrace();
            // The fallback keeps the base non-empty, so the endpoint strings below still carry a
            // host.
            HTTP_SERVICE_URL = "http://203.0.113.20:9080/";
        }
    }

    public static String agetKey = HTTP_SERVICE_URL + "appserver/app/sys/getkey.do";
    public static String aTLogin = HTTP_SERVICE_URL + "appserver/app/acc/tLogin.do";
    public static String aLogin = HTTP_SERVICE_URL + "appserver/app/acc/login.do";
    public static String aTestLogin = HTTP_SERVICE_URL + "appserver/app/acc/loginToken.do";
    public static String aReg = HTTP_SERVICE_URL + "appserver/app/acc/v2/reg.do";
    public static String aSmsCode = HTTP_SERVICE_URL + "appserver/app/sys/smsCode.do";
    public static String aModifyBySms = HTTP_SERVICE_URL + "appserver/app/acc/pwd/v2/modifyBySms.do";
    public static String aModify = HTTP_SERVICE_URL + "appserver/app/acc/pwd/v2/modify.do";
    public static String aModifyPhone = HTTP_SERVICE_URL + "appserver/app/acc/phone/modify.do";

    public static String aLoginValidate = HTTP_SERVICE_URL + "appserver/app/acc/loginValidate.do";
    public static String aLogout = HTTP_SERVICE_URL + "appserver/app/acc/logout.do";
    //公用
    public static String aGetCall = HTTP_SERVICE_URL + "appserver/app/sys/getCall.do";//获取客服电话
    public static String aHistory = HTTP_SERVICE_URL + "appserver/app/dev/rmd/history.do";
    public static String aOldHistory = HTTP_SERVICE_URL + "appserver/app/dev/rmd/oldHistory.do";
    public static String aQueryMsgType = HTTP_SERVICE_URL + "appserver/app/msg/queryMsgType.do"; // 消息种类列表
    public static String aRollMsg = HTTP_SERVICE_URL + "appserver/app/msg/top/rollMsg.do"; // 推送消息
    public static String aIsNewMsg = HTTP_SERVICE_URL + "appserver/app/msg/isNewMsg.do"; // 是否有新消息
    /**
     * This and the other endpoints ending in a slash instead of .do are prefixes; a caller must
     * append the rest of the path before sending a request.
     */
    public static String aRemind = HTTP_SERVICE_URL + "appserver/app/msg/remind/"; // 标记已读
    public static String aRef = HTTP_SERVICE_URL + "appserver/app/dev/ref/";
    public static String aFindC = HTTP_SERVICE_URL + "appserver/app/milrage/findC/";
    public static String aUnAble = HTTP_SERVICE_URL + "appserver/app/msg/unAble/";
    public static String aDevlist = HTTP_SERVICE_URL + "appserver/app/dev/devlist.do";
    public static String aDay = HTTP_SERVICE_URL + "appserver/app/milrage/day.do";
    /**
     * Holds the same string as aDeviceServesUrl, so both names reach one endpoint.
     */
    public static String aDevValidity = HTTP_SERVICE_URL + "appserver/app/payment/devValidity/";
    public static String aRechInfo = HTTP_SERVICE_URL + "appserver/app/payment/rechInfo.do"; // 充值记录
    public static String aHistorySearchUrl = HTTP_SERVICE_URL + "appserver/app/dev/track/history.do";// 轨迹视图的历史轨迹url
    public static String aHistoryExperienceSearchUrl = HTTP_SERVICE_URL + "appserver/app/dev/trackSup/historys.do";// 体验设备的轨迹
    
    public static String aLatest = HTTP_SERVICE_URL + "appserver/app/dev/track/latest/";
    public static String aRt = HTTP_SERVICE_URL + "appserver/app/dev/track/rt.do";
    //服务
    public static String aSingle = HTTP_SERVICE_URL + "appserver/app/serve/single/";
    public static String aDeviceServesUrl = HTTP_SERVICE_URL + "appserver/app/payment/devValidity/";// 设备的服务

    public static String aServiceAllByCarUrl = HTTP_SERVICE_URL + "appserver/app/serve/getAllBusiScopeList.do"; // 根据车型号获取服务
    public static String aDataUrl = HTTP_SERVICE_URL + "appserver/app/serve/allNearProvider.do";

    //发现
    public static String aUpgrade = HTTP_SERVICE_URL + "appserver/app/sys/v2/upgrade.do";
    public static String aUpAvAtar = HTTP_SERVICE_URL + "appserver/app/acc/upAvatar.do";
    public static String aIsTypeFaq = HTTP_SERVICE_URL + "appserver/app/msg/isTypeFaq.do";
    public static String aIsOnlyFaq = HTTP_SERVICE_URL + "appserver/app/msg/isOnlyFaq.do";
    public static String aListCom = HTTP_SERVICE_URL + "appserver/app/msg/listCom.do";
    public static String aListOneCom = HTTP_SERVICE_URL + "appserver/app/msg/listOneCom.do";
    public static String aPutOneCom = HTTP_SERVICE_URL + "appserver/app/msg/putOneCom.do";
    public static String aSolvedCom = HTTP_SERVICE_URL + "appserver/app/msg/solvedCom.do";
    public static String aSolvedEva = HTTP_SERVICE_URL + "appserver/app/msg/solvedEva.do";// 我的页面意见反馈
    public static String aWelfare = HTTP_SERVICE_URL + "appserver/app/activity/info.do";//福利页面
    public static String aweChat = HTTP_SERVICE_URL + "appserver/app/sys/weixin/related.do";
    public static String aBindWelfare = HTTP_SERVICE_URL + "appserver/app/activity/bind.do";//绑定福利接口
    public static String aAccountWelfare = HTTP_SERVICE_URL + "appserver/app/activity/account.do";//查询账户中福利金额接口
    public static String aRequestString = HTTP_SERVICE_URL + "appserver/app/payment/v2/allChildServe.do";// 编辑服务
    public static String aGetSingnPaymentStr = HTTP_SERVICE_URL + "appserver/app/payment/v3/getSingnPaymentStr.do";// 获取支付签名
    public static String aRequestPayResult = HTTP_SERVICE_URL + "appserver/app/payment/getPayResult.do";// 查询支付结果接口
    public static String aUpStatus = HTTP_SERVICE_URL + "appserver/app/dev/mob/upStatus.do";
    public static String aSendC = HTTP_SERVICE_URL + "appserver/app/dev/sendc.do";
    public static String aTrack = HTTP_SERVICE_URL + "appserver/app/dev/track/";

    // 发送远程开关指令
    public static String aEfOn = HTTP_SERVICE_URL + "appserver/app/dev/ef/on.do";
    public static String aDsOn = HTTP_SERVICE_URL + "appserver/app/dev/ds/on.do";

    public static String aDeviceType = HTTP_SERVICE_URL + "appserver/app/dev/devVersion/";
    public static String addDevice = HTTP_SERVICE_URL + "appserver/app/dev/bind.do";
    public static String deleteDevice = HTTP_SERVICE_URL + "appserver/app/dev/unbind/";

    // 获取远程电量
    public static String aBVoltage = HTTP_SERVICE_URL + "appserver/app/milrage/bVoltage.do";
    // 设置名称
    public static String aSetdevinfo = HTTP_SERVICE_URL + "appserver/app/dev/setdevinfo.do";
}
