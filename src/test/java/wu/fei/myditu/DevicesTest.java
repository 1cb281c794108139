/*
 * Exercises the device manager screen: listing an account's devices, choosing one, adding one by
 * typed serial or as the demo device, renaming, and deleting. openManager logs in, starts
 * Act_DevManager for a result with request code 7, then polls until a device name row exists.
 * Results are checked in three places: the test server's device records (owner, name, sim), static
 * fields in Public_Utils holding the current device, and the rows the app keeps through its DAO
 * session under id 1.
 */
package wu.fei.myditu;

import android.app.Activity;
import android.content.Intent;

import com.cytavel.bean.User;

import org.junit.Test;

import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.UtilsExperience;
import wu.fei.myditu.View.Activity.Act_DevManager;
import wu.fei.myditu.standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Device manager: list, select, add (typed serial, demo), rename, delete, leaving with no devices. */
public class DevicesTest extends AppTestBase {

    /** Logs in and opens the device manager as the "me" page's first row does; waits for the list. */
    private void openManager(String phone) {
        logIn(phone);
        host.settle(3000);
        open(Act_DevManager.class, 7);
        waitFor("Act_DevManager", 5000);
        // Polls every 100 ms for up to 8 s. host.find throws IllegalArgumentException while no row
        // exists, and that is ignored until the deadline, when an AssertionError carries the
        // screen dump.
        for (long end = System.currentTimeMillis() + 8000; ; host.settle(100)) {
            try {
                host.find("item_act_devmanager_devname");
                break;
            } catch (IllegalArgumentException e) {
                if (System.currentTimeMillis() > end) throw new AssertionError("no device list\n" + host.screen(), e);
            }
        }
        host.settle(500);
    }

    private void open(Class<?> screen, int requestCode) {
        Activity main = host.top();
        main.startActivityForResult(new Intent(main, screen), requestCode);
    }

    @Test
    public void choosingADeviceMakesItCurrentAndOpensTracking() {
        String a = newDevice("616", "616"), b = newDevice("618", "618");
        openManager(newAccount(a, b));
        assertTrue(host.screen().contains(a) && host.screen().contains(b));
        // Row 1 is device b. Choosing it opens tracking and sets DEVID, aDevType and the stored
        // user row's IMEI to b's values.
        host.item("act_devmanager_recyclerview", 1);
        waitFor("Act_ReallyTimeFollow", 5000);
        assertEquals(dev(b).devId, Public_Utils.DEVID);
        assertEquals("618", Public_Utils.aDevType);
        assertEquals(b, Public_MyApplication.getDaoSession().getUserDao().load(1L).getImei());
    }

    @Test
    public void typedSerialIsCheckedAndBound() {
        String mine = newDevice("616", "616"), other = newDevice("618", "618"), fresh = newDevice("618", "618");
        newAccount(other);
        String phone = newAccount(mine);
        openManager(phone);
        // The account owns one device, so row 1 is the entry after it, which opens Act_AddDevice.
        host.item("act_devmanager_recyclerview", 1);
        waitFor("Act_AddDevice", 5000);
        // An 11-digit entry fails the 15-digit length check, and a toast appears.
        host.type("act_adddevice_edittext_devimei", "61820170900");
        host.click("act_adddevice_button_next");
        waitForText("请输入15位有效产品序列号", 2000);
        // Fifteen nines pass the length check, but the server knows no such device.
        host.type("act_adddevice_edittext_devimei", "999999999999999");
        host.click("act_adddevice_button_next");
        waitForText("没有查询到该设备！", 5000);
        host.click("custom_dialog_device_delete_confirm");
        // other was bound by the account created first, so the server refuses it.
        host.type("act_adddevice_edittext_devimei", other);
        host.click("act_adddevice_button_next");
        waitForText("设备已经被绑定！", 5000);
        host.click("custom_dialog_device_delete_confirm");
        host.type("act_adddevice_edittext_devimei", fresh);
        host.click("act_adddevice_button_next");
        waitForText("添加设备成功", 5000);
        waitFor("Act_Main", 8000);
        // The new device ends up owned by this phone and becomes the current IMEI.
        assertEquals(phone, dev(fresh).owner);
        assertEquals(fresh, Public_Utils.IMEI);
    }

    @Test
    public void a602AsksItsSimAndOpensTheSmsApp() {
        String m2 = newDevice("862", "602");
        String phone = newAccount(newDevice("616", "616"));
        openManager(phone);
        host.item("act_devmanager_recyclerview", 1);
        waitFor("Act_AddDevice", 5000);
        host.type("act_adddevice_edittext_devimei", m2);
        host.click("act_adddevice_button_next");
        // Waits for the SIM input field, which a 602 asks for before the add completes.
        waitForText("custom_input_devsim_edittext", 5000);
        host.type("custom_input_devsim_edittext", "14412345678");
        host.click("custom_input_devsim_confirm");
        waitForText("添加设备成功", 5000);
        assertEquals("14412345678", dev(m2).sim);
        // The entered number is handed to an outside SMS app as a smsto: intent.
        assertTrue(String.join("\n", host.outsideIntents()).contains("smsto:14412345678"));
    }

    @Test
    public void demoDeviceShowsInTheList() {
        openManager(newAccount(newDevice("616", "616")));
        Public_Utils.aDevActiveTime.clear();
        host.item("act_devmanager_recyclerview", 1);
        waitFor("Act_AddDevice", 5000);
        host.click("act_adddevice_button_experience");
        // Cancelling the dialog still goes on to the main screen, with the demo device current.
        host.click("custom_dialog_fire_button_cancel");
        waitFor("Act_Main", 8000);
        assertEquals(UtilsExperience.X_DEVID, Public_Utils.DEVID);
        // The manager is reopened so its list is loaded again and must contain the demo device's
        // name.
        open(Act_DevManager.class, 7);
        waitForText(UtilsExperience.X_DEVNAME, 5000);
    }

    @Test
    public void renameShowsTheNewNameAndKeepsTheRenamedDeviceCurrent() {
        String a = newDevice("616", "616"), b = newDevice("618", "618");
        openManager(newAccount(a, b));
        // The first edit icon belongs to the first row, device a.
        host.click("item_act_devmanager_imageview_edit");
        waitFor("Act_EditDevName", 3000);
        // A single space counts as an empty name and is refused with a toast.
        host.type("act_editdevname_toolbar_edittext", " ");
        host.click("act_editdevname_toolbar_relativelayout_commit");
        waitForText("名称不能为空", 2000);
        host.type("act_editdevname_toolbar_edittext", "小蓝");
        host.click("act_editdevname_toolbar_relativelayout_commit");
        waitFor("Act_DevManager", 5000);
        waitForText("小蓝", 3000);
        assertEquals("小蓝", dev(a).name);
        assertEquals(dev(a).devId, Public_Utils.DEVID);
    }

    @Test
    public void deletingA602TellsItsSimAndTheRestStays() {
        String m2 = newDevice("862", "602"), b = newDevice("616", "616");
        openManager(newAccount(m2, b));
        host.click("item_act_devmanager_imageview_delete");
        host.click("custom_dialog_device_delete_confirm");
        host.settle(1500);
        // Deleting clears the server-side owner to null and removes the row, while b stays listed.
        assertNull(dev(m2).owner);
        assertFalse(host.screen().contains(m2));
        assertTrue(host.screen().contains(b));
        // The deleted 602's SIM is sent an SMS intent as well.
        assertTrue(String.join("\n", host.outsideIntents()).contains("smsto:" + dev(m2).sim));
        assertEquals(dev(b).devId, Public_Utils.DEVID);
    }

    @Test
    public void deletingTheLastDeviceOpensOneScannerThenLeavingGoesToLogin() {
        String a = newDevice("616", "616");
        openManager(newAccount(a));
        host.click("item_act_devmanager_imageview_delete");
        host.click("custom_dialog_device_delete_confirm");
        // With no device left, the add screen opens on its own, and the stored user's devid
        // becomes "0".
        waitFor("Act_AddDevice", 5000);
        host.settle(1500);
        User u = Public_MyApplication.getDaoSession().getUserDao().load(1L);
        assertEquals("0", u.getDevid());
        host.back();
        waitFor("Act_DevManager", 3000);
        // Leaving the manager with no devices goes to login, and the stored token is set to "0".
        host.click("public_toolbar_relativelayout_back");
        waitFor("Act_Login", 3000);
        assertEquals("0", Public_MyApplication.getDaoSession().getLoginInfoDao().load(1L).getToken());
    }
}
