/*
 * Drives the services tab (map, shop list, shop detail) and the love-car tab through the real UI
 * against a local server. Each test signs in a new account bound to a new device, then taps views
 * by id name and checks shown text, intents fired outside the app and which activity opens. Tests
 * that need a given server answer edit server.state directly while holding its lock. They do this
 * before logging in, or between two UI steps. A @Before hook resets two static fields so that no
 * test inherits a choice left by another.
 */
package wu.fei.myditu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;


import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.View.Fragment.Frag_Services;
import wu.fei.myditu.standin.HomeApi;
import wu.fei.myditu.standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Services tab (map, list, shop detail) and the love-car tab. */
public class ServicesTest extends AppTestBase {

    /**
     * Both fields are static, so they outlive any one test in the same JVM. Without this reset, a
     * tab or service filter picked in one test would change what the next test sees on opening the
     * services page.
     */
    @Before
    public void freshProcess() {
        // a fresh process: the map page first, no service filter
        Frag_Services.nowChoice = 1;
        Public_Utils.aNowChoice = "0";
    }

    /**
     * The shared start for the map and list tests. It waits up to 10 s for one shop's name, so the
     * shop data has arrived before a test looks at the map or the list.
     */
    private void openServices() {
        logIn(newAccount(newDevice("616", "616")));
        host.click("act_public_bottom_relativelayout_service_layout");
        waitForText("华强北电动车维修", 10000);
    }

    @Test
    public void mapMarkerOpensTheShopThatCallsAndNavigates() {
        openServices();
        // the map page is the checked tab, its map has room and its service types are in
        String screen = host.screen();
        // host.screen() is a text dump of the views. A checked tab appears there as its quoted
        // label plus a check mark, and the service-type image id shows that the type grid was
        // filled.
        assertTrue(screen.contains("\"地图 ✓\"") && screen.contains("item_service_type_image"));
        // A height above zero means the map view was laid out with room rather than collapsed to
        // nothing.
        assertTrue(host.find("fragment_service_map_TextureMapView").getHeight() > 0);
        // the phone is in Futian: the Nanshan shop lies beyond 5 km
        assertFalse(screen.contains("南山充电站"));
        // Markers are tapped by their quoted title. The info window writes "Km", while the list
        // rows checked in the next test write "KM" for the same 0.9 distance.
        host.click("\"福田车行\"");
        assertEquals("距离您0.9Km", text("custom_infowindow_textview_distance"));
        // Tapping the info window opens the shop detail. The opening-hours text is the sign that
        // the detail has been filled in.
        host.click("custom_infowindow_relativelayout");
        waitForText("营业时间：09:00--21:00", 5000);
        assertEquals("福田车行", text("act_shopdetail_textview_shopname"));
        assertEquals("经营范围：摩托车,电动车,电轿", text("act_shopdetail_textview_servicefanwei"));
        assertTrue(host.screen().contains("拖车救援"));
        host.click("act_shopdetail_imageview_phone");
        // The phone icon fires an intent that leaves the app, and the host records it. The tel:
        // URI must carry this shop's own number.
        assertTrue(host.outsideIntents().toString().contains("tel:07550000001"));
        host.click("act_shopdetail_imageview_daohangicon");
        waitFor("Act_DaoHange", 5000);
    }

    /** Row n of the shop list: "name|distance|address". */
    private String row(int n) {
        RecyclerView list = (RecyclerView) host.find("frag_s_list_recyclerview_detaillist");
        // findViewHolderForAdapterPosition gives null for a position that has no bound view. The
        // scroll and the 100 ms settle bind the row first; a row still unbound would make the next
        // line throw.
        list.scrollToPosition(n);
        host.settle(100);
        View v = list.findViewHolderForAdapterPosition(n).itemView;
        return ((TextView) v.findViewById(R.id.item_service_detail_list_shopname)).getText() + "|"
                + ((TextView) v.findViewById(R.id.item_service_detail_list_distance)).getText() + "|"
                + ((TextView) v.findViewById(R.id.item_service_detail_list_address)).getText();
    }

    @Test
    public void listRowsKeepTheirOwnShopAfterSearchesAndFilters() {
        openServices();
        // After the refresh, the test waits for the shop again and settles for a second, so the
        // list page is built from the reloaded data.
        host.click("fragment_service_map_layout_refresh");
        waitForText("华强北电动车维修", 5000);
        host.settle(1000);
        host.click("fragment_service_list");
        // service type 3 (fix): both shops, once each, each row with its own distance and address
        host.item("frag_s_list_recyclerview_servicelist", 2);
        RecyclerView list = (RecyclerView) host.find("frag_s_list_recyclerview_detaillist");
        // A count of exactly 2 shows that neither shop appears twice after the filter.
        assertEquals(2, list.getAdapter().getItemCount());
        // The nearer shop (0.9 KM) is expected in row 0 and the farther one (1.6 KM) in row 1.
        assertEquals("福田车行|距离您0.9KM|深圳市福田区深南中路1001号", row(0));
        assertEquals("华强北电动车维修|距离您1.6KM|深圳市福田区华强北路2002号", row(1));
        // the second row hands on its own services: fix and power only
        host.item("frag_s_list_recyclerview_detaillist", 1);
        // Waiting for the second shop's address proves the detail page belongs to row 1, not row
        // 0.
        waitForText("华强北路2002号", 5000);
        String detail = host.screen();
        assertTrue(detail.contains("act_shopdetail_imageview_fix"));
        assertFalse(detail.contains("act_shopdetail_imageview_buy"));
        host.back();
        waitFor("Act_Main", 5000);
        // enterType 2: the call asks first
        row(1);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_service_detail_list_openphone).performClick();
        host.settle(300);
        host.click("custom_dialog_callphonetips_confirm");
        assertTrue(host.outsideIntents().toString().contains("tel:07550000002"));
    }

    @Test
    public void listReloadsAndHasNoSecondPage() {
        openServices();
        host.click("fragment_service_list");
        // Pulling from the bottom asks for the next page, and the text "没有更多了" shows there is
        // none. The pull from the top then reloads the list.
        host.pull("swipyrefreshlayout", "bottom");
        waitForText("没有更多了", 5000);
        host.pull("swipyrefreshlayout", "top");
        host.settle(2000);
        // After the reload, row 1 still holds the same shop, distance and address.
        assertEquals("华强北电动车维修|距离您1.6KM|深圳市福田区华强北路2002号", row(1));
    }

    @Test
    public void vehicleTypeNarrowsTheShops() {
        openServices();
        host.click("fragment_service_map_layout_nowchoice");
        assertTrue(host.screen().contains("\"电轿\""));
        // Position 1 of the vehicle-type list is the motorbike type. Its label appearing, then a 2
        // s settle, lets the map reload its shops before the check.
        host.item("fragment_service_map_cartypelist", 1);
        waitForText("摩托车", 3000);
        host.settle(2000);
        // only the Futian shop serves motorbikes
        String screen = host.screen();
        assertTrue(screen.contains("福田车行"));
        assertFalse(screen.contains("华强北电动车维修"));
    }

    @Test
    public void loveCarShowsServicesAndRecharges() {
        String imei = newDevice("616", "616");
        String phone = newAccount(imei);
        synchronized (server.state) {
            State.Device d = server.state.devices.get(imei);
            // Activation is set 40 days back, as an ISO date plus a time. The tab is expected to
            // show it as the zero-padded "0040".
            d.activeTime = java.time.LocalDate.now().minusDays(40) + " 09:30:00";
            // The data service ends 99 days ahead, and the expected gps_day is "100", one more
            // than the days added. The phone-alarm service ended 3 days ago and shows as stopped
            // for arrears.
            HomeApi.addService(d, "GPRSXF", "流量服务", java.time.LocalDate.now().plusDays(99).toString());
            HomeApi.addService(d, "DHBJ", "电话报警", java.time.LocalDate.now().minusDays(3).toString());
        }
        logIn(phone);
        host.click("act_public_bottom_relativelayout_lovecar_layout");
        waitForText("IMEI号:" + imei, 10000);
        assertEquals("登录账号:" + phone, text("car_user_name"));
        assertEquals("0040", text("shou_hu")); // guarded since its activation
        assertEquals("100", text("gps_day"));
        assertEquals("正常使用", text("ll_status_btn"));
        assertEquals("欠费停用", text("dh_status_btn"));
        host.click("gps_recharge_button");
        waitFor("Act_Recharge", 5000);
        host.back();
        waitFor("Act_Main", 5000);
        host.click("phone_btn");
        waitFor("Act_car_Details", 5000);
    }

    @Test
    public void loveCarCancelledCardAsksBeforeRecharge() {
        String imei = newDevice("616", "616");
        String phone = newAccount(imei);
        synchronized (server.state) {
            // A data service that ended 61 days ago shows "卡已注销" instead of the arrears status
            // that a 3-day lapse gives. Recharge then opens a dialog rather than Act_Recharge.
            HomeApi.addService(server.state.devices.get(imei), "GPRSXF", "流量服务", java.time.LocalDate.now().minusDays(61).toString());
        }
        logIn(phone);
        host.click("act_public_bottom_relativelayout_lovecar_layout");
        waitForText("卡已注销", 10000);
        host.click("gps_recharge_button");
        assertTrue(host.dialog() != null && host.dialog().isShowing());
    }

    @Test
    public void loveCarExpiredSessionGoesToLogin() {
        String phone = newAccount(newDevice("616", "616"));
        logIn(phone);
        synchronized (server.state) {
            // Replacing the stored token makes the server refuse the token the app already holds.
            // Opening the tab then shows the expiry dialog, whose confirm leads to the login
            // screen.
            server.state.accounts.get(phone).token = "replaced";
        }
        host.click("act_public_bottom_relativelayout_lovecar_layout");
        waitForText("登录信息已过期,请重新登录", 10000);
        host.click("custom_dialog_device_delete_confirm");
        waitFor("Act_Login", 5000);
    }

}
