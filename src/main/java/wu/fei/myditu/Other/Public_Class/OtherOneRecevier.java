/*
 * On a notification click, sets to false every element of the arrays the two Setmedia calls
 * return, and brings the main screen forward only while logged in.
 */
package wu.fei.myditu.Other.Public_Class;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cn.Obsalor.MyRecevierCast;

import java.util.Arrays;

import wu.fei.myditu.Umeng.NotficationUtils;
import wu.fei.myditu.View.Activity.Act_Main;

/**
 * 点击告警通知：清除告警声音标记，已登录时回到主界面
 */
public class OtherOneRecevier extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Arrays.fill(NotficationUtils.Setmedia(null), false);
        Arrays.fill(MyRecevierCast.Setmedia(null), false);
        if (Public_Utils.beLogin) {
            Intent main = new Intent(context, Act_Main.class);
            // NEW_TASK is needed to start an activity from a receiver's context; REORDER_TO_FRONT
            // moves an existing Act_Main forward instead of stacking a new one.
            main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(main);
        }
    }
}
