/*
 * Builds a dialog that has no buttons: build inflates the custom_dialog_editdevicename_success
 * layout, sets a bitmap background on one region and returns the dialog. No tap handlers are
 * attached and tapping outside is disabled, so closing the dialog is left to the code that shows
 * it.
 */
package wu.fei.myditu.View.Custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.Resource;
import wu.fei.myditu.R;

/**
 * The three constructors mirror Dialog's own; build uses the one that takes a theme.
 */
public class CustomDialog_ChangeDeviceNameSuccess extends Dialog {
    public CustomDialog_ChangeDeviceNameSuccess(Context context) {
        super(context);
    }

    public CustomDialog_ChangeDeviceNameSuccess(Context context, int theme) {
        super(context, theme);
    }

    public CustomDialog_ChangeDeviceNameSuccess(Context context, boolean cancelable, OnCancelListener listener) {
        super(context, cancelable, listener);
    }

    /**
     * Only aContext, drawable and aBackGroundBitmap take part in build.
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
         * Each call inflates a new layout and returns a new dialog.
         */
        public CustomDialog_ChangeDeviceNameSuccess build() {
            LayoutInflater inflater = (LayoutInflater) aContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CustomDialog_ChangeDeviceNameSuccess dialog = new CustomDialog_ChangeDeviceNameSuccess(aContext, R.style.Theme_AppCompat_Dialog_Alert);
            dialog.setCanceledOnTouchOutside(false);
            View layout = inflater.inflate(R.layout.custom_dialog_editdevicename_success, null, false);
            // The id must exist in the layout, since the result is passed on without a null check.
            RelativeLayout linearLayout = (RelativeLayout) layout.findViewById(R.id.custom_dialog_editdevicename_success_layout);
            // The bitmap is read through Public_Utils.readBitMap and wrapped in a BitmapDrawable
            // over Resource.getResources() before Public_Utils.aSetBackGround applies it.
            aBackGroundBitmap = Public_Utils.readBitMap(aContext, R.drawable.bg_changename_success);
            drawable = new BitmapDrawable(Resource.getResources(),aBackGroundBitmap);
            Public_Utils.aSetBackGround(linearLayout, drawable);

            dialog.setContentView(layout);
            return dialog;
        }

    }
}
