/*
 * Assembles a confirm/cancel dialog from the custom_dialog_device_delete layout through a nested
 * Builder. The listeners set through setPositiveButton and setNegativeButton are stored first, and
 * build then inflates the layout and puts bitmap backgrounds on the frame and both text buttons.
 * It also adds press feedback, which swaps images on touch-down and touch-up, and click handlers
 * that pass the dialog to the matching listener. Both buttons' touch handlers write to the same
 * bitmap and drawable fields on the Builder.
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

public class CustomDialog_DeleteDevice extends Dialog{

    /**
     * build uses this form, with the AppCompat alert dialog theme.
     */
    public CustomDialog_DeleteDevice(Context context,int themeResId) {
        super(context, themeResId);
    }

    public CustomDialog_DeleteDevice(Context context) {
        super(context);
    }

    public CustomDialog_DeleteDevice(Context context,boolean cancelable,
                                  DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Collects the listeners for build. The bitmap fields are overwritten on each load, including
     * loads made later from inside the touch handlers.
     */
    public static  class Builder {
        private Context aContext;

        private Bitmap aBackGroundBitmap;
        private Bitmap aBackgroundBitmap;

        private View aView;

        /**
         * The positive listener receives BUTTON_POSITIVE and the negative listener receives
         * BUTTON_NEGATIVE. Each one must be set before its button is clicked.
         */
        private DialogInterface.OnClickListener positiviOnclickListener;
        private DialogInterface.OnClickListener negativeOnclickListener;

        private Bitmap confirmBitmap;

        private BitmapDrawable drawable;

        /**
         * Returns the Builder so calls can be chained before build.
         */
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
         * Returns a dialog that is ready but not shown; showing it is the caller's job.
         */
        public CustomDialog_DeleteDevice build() {
            final LayoutInflater aInflater = (LayoutInflater)
                    aContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomDialog_DeleteDevice dialog =
                    new CustomDialog_DeleteDevice(aContext, R.style.Theme_AppCompat_Dialog_Alert);
            // Outside touches are ignored for dismissal, so the buttons' listeners decide when the
            // dialog closes.
            dialog.setCanceledOnTouchOutside(false);
            // The view is inflated with a null root and no attachment; it is joined to the dialog
            // only at the end of build.
            final View aDialogView = aInflater.inflate(R.layout.custom_dialog_device_delete,
                    null, false);
            TextView cancelBtn = (TextView) aDialogView.findViewById(R.id.custom_dialog_device_delete_cancle);
            TextView confirmBtn = (TextView) aDialogView.findViewById(R.id.custom_dialog_device_delete_confirm);
            LinearLayout linearLayout = (LinearLayout)
                    aDialogView.findViewById(R.id.custom_dialog_device_delete_linearlayout);
            // The frame image is loaded into the LinearLayout found by
            // custom_dialog_device_delete_linearlayout through Public_Utils.
            aBackGroundBitmap = Public_Utils.readBitMap(aContext, R.drawable.bg_servicewarring_new);
            drawable = new BitmapDrawable(Resource.getResources(), aBackGroundBitmap);
            Public_Utils.aSetBackGround(linearLayout, drawable);

            // The cancel and confirm buttons each load their own copy of the normal button image.
            confirmBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_login_button);
            drawable = new BitmapDrawable(Resource.getResources(), confirmBitmap);
            Public_Utils.aSetBackGround(cancelBtn,drawable);

            confirmBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_login_button);
            drawable = new BitmapDrawable(Resource.getResources(), confirmBitmap);
            Public_Utils.aSetBackGround(confirmBtn, drawable);

            // Press feedback: ACTION_DOWN loads the clicked image into v, and ACTION_UP loads the
            // normal image back. Other actions leave the current image in place.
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
                    // The event is not consumed here, so the TextView's own processing still
                    // produces the onClick below.
                    return false;
                }
            });

            // The cancel button gets identical feedback, sharing the confirmBitmap and drawable
            // fields with the confirm handler.
            cancelBtn.setOnTouchListener(new View.OnTouchListener() {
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
                    return false;
                }
            });

            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler itself never dismisses the dialog; the listener receives it and
                    // can do so.
                    positiviOnclickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    negativeOnclickListener.onClick(dialog,DialogInterface.BUTTON_NEGATIVE);
                }
            });
            // Set last, once every listener has been attached to the inflated tree.
            dialog.setContentView(aDialogView);
            return dialog;
        }
    }

}
