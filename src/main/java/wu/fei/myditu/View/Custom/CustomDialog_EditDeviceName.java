/*
 * Shows a one-button dialog from the custom_dialog_device_edit layout. A Builder stores a positive
 * listener, and build inflates the layout, gives the frame and the confirm text view bitmap
 * backgrounds, and attaches press feedback and a click handler. The touch handler swaps between
 * pressed and normal images and returns false, so the click still fires and the dialog is passed
 * with BUTTON_POSITIVE to the positive listener.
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
 * 修改设备名称
 */
public class CustomDialog_EditDeviceName extends Dialog{

    /**
     * build creates instances through this constructor, with the AppCompat alert dialog theme.
     */
    public CustomDialog_EditDeviceName(Context context,int themeResId) {
        super(context, themeResId);
    }

    public CustomDialog_EditDeviceName(Context context) {
        super(context);
    }

    public CustomDialog_EditDeviceName(Context context,boolean cancelable,
                                  DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Keeps the listeners and scratch bitmap fields; the confirm touch handler keeps overwriting
     * those fields after build returns.
     */
    public static  class Builder {
        private Context aContext;

        private Bitmap aBackGroundBitmap;
        private Bitmap aBackgroundBitmap;

        private View aView;

        /**
         * The positive listener must be set before confirm is clicked, because the click handler
         * calls it without a check.
         */
        private DialogInterface.OnClickListener positiviOnclickListener;
        private DialogInterface.OnClickListener negativeOnclickListener;

        private Bitmap confirmBitmap;

        private BitmapDrawable drawable;

        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            this.positiviOnclickListener = listener;
            return this;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.negativeOnclickListener = listener;
            return this;
        }

        public Builder(Context context) {
            this.aContext = context;
        }

        public Builder setContentView(View aView) {
            this.aView = aView;
            return this;
        }

        /**
         * Returns the configured dialog without showing it.
         */
        public CustomDialog_EditDeviceName build() {
            final LayoutInflater aInflater = (LayoutInflater)
                    aContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomDialog_EditDeviceName dialog =
                    new CustomDialog_EditDeviceName(aContext, R.style.Theme_AppCompat_Dialog_Alert);
            // A touch outside the window does not dismiss the dialog; only the listener or the
            // back key can close it.
            dialog.setCanceledOnTouchOutside(false);
             // Inflated with no root, so the tree is standalone until setContentView.
             final View aDialogView = aInflater.inflate(R.layout.custom_dialog_device_edit,
                    null, false);
            TextView confirmBtn = (TextView) aDialogView.findViewById(R.id.custom_dialog_device_delete_confirm);
            LinearLayout linearLayout = (LinearLayout)
                    aDialogView.findViewById(R.id.custom_dialog_device_delete_linearlayout);
            // The frame background goes on the LinearLayout found by
            // custom_dialog_device_delete_linearlayout.
            aBackGroundBitmap = Public_Utils.readBitMap(aContext, R.drawable.background);
            drawable = new BitmapDrawable(Resource.getResources(), aBackGroundBitmap);
            Public_Utils.aSetBackGround(linearLayout, drawable);

            confirmBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_login_button);
            drawable = new BitmapDrawable(Resource.getResources(), confirmBitmap);
            Public_Utils.aSetBackGround(confirmBtn, drawable);

            // Touch-down shows the clicked image and touch-up restores the normal one; other
            // actions leave it unchanged.
            confirmBtn.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        confirmBitmap = Public_Utils.readBitMap(aContext, R.drawable.icon_login_clicked);
                        drawable = new BitmapDrawable(Resource.getResources(), confirmBitmap);
                        Public_Utils.aSetBackGround(v, drawable);
                    }
                    else if (event.getAction() == MotionEvent.ACTION_UP) {
                        confirmBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_login_button);
                        drawable = new BitmapDrawable(Resource.getResources(), confirmBitmap);
                        Public_Utils.aSetBackGround(v, drawable);
                    }
                    // Returning false leaves the event for the view's own handling, which produces
                    // the onClick below.
                    return false;
                }
            });

            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler does not dismiss the dialog; the listener receives the dialog
                    // and can dismiss it.
                    positiviOnclickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            dialog.setContentView(aDialogView);
            return dialog;
        }
    }
}
