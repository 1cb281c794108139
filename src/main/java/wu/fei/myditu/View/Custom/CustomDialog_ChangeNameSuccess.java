/*
 * Builds a one-button dialog from the custom_dialog_powerelect_tips layout. A TextView acts as the
 * button: it shows a pressed image while touched, and a tap passes the dialog and BUTTON_POSITIVE
 * to the listener set with setPositiveButton. Backgrounds are read as bitmaps through
 * Public_Utils.readBitMap, wrapped in BitmapDrawable and applied with Public_Utils.aSetBackGround.
 * Callers must set the positive listener before the button is tapped and must close the dialog
 * from that listener.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.Resource;
import wu.fei.myditu.R;

/**
 * The three constructors mirror Dialog's own; build uses the one that takes a theme.
 */
public class CustomDialog_ChangeNameSuccess extends Dialog {
    public CustomDialog_ChangeNameSuccess(Context context) {
        super(context);
    }

    public CustomDialog_ChangeNameSuccess(Context context, int theme) {
        super(context, theme);
    }

    public CustomDialog_ChangeNameSuccess(Context context, boolean cancelable, OnCancelListener listener) {
        super(context, cancelable, listener);
    }

    /**
     * drawable and confirmBitmap are scratch slots: build fills them first, and the touch listener
     * overwrites them on every press and release.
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
         * The button's click handler calls this listener without a null check.
         */
        public Builder setPositiveButton(OnClickListener listener){
            this.positiviOnclickListener = listener;
            return this;
        }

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
        public CustomDialog_ChangeNameSuccess build() {
            LayoutInflater inflater = (LayoutInflater) aContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CustomDialog_ChangeNameSuccess dialog = new CustomDialog_ChangeNameSuccess(aContext, R.style.Theme_AppCompat_Dialog_Alert);
            dialog.setCanceledOnTouchOutside(false);
            View layout = inflater.inflate(R.layout.custom_dialog_powerelect_tips, null, false);
            // A TextView serves as the button, since the touch and click listeners below can be
            // attached to any View.
            TextView greenBt = (TextView) layout.findViewById(R.id.custom_dialog_device_delete_confirm);
            LinearLayout linearLayout = (LinearLayout) layout.findViewById(R.id.custom_dialog_device_delete_linearlayout);
            aBackGroundBitmap = Public_Utils.readBitMap(aContext, R.drawable.background);
            drawable = new BitmapDrawable(Resource.getResources(),aBackGroundBitmap);
            Public_Utils.aSetBackGround(linearLayout, drawable);

            // The button starts with the normal image, and the touch listener restores that same
            // image on release.
            confirmBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_login_button);
            drawable = new BitmapDrawable(Resource.getResources(),confirmBitmap);
            Public_Utils.aSetBackGround(greenBt, drawable);

            // DOWN reads the pressed image and UP reads the normal one, each time from a fresh
            // bitmap; returning false lets the click listener still fire.
            greenBt.setOnTouchListener(new View.OnTouchListener() {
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
            greenBt.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    positiviOnclickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });

            dialog.setContentView(layout);
            return dialog;
        }

    }
}
