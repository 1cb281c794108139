/*
 * Exercises the recharge screens against the server's order store. openRecharge makes a device and
 * an account and opens the recharge page from the love-car tab, confirmPay presses pay and
 * confirms the dialog, and orders() reads back what the server recorded for this device. Pay
 * outcomes are set by writing static fields of WXAPIFactory and PayTask by reflection, restored in
 * finally blocks so a paid answer cannot outlast its test. paidOrder puts settled orders straight
 * into the store so the record pages can be checked.
 */
package wu.fei.myditu;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.standin.PaymentApi.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Recharge: packages, paying (the pay stand-ins answer unpaid unless a test sets them), payment records. */
public class RechargeTest extends AppTestBase {
    /**
     * IMEI of the current test's device; openRecharge or the red-packet test sets it, and orders
     * and paidOrder read it, so they must run after one of those.
     */
    private String imei;

    /** A new user with a 616 device opens the love-car tab and taps a recharge button. */
    private void openRecharge(String button) {
        imei = newDevice("616", "616");
        logIn(newAccount(imei));
        host.click("act_public_bottom_relativelayout_lovecar_layout");
        host.settle(500);
        host.click(button);
        waitFor("Act_Recharge", 5000);
        // Waiting for the currency sign means the packages have loaded before any item is chosen.
        waitForText("元", 5000);
    }

    private void confirmPay() {
        host.click("act_liuliangchongzhi_button");
        // A short settle lets the confirm dialog open before its button is clicked.
        host.settle(300);
        host.click("custom_dialog_fire_button_confirm");
    }

    /** The orders the platform holds for this test's device. */
    private List<Order> orders() {
        String devId = server.state.devices.get(imei).devId;
        // Filtering runs under the state lock so the list cannot change mid-stream; collect
        // returns a new list, which callers can use after the lock is released.
        synchronized (server.state) {
            return server.state.orders.stream().filter(o -> o.devId.equals(devId)).collect(Collectors.toList());
        }
    }

    /** A payment the platform has seen through (only tests make one). */
    private void paidOrder(String parentCode, String serveName, String amount, String time) {
        Order o = new Order();
        // The nanosecond clock gives each order its own trade number.
        o.outTradeno = "T" + System.nanoTime();
        o.devId = server.state.devices.get(imei).devId;
        o.parentCode = parentCode;
        o.serveCode = parentCode + "-12";
        o.serveName = serveName;
        o.amount = amount;
        o.createTime = time;
        // Marked paid from the start, the order needs no pay flow to appear in the records.
        o.paid = true;
        synchronized (server.state) {
            server.state.orders.add(o);
        }
    }

    /** Sets a pay stand-in's answer, by reflection, for one test. */
    private static void payAnswer(String cls, String field, Object value) throws Exception {
        Field f = Class.forName(cls).getDeclaredField(field);
        f.setAccessible(true);
        // The field is static, so set takes null as its target; setAccessible allows private
        // fields.
        f.set(null, value);
    }

    @Test
    public void packagesThenUnpaidAnswersKeepTheUserOnRecharge() {
        openRecharge("gps_recharge_button");
        String screen = host.screen();
        // The GPS page offers 49, 100 and 138 and not the phone alarm's 59.
        assertTrue(screen, screen.contains("49元") && screen.contains("100元") && screen.contains("138元") && !screen.contains("59元"));
        // Item 1 is the 100 package, whose price then shows in money.
        host.item("act_liuliangchongzhi_recyclerview", 1);
        assertEquals("100", text("money"));

        confirmPay();
        waitForText("支付失败", 5000);
        assertEquals("Act_Recharge", host.top().getClass().getSimpleName());
        // With the default unpaid answer the user stays on the recharge page, yet one order of 100
        // with code GPRSXF-24 is recorded.
        List<Order> o = orders();
        assertEquals(1, o.size());
        assertEquals("GPRSXF-24", o.get(0).serveCode);
        assertEquals("100", o.get(0).amount);

        // Paying again through the other option records a second order, and neither becomes paid.
        host.click("act_liuliangchongzhi_relativelayout_zhifubao");
        confirmPay();
        host.settle(3000);
        assertEquals(2, orders().size());
        assertEquals("Act_Recharge", host.top().getClass().getSimpleName());
        assertTrue(orders().stream().noneMatch(x -> x.paid));
    }

    @Test
    public void paidWeChatPollsTheOrderAndShowsTheResult() throws Exception {
        openRecharge("phone_recharge_button");
        assertEquals("59", text("money"));
        // payErrCode 0 makes the pay call report success; the finally block puts back -2.
        payAnswer("com.tencent.mm.sdk.openapi.WXAPIFactory", "payErrCode", 0);
        try {
            confirmPay();
            long end = System.currentTimeMillis() + 5000;
            while (orders().isEmpty() && System.currentTimeMillis() < end) host.settle(50);
            synchronized (server.state) {
                // orders() takes the same lock again, which Java monitors allow.
                orders().get(0).paid = true;
            }
            waitFor("Act_Recharge_Success", 8000);
        } finally {
            payAnswer("com.tencent.mm.sdk.openapi.WXAPIFactory", "payErrCode", -2);
        }
        String created = orders().get(0).createTime;
        // The result page splits the order's createTime at the space into date and time.
        assertEquals(created.split(" ")[0], text("act_recharge_day_value"));
        assertEquals(created.split(" ")[1], text("act_recharge_time_value"));
        assertEquals("电话报警一年", text("act_recharge_type_value"));
        assertEquals("59.0", text("act_recharge_money_value"));
    }

    @Test
    public void alipayPaidButNeverConfirmedFailsAfterFourAnswers() throws Exception {
        openRecharge("gps_recharge_button");
        host.click("act_liuliangchongzhi_relativelayout_zhifubao");
        // resultStatus 9000 reports the payment as made while the server order stays unpaid, so
        // the app must give up and show the failure page within 12 s.
        payAnswer("com.alipay.sdk.app.PayTask", "resultStatus", "9000");
        try {
            confirmPay();
            waitFor("Act_Recharge_Failed", 12000);
        } finally {
            payAnswer("com.alipay.sdk.app.PayTask", "resultStatus", "6001");
        }
        assertFalse(orders().get(0).paid);
    }

    @Test
    public void redPacketTakenOnHomeComesOffThePriceAndGoesWithTheOrder() {
        imei = newDevice("616", "616");
        String phone = newAccount(imei);
        // welfare -1 on the account is the setting under which the home screen offers the red
        // packet in this test.
        server.state.accounts.get(phone).welfare = -1;
        logIn(phone);
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !host.screen().contains("qiangbtn")) host.settle(200);
        host.click("qiangbtn");
        host.settle(2000);
        host.click("backbtn");
        host.click("act_public_bottom_relativelayout_lovecar_layout");
        host.settle(500);
        host.click("gps_recharge_button");
        waitFor("Act_Recharge", 5000);
        waitForText("红包已抵用20.0元", 5000);
        // The 20.0 red packet takes 138 down to 118.0.
        assertEquals("118.0", text("money"));
        confirmPay();
        waitForText("支付失败", 5000);
        // The order carries the reduced amount 118 and activity id 7.
        assertEquals("118", orders().get(0).amount);
        assertEquals("7", orders().get(0).actId);
    }

    /** The pay refusals in the code's order: no package chosen, agreement unticked, then the demo device. */
    @Test
    public void payRefusesWithoutPackageOrAgreementAndForTheDemoDevice() throws Exception {
        // the platform sells only the half-year phone alarm, so the preselected 59 is not among the packages
        // (gson is loaded twice here, so the platform's JsonArray is reached by reflection)
        Field plans = server.state.getClass().getField("plans");
        // A deep copy is edited so the original plans array is left whole and can be put back in
        // finally.
        Object stock = plans.get(server.state), less = stock.getClass().getMethod("deepCopy").invoke(stock);
        // Drops every plan whose JSON text contains DHBJ-12.
        for (java.util.Iterator<?> i = ((Iterable<?>) less).iterator(); i.hasNext(); ) if (i.next().toString().contains("\"DHBJ-12\"")) i.remove();
        plans.set(server.state, less);
        try {
            openRecharge("phone_recharge_button");
            // The remaining package, priced 45, must be on screen before the original plans are
            // restored.
            waitForText("45元", 5000);
        } finally {
            plans.set(server.state, stock);
        }
        host.click("act_liuliangchongzhi_button");
        // With nothing chosen, pay is refused with the choose-amount toast.
        waitForText("请先选择充值金额", 2000);
        host.item("act_liuliangchongzhi_recyclerview", 0);
        // Clicking the choice layout here leaves the agreement unaccepted, so the next press is
        // refused for it.
        host.click("act_liuliangchongzhi_choice_layout");
        host.click("act_liuliangchongzhi_button");
        waitForText("请选择同意充值条例", 2000);
        // Neither refusal records an order.
        assertTrue(orders().isEmpty());
        host.click("act_liuliangchongzhi_knows");
        waitFor("Act_Knows", 3000);

        // the demo device, chosen in the device manager
        host.back();
        // Two backs close the notice page and then the recharge page.
        host.back();
        chooseDemoDevice();
        host.click("act_public_bottom_relativelayout_lovecar_layout");
        host.settle(500);
        host.click("gps_recharge_button");
        waitFor("Act_Recharge", 5000);
        waitForText("138元", 5000);
        // The count covers all orders, since the demo device is not this test's device.
        int all = server.state.orders.size();
        host.click("act_liuliangchongzhi_button");
        waitForText("体验设备无法充值", 2000);
        host.settle(1000);
        // The demo refusal comes before any dialog opens, and no order is added.
        assertEquals(null, host.dialog());
        assertEquals(all, server.state.orders.size());
    }

    @Test
    public void phoneAlarmRecordsPageByPulls() {
        openRecharge("phone_recharge_button");
        // Twelve paid phone-alarm orders dated 1 to 12 January and one flow order.
        for (int i = 1; i <= 12; i++) paidOrder("DHBJ", "电话报警一年", "59", String.format("2017-01-%02d 10:00:00", i));
        paidOrder("GPRSXF", "流量服务一年", "49", "2017-02-01 10:00:00");
        host.click("mingxi");
        waitFor("Act_RecodingView", 3000);
        waitForText("2017-01-12", 5000);
        // The first page loads 10 rows, a bottom pull brings the total to 12, and the next pull
        // reports that there are no more.
        assertEquals(10, rows());
        host.pull("act_recoding_swipyrefreshlayout", "bottom");
        host.settle(1500);
        assertEquals(12, rows());
        host.pull("act_recoding_swipyrefreshlayout", "bottom");
        waitForText("没有更多了", 5000);
    }

    @Test
    public void gpsCardTabsShowTheServiceAndItsRecords() {
        openRecharge("gps_recharge_button");
        host.click("mingxi");
        waitFor("Act_RecodingView_new", 3000);
        host.settle(1000);
        // A null P_TAOCAN or P_DATE must show as empty text.
        assertEquals(Public_Utils.P_TAOCAN == null ? "" : Public_Utils.P_TAOCAN, text("textView28"));
        assertEquals(Public_Utils.P_DATE == null ? "" : Public_Utils.P_DATE, text("textView30"));
        host.click("jilu_text");
        waitForText("暂无充值记录", 3000);

        host.back();
        // After this paid order the records tab must list its name and date.
        paidOrder("GPRSXF", "流量服务两年", "100", "2017-03-04 05:06:07");
        host.click("mingxi");
        waitFor("Act_RecodingView_new", 3000);
        host.click("jilu_text");
        waitForText("流量服务两年", 5000);
        assertTrue(host.screen().contains("2017-03-04"));
    }

    @Test
    public void noticePageLoadsTheServicePage() {
        openRecharge("gps_recharge_button");
        host.click("act_liuliangchongzhi_knows");
        waitFor("Act_Knows", 3000);
        // The notice page's WebView must load that path under the server's base URL.
        assertEquals(server.baseUrl() + "appserver/yhxz-ll.jsp", ((android.webkit.WebView) host.find("act_know_detail")).getUrl());
    }

    /** Records listed (the flow-card record of the same device is not among them). */
    private int rows() {
        // Counts adapter items, not rows on screen, so paging is measured by what has been loaded.
        return ((android.support.v7.widget.RecyclerView) host.find("act_recoding_recyclerview")).getAdapter().getItemCount();
    }
}
