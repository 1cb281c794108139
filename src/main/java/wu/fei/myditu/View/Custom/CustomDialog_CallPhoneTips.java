/*
 * Builds a two-button dialog from the custom_dialog_callphonetips layout. Callers set a positive
 * and a negative listener on the Builder and then call build; each tap hands the dialog itself to
 * the matching listener, as BUTTON_POSITIVE or BUTTON_NEGATIVE. Each background image is read as a
 * Bitmap with Public_Utils.readBitMap, wrapped in a BitmapDrawable over Resource.getResources(),
 * and applied with Public_Utils.aSetBackGround. Both buttons show a pressed image on touch-down
 * and return to the normal one on touch-up.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.Resource;
import wu.fei.myditu.R;

/**
 * The three constructors mirror Dialog's own; build uses the one that takes a theme.
 */
public class CustomDialog_CallPhoneTips extends Dialog {
    public CustomDialog_CallPhoneTips(Context context) {
        super(context);
    }

    public CustomDialog_CallPhoneTips(Context context, int theme) {
        super(context, theme);
    }

    public CustomDialog_CallPhoneTips(Context context, boolean cancelable, OnCancelListener listener) {
        super(context, cancelable, listener);
    }

    /**
     * drawable and confirmBitmap are scratch slots: build and both touch listeners overwrite them,
     * so after any touch they hold whatever bitmap was loaded last.
     */
    public static class Builder {
        private Context aContext;
        private View aView;
        private BitmapDrawable drawable;
        private Bitmap aBackGroundBitmap;
        private Bitmap confirmBitmap;
        private Bitmap tempBitmap;
        private Bitmap aBackgroundBitmap;
        private OnClickListener positiviOnclickListener;
        private OnClickListener negativeOnclickListener;

        /**
         * Must be set before the confirm button is tapped, because its click handler calls this
         * listener without a null check.
         */
        public Builder setPositiveButton(OnClickListener listener){
            this.positiviOnclickListener = listener;
            return this;
        }

        /**
         * The same rule holds for the cancel button and this listener.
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
         * Needs the context given to the Builder constructor; each call inflates a new layout and
         * returns a new dialog.
         */
        public CustomDialog_CallPhoneTips build() {
            LayoutInflater inflater = (LayoutInflater) aContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CustomDialog_CallPhoneTips dialog = new CustomDialog_CallPhoneTips(aContext, R.style.Theme_AppCompat_Dialog_Alert);
            dialog.setCanceledOnTouchOutside(false);
            View layout = inflater.inflate(R.layout.custom_dialog_callphonetips, null, false);
            final Button cancelBt = (Button)layout.findViewById(R.id.custom_dialog_callphonetips_cancle);
            final Button confirmBt = (Button) layout.findViewById(R.id.custom_dialog_callphonetips_confirm);
            RelativeLayout bgLayout = (RelativeLayout) layout.findViewById(R.id.custom_dialog_callphonetips_linearlayout);
            LinearLayout edLinearLayout = (LinearLayout) layout.findViewById(R.id.custom_dialog_powerjidianqi_linear);
            // drawable is reassigned for each region, so every background gets its own
            // BitmapDrawable before the field is overwritten.
            aBackGroundBitmap = Public_Utils.readBitMap(aContext, R.drawable.bg_changename_success);
            drawable = new BitmapDrawable(Resource.getResources(),aBackGroundBitmap);
            Public_Utils.aSetBackGround(bgLayout, drawable);
            tempBitmap = Public_Utils.readBitMap(aContext, R.drawable.background);
            drawable = new BitmapDrawable(Resource.getResources(),tempBitmap);
            Public_Utils.aSetBackGround(edLinearLayout, drawable);
            // One BitmapDrawable is set on both buttons, so they share that drawable object until
            // one of them is touched and given a new one.
            confirmBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_login_button);
            drawable = new BitmapDrawable(Resource.getResources(),confirmBitmap);
            Public_Utils.aSetBackGround(confirmBt, drawable);
            Public_Utils.aSetBackGround(cancelBt, drawable);

            // Each DOWN reads a fresh bitmap for the pressed image and each UP reads the normal
            // one again; returning false lets the click listener still fire.
            confirmBt.setOnTouchListener(new View.OnTouchListener() {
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
            // Works the same way as the confirm button's listener and writes the same builder
            // fields.
            cancelBt.setOnTouchListener(new View.OnTouchListener() {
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
            // Forwards the dialog and BUTTON_POSITIVE; the dialog stays open unless the listener
            // dismisses it.
            confirmBt.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    positiviOnclickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            // Forwards the dialog and BUTTON_NEGATIVE in the same way.
            cancelBt.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    negativeOnclickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });

            dialog.setContentView(layout);
            return dialog;
        }

    }
}
