/*
 * Builds a two-button dialog from the custom_dialog_editdevicename_failed layout, in which a retry
 * button reports BUTTON_POSITIVE and a cancel button reports BUTTON_NEGATIVE to the listeners set
 * on the Builder. build loads each background as a Bitmap through Public_Utils.readBitMap, wraps
 * it in a BitmapDrawable and applies it with Public_Utils.aSetBackGround. Touch listeners swap
 * each button's image while it is pressed and leave the click handling in place. The listeners
 * must be set before the buttons are tapped, because the click handlers call them without null
 * checks.
 */
package wu.fei.myditu.View.Custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.Resource;
import wu.fei.myditu.R;

/**
 * The three constructors mirror Dialog's own; build uses the one that takes a theme.
 */
public class CustomDialog_ChangeDeviceNameFailed extends Dialog {
    public CustomDialog_ChangeDeviceNameFailed(Context context) {
        super(context);
    }

    public CustomDialog_ChangeDeviceNameFailed(Context context, int theme) {
        super(context, theme);
    }

    public CustomDialog_ChangeDeviceNameFailed(Context context, boolean cancelable, OnCancelListener listener) {
        super(context, cancelable, listener);
    }

    /**
     * drawable and confirmBitmap are shared scratch slots that build and both touch listeners
     * overwrite, so they hold whatever bitmap was loaded last.
     */
    public static class Builder {
        private Context aContext;
        private View aView;
        private BitmapDrawable drawable;
        private Bitmap aBackGroundBitmap;
        private Bitmap confirmBitmap;
        private Bitmap aBackgroundBitmap;
        private OnClickListener positiviOnclickListener;
        private OnClickListener negativeOnclickListener;

        /**
         * The retry button's click handler calls this listener, so it must be set before that
         * button is tapped.
         */
        public Builder setPositiveButton(OnClickListener listener){
            this.positiviOnclickListener = listener;
            return this;
        }

        /**
         * The cancel button's click handler calls this listener, so it too must be set beforehand.
         */
        public Builder setNegativeButton(OnClickListener listener){
            this.negativeOnclickListener = listener;
            return this;
        }


        public Builder(Context context) {
            this.aContext =context;
        }

        /**
         * 设置自定义的contentView
         */
        public Builder setContentView(View v){
            this.aView = v;
            return this;
        }

        /**
         * Each call inflates a fresh layout and returns a new dialog; tapping outside it will not
         * dismiss it.
         */
        public CustomDialog_ChangeDeviceNameFailed build() {
            LayoutInflater inflater = (LayoutInflater) aContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CustomDialog_ChangeDeviceNameFailed dialog = new CustomDialog_ChangeDeviceNameFailed(aContext, R.style.Theme_AppCompat_Dialog_Alert);
            dialog.setCanceledOnTouchOutside(false);
            View layout = inflater.inflate(R.layout.custom_dialog_editdevicename_failed, null, false);
            // Both ids must exist in the layout, since the buttons are used without null checks.
            final Button cancledBtn = (Button)layout.findViewById(R.id.cancle);
            final Button retryBtn = (Button) layout.findViewById(R.id.custom_dialog_device_delete_confirm);
            RelativeLayout aLinearLayout = (RelativeLayout) layout.findViewById(R.id.custom_dialog_editdevicename_failed_layout);
            aBackGroundBitmap = Public_Utils.readBitMap(aContext, R.drawable.background);
            drawable = new BitmapDrawable(Resource.getResources(),aBackGroundBitmap);
            Public_Utils.aSetBackGround(aLinearLayout, drawable);
            // Each button reads the same image separately, so each gets its own BitmapDrawable
            // instead of sharing one.
            confirmBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_login_button);
            drawable = new BitmapDrawable(Resource.getResources(),confirmBitmap);
            Public_Utils.aSetBackGround(retryBtn, drawable);
            confirmBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_login_button);
            drawable = new BitmapDrawable(Resource.getResources(),confirmBitmap);
            Public_Utils.aSetBackGround(cancledBtn, drawable);

            // DOWN sets the pressed image and UP restores the normal one, each from a freshly read
            // bitmap; returning false lets the click still reach the click listener.
            cancledBtn.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction()==MotionEvent.ACTION_DOWN){
                        confirmBitmap = Public_Utils.readBitMap(aContext, R.drawable.icon_login_clicked);
                        drawable = new BitmapDrawable(Resource.getResources(),confirmBitmap);
                        Public_Utils.aSetBackGround(v,drawable);
                    }else if(event.getAction()==MotionEvent.ACTION_UP){
                        confirmBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_login_button);
                        drawable = new BitmapDrawable(Resource.getResources(),confirmBitmap);
                        Public_Utils.aSetBackGround(v,drawable);
                    }
                    return false;
                }
            });
            // Works the same way as the cancel button's listener and writes the same builder
            // fields.
            retryBtn.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction()==MotionEvent.ACTION_DOWN){
                        confirmBitmap = Public_Utils.readBitMap(aContext, R.drawable.icon_login_clicked);
                        drawable = new BitmapDrawable(Resource.getResources(),confirmBitmap);
                        Public_Utils.aSetBackGround(v,drawable);
                    }else if(event.getAction()==MotionEvent.ACTION_UP){
                        confirmBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_login_button);
                        drawable = new BitmapDrawable(Resource.getResources(),confirmBitmap);
                        Public_Utils.aSetBackGround(v,drawable);
                    }
                    return false;
                }
            });
            // Passes the dialog and BUTTON_POSITIVE; the dialog stays open unless the listener
            // dismisses it.
            retryBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    positiviOnclickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            // Passes the dialog and BUTTON_NEGATIVE in the same way.
            cancledBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    negativeOnclickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });

            dialog.setContentView(layout);
            return dialog;
        }

    }
}
