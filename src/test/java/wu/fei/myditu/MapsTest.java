/*
 * Exercises the map screens against positions and tracks held in the server's device records.
 * reported writes a point both as the device's current position and onto its track, so live
 * tracking and history read the same data. The tests check screen text, the history seek bar, and
 * the per-command values that the app sets on the server when it enters and leaves live tracking.
 * Access to server.state goes through synchronized blocks, because the server works on the same
 * state while the app runs.
 */
package wu.fei.myditu;

import android.content.Intent;
import android.widget.SeekBar;

import com.baidu.mapapi.model.LatLng;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;

import wu.fei.myditu.Model.Adapter.Adapter_MessageDetail;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Presenter.Presenter_Act_ReallyTimeFollow;
import wu.fei.myditu.TCP.MyNettyClitent;
import wu.fei.myditu.View.Activity.Act_DaoHange;
import wu.fei.myditu.standin.StandInServer;
import wu.fei.myditu.standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The map screens: live tracking, history replay, find my car, navigation, alert position. */
public class MapsTest extends AppTestBase {

    private State.Device device(String imei) {
        // Takes the server lock for the lookup only; callers then use the returned device outside
        // it.
        synchronized (server.state) {
            return server.state.devices.get(imei);
        }
    }

    /** A point the device reported ago ms before now, kept by the platform. */
    private void reported(String imei, double lat, double lng, long ago) {
        // device() takes the same lock again inside this block, which Java allows because monitors
        // are reentrant.
        synchronized (server.state) {
            State.Device d = device(imei);
            d.lat = lat;
            d.lng = lng;
            // gpsTime is in milliseconds; each track entry stores latitude, longitude and that
            // time together as doubles.
            d.gpsTime = System.currentTimeMillis() - ago;
            d.track.add(new double[]{lat, lng, d.gpsTime});
        }
    }

    @Test
    public void liveTrackingFollowsReportedPointsAndStopsOnLeaving() {
        String imei = newDevice("625", "625"); // asked online as a 616
        logIn(newAccount(imei));
        // Waits up to 100 rounds of 100 ms for the client's connect status, because live tracking
        // on this device goes over that link.
        for (int i = 0; i < 100 && !MyNettyClitent.getInstance().getConnectStatus(); i++) {
            host.settle(100); // the app's TCP link comes up
        }
        host.click("public_watch_bottom_timefollow_layout");
        waitFor("Act_ReallyTimeFollow", 5000);
        waitForText("当前设备无最新位置", 5000);
        host.settle(2500);
        // Opening live tracking must have set command 04 to "1"; the same value is checked again
        // after leaving.
        assertEquals("1", device(imei).cmd("04", ""));
        // Two position pushes from the server fill in the info window with the IMEI and the
        // vehicle position.
        server.command(Arrays.asList("device", imei, "pos", "22.55", "114.06"));
        server.command(Arrays.asList("device", imei, "pos", "22.551", "114.061"));
        waitForText("IMEI号:" + imei, 5000);
        waitForText("车辆位置:", 5000);
        host.back();
        waitFor("Act_Main", 5000);
        host.settle(2500);
        assertEquals("0", device(imei).cmd("04", ""));
    }

    @Test
    public void liveTrackingOf618PollsTheTrackOverHttpWithTheAddress() {
        String imei = newDevice("618", "618");
        logIn(newAccount(imei));
        host.click("public_watch_bottom_timefollow_layout");
        waitFor("Act_ReallyTimeFollow", 5000);
        host.settle(2000);
        // The 618 uses command rt15 rather than 04; entering sets it to "1", and leaving sets it
        // back to "0".
        assertEquals("1", device(imei).cmd("rt15", ""));
        reported(imei, 22.5443, 114.0601, 0); // a 618 reports to the platform, not over the app's link
        waitForText("上报时间:", 25000); // the poll runs every 10 s
        waitForText("(福田车行附近", 5000); // the web geocoder's answer
        host.back();
        waitFor("Act_Main", 5000);
        host.settle(1000);
        assertEquals("0", device(imei).cmd("rt15", ""));
    }

    @Test
    public void historyReplaysTheChosenRangeAndSaysWhenItIsEmpty() {
        String imei = newDevice("616", "616");
        // Three points 300, 200 and 100 s old, so the range chosen with the default confirm covers
        // all of them.
        reported(imei, 22.55, 114.06, 300000);
        reported(imei, 22.552, 114.062, 200000);
        reported(imei, 22.554, 114.064, 100000);
        logIn(newAccount(imei));
        host.click("public_watch_bottom_history_layout");
        waitFor("Act_HistorySearch", 5000);
        host.click("act_history_date_choice");
        host.click("\"确定\"");
        waitForText("\"终点\"", 5000);
        SeekBar bar = (SeekBar) host.find("act_history_seekbar");
        // Three points give indices 0 to 2, so the seek bar's max is 2, and playback must reach
        // progress 2 within 2.5 s.
        assertEquals(2, bar.getMax());
        host.click("act_history_play");
        host.settle(2500);
        assertEquals(2, bar.getProgress());
        synchronized (server.state) {
            // With the track emptied, the same range must produce the empty-range message.
            device(imei).track.clear();
        }
        host.click("act_history_date_choice");
        host.click("\"确定\"");
        waitForText("该时间段内没有轨迹", 5000);
        // a failed request and a refusal (the device went to another owner) end the same way
        whileFailing(StandInServer.API + "dev/track/history.do", () -> historyAgainSaysItIsEmpty());
        synchronized (server.state) {
            device(imei).owner = newPhone();
        }
        historyAgainSaysItIsEmpty();
    }

    private void historyAgainSaysItIsEmpty() {
        // Records the toast count first, so an identical toast from an earlier step cannot satisfy
        // the wait; only a new toast with that text passes.
        int shown = ShadowToast.shownToastCount();
        host.click("act_history_date_choice");
        host.click("\"确定\"");
        until(() -> ShadowToast.shownToastCount() > shown && "该时间段内没有轨迹".equals(host.lastToast()), 5000);
    }

    @Test
    public void trackingAnd602HistoryComeFromThe602Platform() {
        String imei = newDevice("862", "602");
        reported(imei, 22.55, 114.06, 120000);
        reported(imei, 22.551, 114.061, 90000);
        logIn(newAccount(imei));
        // Row 0 of the 602 list opens live tracking, and row 3 opens history.
        host.item("frag_home_602_recyclerview", 0);
        waitFor("Act_ReallyTimeFollow", 5000);
        waitForText("上次停车时间:", 15000); // the window shows from the second poll on
        host.back();
        waitFor("Act_Main", 5000);
        host.item("frag_home_602_recyclerview", 3);
        waitFor("Act_HistorySearch", 5000);
        host.click("act_history_date_choice");
        host.click("\"确定\"");
        waitForText("\"终点\"", 5000);
        // The 602 history comes from a path outside StandInServer.API, so that path is the one
        // made to fail.
        whileFailing("APPServer/APPGPSHistoryAction.action", () -> historyAgainSaysItIsEmpty());
    }

    @Test
    public void findMyCarRoutesFromThePhoneToTheCarAndNamesTheTarget() {
        String imei = newDevice("616", "616");
        // A point 60 s old gives the car a known position for the route's end marker.
        reported(imei, 22.56, 114.07, 60000);
        logIn(newAccount(imei));
        host.click("public_watch_bottom_timefollow_layout");
        waitFor("Act_ReallyTimeFollow", 5000);
        waitForText("IMEI号:" + imei, 5000);
        host.click("act_reallytimefollow_find");
        waitFor("Act_FindMyCar", 5000);
        waitForText("\"终点\"", 5000);
        host.click("\"终点\"");
        waitForText("位置:纬度22.56", 5000);
    }

    @Test
    public void navigationRoutesToTheShopAsTheShopDetailOpensIt() {
        logIn(newAccount(newDevice("616", "616")));
        // Opens the navigation screen directly with lat and lng extras.
        host.top().startActivity(new Intent(host.top(), Act_DaoHange.class).putExtra("lat", 22.5443).putExtra("lng", 114.0601));
        waitFor("Act_DaoHange", 5000);
        waitForText("\"终点\"", 5000);
        host.click("\"终点\"");
        // The end marker shows the given coordinates with five decimals.
        waitForText("位置:纬度22.54430 经度114.06010", 5000);
    }

    @Test
    public void alertRowOpensItsPositionOrSaysItIsUnknown() {
        logIn(newAccount(newDevice("616", "616")));
        // An adapter built on empty lists is enough to call onClick directly; the point 0,0 must
        // be reported as an unknown alert position.
        Adapter_MessageDetail rows = new Adapter_MessageDetail(host.top(), new ArrayList<String>(),
                new ArrayList<ArrayList<String>>(), new ArrayList<ArrayList<String>>(), new CopyOnWriteArrayList<LatLng>(), 1);
        rows.onClick(new LatLng(0, 0), "2026-01-02 03:04:05");
        waitForText("报警位置未知", 3000);
        rows.onClick(new LatLng(22.55, 114.06), "2026-01-02 03:04:05");
        waitFor("Act_PublicMap", 5000);
        waitForText("报警时间:2026-01-02 03:04:05", 3000);
        assertTrue(host.screen().contains("中心22.55") && host.screen().contains("\"返回\"") && host.screen().contains("\"报警位置\""));
    }

    @Test
    public void mapTypeAndStreetViewAtTheCarOnTrackingAndHistory() {
        String imei = newDevice("616", "616");
        reported(imei, 22.56, 114.07, 60000);
        // Converts the raw point with the app's own getlatlon, so the expected street-view label
        // uses the same map coordinates as the car marker. Locale.US keeps the decimal point fixed
        // whatever the default locale is.
        LatLng p = Public_Utils.getlatlon(22.56, 114.07); // the car on the map (BD09)
        String car = String.format(java.util.Locale.US, "街景 纬度%.5f 经度%.5f", p.latitude, p.longitude);
        logIn(newAccount(imei));
        host.click("public_watch_bottom_timefollow_layout");
        waitFor("Act_ReallyTimeFollow", 5000);
        waitForText("IMEI号:" + imei, 5000);
        host.click("act_reallytimefollow_changemaptype");
        host.click("act_reallytimefollow_weixing");
        waitForText("卫星地图", 3000);
        host.click("act_reallytimefollow_changemaptype");
        host.click("act_reallytimefollow_jiejing");
        waitForText(car, 3000);
        host.click("act_reallytimefollow_changemaptype");
        host.click("act_reallytimefollow_normal");
        waitForText("普通地图", 3000);
        host.back();
        waitFor("Act_Main", 5000);
        host.click("public_watch_bottom_history_layout");
        waitFor("Act_HistorySearch", 5000);
        host.click("act_history_date_choice");
        host.click("\"确定\"");
        waitForText("\"终点\"", 5000);
        // History reuses the tracking screen's map-type button id but has its own option ids.
        host.click("act_reallytimefollow_changemaptype");
        host.click("act_history_weixing");
        waitForText("卫星地图", 3000);
        host.click("act_reallytimefollow_changemaptype");
        host.click("act_history_jiejing");
        waitForText(car, 3000);
    }

    @Test
    public void demoDevicePlaysItsBuiltInRouteOnLiveTracking() {
        logIn(newAccount(newDevice("616", "616")));
        chooseDemoDevice();
        host.click("public_watch_bottom_timefollow_layout");
        waitFor("Act_ReallyTimeFollow", 5000);
        // changeTimes formats the built-in route's stored times the same way the screen does; two
        // stop times must appear in turn as the route plays.
        waitForText("上次停车时间:" + Presenter_Act_ReallyTimeFollow.changeTimes(1504913145L), 8000); // the route's points, one per 2 s
        waitForText("上次停车时间:" + Presenter_Act_ReallyTimeFollow.changeTimes(1504913123L), 5000);
    }
}
