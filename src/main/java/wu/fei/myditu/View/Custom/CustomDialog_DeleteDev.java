/*
 * Builds a two-button confirm/cancel dialog from the customdialog_deletedevice layout. A caller
 * creates a Builder with a Context, registers listeners with setPositiveButton and
 * setNegativeButton, then calls build. build inflates the layout, gives the frame and both buttons
 * bitmap backgrounds, and wires the touch and click handlers. The touch handlers swap a button
 * between a pressed image and a normal image and return false, so the click handler still runs and
 * passes the dialog and a button constant to the stored listener.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.Resource;
import wu.fei.myditu.R;

public class CustomDialog_DeleteDev extends Dialog{

    /**
     * This is the constructor that build uses; it passes the AppCompat alert dialog theme as
     * themeResId.
     */
    public CustomDialog_DeleteDev(Context context,int themeResId) {
        super(context, themeResId);
    }

    public CustomDialog_DeleteDev(Context context) {
        super(context);
    }

    public CustomDialog_DeleteDev(Context context,boolean cancelable,
                                  DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Holds the listeners and scratch bitmap state until build assembles a dialog; every call to
     * build reuses these same fields.
     */
    public static  class Builder {
        private Context aContext;

        private Bitmap aBackGroundBitmap;
        private Bitmap aBackgroundBitmap;

        private View aView;

        /**
         * Called with the built dialog and BUTTON_POSITIVE on a confirm click. It must be set
         * before that click, because the handler calls it without a null check.
         */
        private DialogInterface.OnClickListener positiviOnclickListener;
        private DialogInterface.OnClickListener negativeOnclickListener;

        /**
         * Holds the last bitmap loaded for a button; it is rewritten during build and again on
         * each press and release of either button.
         */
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
         * Creates the dialog and fills in its content but does not show it; the caller shows the
         * returned instance.
         */
        public CustomDialog_DeleteDev build() {
            final LayoutInflater aInflater = (LayoutInflater)
                    aContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomDialog_DeleteDev dialog =
                    new CustomDialog_DeleteDev(aContext, R.style.Theme_AppCompat_Dialog_Alert);
            // A touch outside the window does not dismiss the dialog. The click handlers never
            // dismiss it either, so closing it is left to the listeners or the back key.
            dialog.setCanceledOnTouchOutside(false);
            // Inflated without a parent root; the view tree stays detached until setContentView
            // attaches it at the end of build.
            final View aDialogView = aInflater.inflate(R.layout.customdialog_deletedevice,
                    null, false);
            TextView cancelBtn = (TextView) aDialogView.findViewById(R.id.custom_dialog_device_delete_cancle);
            TextView confirmBtn = (TextView) aDialogView.findViewById(R.id.custom_dialog_device_delete_confirm);
            RelativeLayout linearLayout = (RelativeLayout)
                    aDialogView.findViewById(R.id.customdialog_deletedevice_fire);
            LinearLayout rl=(LinearLayout)aDialogView.findViewById(R.id.custom_dialog_device_delete_linearlayout);

            // The frame background goes on the RelativeLayout found by
            // customdialog_deletedevice_fire; the bitmap is wrapped with Resource.getResources()
            // before it is applied.
            aBackGroundBitmap = Public_Utils.readBitMap(aContext, R.drawable.bg_changename_success);
            drawable = new BitmapDrawable(Resource.getResources(), aBackGroundBitmap);
            Public_Utils.aSetBackGround(linearLayout, drawable);

            // Each button gets its own freshly loaded bitmap and drawable instead of sharing one
            // object.
            confirmBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_login_button);
            drawable = new BitmapDrawable(Resource.getResources(), confirmBitmap);
            Public_Utils.aSetBackGround(cancelBtn,drawable);

            confirmBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_login_button);
            drawable = new BitmapDrawable(Resource.getResources(), confirmBitmap);
            Public_Utils.aSetBackGround(confirmBtn, drawable);

            // ACTION_DOWN applies the pressed image and ACTION_UP restores the normal one; any
            // other action leaves the background unchanged.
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
                    // Returning false leaves the event unconsumed, so the view's own handling
                    // still turns a down/up pair into the click below.
                    return false;
                }
            });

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

            // Passes the dialog itself to the listener, so the listener can dismiss it or read its
            // views.
            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    positiviOnclickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The negative listener must be set before a cancel click, because it is
                    // called without a null check.
                    negativeOnclickListener.onClick(dialog,DialogInterface.BUTTON_NEGATIVE);
                }
            });
            // Attached last, so the dialog receives the fully wired view tree.
            dialog.setContentView(aDialogView);
            return dialog;
        }
    }

}
