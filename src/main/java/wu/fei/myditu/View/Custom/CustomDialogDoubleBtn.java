/*
 * Builds a two-button dialog whose layout is chosen at build time from the static
 * DialogConfig.DIALOG_LAYOUT_TAG, so the caller sets that tag, registers listeners and then calls
 * build. build inflates the chosen layout, resets the tag to 0 and then looks up the same
 * background-panel and button ids in whichever layout was picked, so every candidate layout must
 * contain them. Backgrounds come from ContextCompat drawables, and on touch each button switches
 * between a pressed and a resting image. Because the tag is global and every build clears it, a
 * tag set once affects only the next dialog built, by any Builder.
 */
package wu.fei.myditu.View.Custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import wu.fei.myditu.Other.Public_Class.DialogConfig;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.R;

public class CustomDialogDoubleBtn extends Dialog {


    public CustomDialogDoubleBtn(Context context) {
        super(context);
    }

    public CustomDialogDoubleBtn(Context context, int theme) {
        super(context, theme);
    }

    /**
     * The layout chosen in build depends only on the static tag and, for tag 8, on
     * Public_Utils.todayRemindTiYan, not on any value stored in this Builder.
     */
    public static class Builder {
        private View aView;
        private Context aContext;
        private BitmapDrawable drawable;
        private Bitmap confirmBitmap;
        long time;
        private int aDay;
        private String aType;
        private Bitmap aBackGroundBitmap;
        private DialogInterface.OnClickListener positiviOnclickListener;
        private DialogInterface.OnClickListener negativeOnclickListener;
        private boolean isOk;

        /**
         * Returns void, so unlike the listener setters it cannot be chained.
         */
        public void setaDay(int aDay) {
            this.aDay = aDay;
        }

        public Builder(Context context) {
            this.aContext = context;
        }
        /**
         * Fills the type, day, flag and time fields in one call; listeners still have to be set
         * through the chained setters before build.
         */
        public Builder(Context context,boolean isOk,String aTy,int aDy,long aTime) {
            this.aType=aTy;
            this.aContext = context;
            this.aDay=aDy;
            this.isOk=isOk;
            this.time=aTime;
        }

        public Builder setContentView(View aView) {
            this.aView = aView;
            return this;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            this.positiviOnclickListener = listener;
            return this;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.negativeOnclickListener = listener;
            return this;
        }

        /**
         * Each call creates a new dialog and inflates a fresh layout, using the AppCompat alert
         * theme.
         */
        public CustomDialogDoubleBtn build() {
            LayoutInflater inflater = (LayoutInflater) aContext.getSystemService(aContext.LAYOUT_INFLATER_SERVICE);

            final CustomDialogDoubleBtn dialog = new CustomDialogDoubleBtn(aContext, R.style.Theme_AppCompat_Dialog_Alert);
            // A tap outside the panel does not dismiss the dialog; closing it is left to the
            // listeners or the back key.
            dialog.setCanceledOnTouchOutside(false);

            View layout;

                // Pick the layout by the requested tag, then reset the tag
                switch (DialogConfig.DIALOG_LAYOUT_TAG){
                    case 7:
                        layout = inflater.inflate(R.layout.custom_dialog_double_btn_2, null);
                        DialogConfig.DIALOG_LAYOUT_TAG = 0;
                        break;
                    case 301:
                        layout = inflater.inflate(R.layout.custom_dialog_feed_back_detail, null);
                        DialogConfig.DIALOG_LAYOUT_TAG = 0;
                        break;
                    case 201:
                        layout = inflater.inflate(R.layout.custom_dialog_remote_control_code, null);
                        DialogConfig.DIALOG_LAYOUT_TAG = 0;
                        break;
                    case 200:
                        layout = inflater.inflate(R.layout.custom_dialog_remote_control, null);
                        DialogConfig.DIALOG_LAYOUT_TAG = 0;
                        break;
                    case 401:
                        layout = inflater.inflate(R.layout.custom_dialog_confirm_cartridge, null);
                        DialogConfig.DIALOG_LAYOUT_TAG = 0;
                        break;
                    case 402:
                        layout = inflater.inflate(R.layout.custom_dialog_cancellation, null);
                        DialogConfig.DIALOG_LAYOUT_TAG = 0;
                        break;
                    case -30:
                        layout = inflater.inflate(R.layout.custom_dialog_double_stop_30_60, null);
                        DialogConfig.DIALOG_LAYOUT_TAG = 0;
                        break;
                       case 403:
                        layout = inflater.inflate(R.layout.custom_dialog_wechat, null);
                        DialogConfig.DIALOG_LAYOUT_TAG = 0;
                        break;
                    // Tag 1 inflates the same layout as the default branch, so setting the tag to
                    // 1 gives the same dialog as leaving it at 0.
                    case 1:
                        layout = inflater.inflate(R.layout.custom_dialog_double_1_5_9_12_16, null);
                        DialogConfig.DIALOG_LAYOUT_TAG = 0;
                        break;
                    case 3:
                        layout = inflater.inflate(R.layout.custom_dialog_double_15_19_20_21, null);
                        DialogConfig.DIALOG_LAYOUT_TAG = 0;
                        break;
                    case 8:
                        // Logs the current todayRemindTiYan value before branching on it.
                        Log.i("build: ", Public_Utils.todayRemindTiYan + "\u6570\u636e");
                        // Only when todayRemindTiYan is exactly 1 does tag 8 use
                        // custom_dialog_double_franco_btn_1; any other value, including 0, gets
                        // custom_dialog_double_btn_1.
                        if(Public_Utils.todayRemindTiYan==1){
                        layout = inflater.inflate(R.layout.custom_dialog_double_franco_btn_1, null);
                    }else{
                        layout = inflater.inflate(R.layout.custom_dialog_double_btn_1, null);
                    }
                        DialogConfig.DIALOG_LAYOUT_TAG = 0;
                        break;
                    // Any tag without its own case lands here, for example 0 after an earlier
                    // build reset it, or 5, and both inflate custom_dialog_double_1_5_9_12_16.
                    default:
                        layout = inflater.inflate(R.layout.custom_dialog_double_1_5_9_12_16, null);
                        DialogConfig.DIALOG_LAYOUT_TAG = 0;
                        break;
                }

            // These lookups run against whichever layout was inflated above; each candidate layout
            // must define all three ids, because the results are used with no null checks.
            RelativeLayout aLayout = (RelativeLayout) layout.findViewById(R.id.custom_dialog_servicewarring_relativelayout_bg);
            Button cancelBtn = (Button) layout.findViewById(R.id.custom_dialog_fire_button_cancel);
            Button confirmBtn = (Button) layout.findViewById(R.id.custom_dialog_fire_button_confirm);

            // Both buttons start with the resting image and the panel uses bg_servicewarring_new,
            // all fetched through ContextCompat from the builder's context.
            Public_Utils.aSetBackGround(confirmBtn, ContextCompat.getDrawable(aContext,R.drawable.background_login_button));
            Public_Utils.aSetBackGround(cancelBtn, ContextCompat.getDrawable(aContext,R.drawable.background_login_button));
            Public_Utils.aSetBackGround(aLayout,ContextCompat.getDrawable(aContext,R.drawable.bg_servicewarring_new));
            // The pressed and resting images are fetched again from ContextCompat on each down and
            // up, so a touch changes no Builder field here.
            confirmBtn.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        Public_Utils.aSetBackGround(v, ContextCompat.getDrawable(aContext,R.drawable.icon_login_clicked));
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        Public_Utils.aSetBackGround(v,ContextCompat.getDrawable(aContext,R.drawable.background_login_button));
                    }
                    // Returning false leaves the event to the Button, so the click listener below
                    // still fires on release.
                    return false;
                }
            });


            cancelBtn.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        Public_Utils.aSetBackGround(v,ContextCompat.getDrawable(aContext,R.drawable.icon_login_clicked));
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        Public_Utils.aSetBackGround(v,ContextCompat.getDrawable(aContext,R.drawable.background_login_button));
                    }

                    return false;
                }
            });

            // The width fills the dialog window and the height wraps the chosen layout.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.addContentView(layout, params);

            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setPositiveButton must have been given a non-null listener before confirm is
                    // tapped, since it is called with no check.
                    positiviOnclickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });


            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel reports BUTTON_NEGATIVE through the listener from setNegativeButton,
                    // which must also be set before the tap.
                    negativeOnclickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });


            dialog.setContentView(layout);

            return dialog;

        }
    }
}
