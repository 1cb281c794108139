/*
 * Builds an alert-themed exit dialog from the custom_dialog_device_exit layout, with bitmap
 * backgrounds on its panel and on two text buttons. A caller makes a Builder with a Context,
 * registers a positive and a negative DialogInterface listener, then calls build. build inflates
 * the layout, paints the backgrounds, gives each button a touch listener that swaps a pressed
 * image and a click listener that forwards to the stored listener, and returns the dialog without
 * showing it. The touch listeners keep writing into the builder's confirmBitmap and drawable
 * fields after build returns, so that state is shared by both buttons of every dialog one Builder
 * makes.
 */
package wu.fei.myditu.View.Custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.Resource;
import wu.fei.myditu.R;

public class CustomDialog_ExitDialog extends Dialog {

    /**
     * Builder uses this constructor, passing the AppCompat alert dialog style as the theme.
     */
    public CustomDialog_ExitDialog(Context context, int theme) {
        super(context, theme);
    }

    public CustomDialog_ExitDialog(Context context) {
        super(context);
    }

    public CustomDialog_ExitDialog(Context context, boolean cancelable,
                                         OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }



    /**
     * Holds the two button listeners until build wires them in; nothing is checked when they are
     * set, only when a button is clicked.
     */
    public static class Builder {
        private Context aContext;
        private View aView;
        private Bitmap aBackGroundBitmap;
        private Bitmap aBackgroundBitmap;
        private OnClickListener positiviOnclickListener;
        private OnClickListener negativeOnclickListener;
        /**
         * Scratch slot that build and both touch listeners overwrite with each new BitmapDrawable,
         * so it only ever holds the last one made.
         */
        private BitmapDrawable drawable;
        /**
         * Overwritten on every background load, by build and by each press or release, so it is
         * never tied to one button.
         */
        private Bitmap confirmBitmap;
        public Builder(Context context) {
            this.aContext = context;

        }
        /**
         * Returns this for chaining; the listener later receives the dialog and which =
         * Dialog.BUTTON_POSITIVE, which is -1.
         */
        public Builder setPositiveButton(OnClickListener listener) {
            this.positiviOnclickListener = listener;
            return this;
        }

        /**
         * Returns this for chaining; the listener later receives which = Dialog.BUTTON_NEGATIVE,
         * which is -2.
         */
        public Builder setNegativeButton(
                OnClickListener listener) {
            this.negativeOnclickListener = listener;
            return this;
        }
        /**
         * Stores a content view; build() inflates its own layout.
         */
        public Builder setContentView(View view) {
            this.aView = view;
            return this;
        }

        /**
         * Creates the dialog.
         */
        public CustomDialog_ExitDialog build() {
            // Get LayoutInflater From Context
            LayoutInflater inflater = (LayoutInflater) aContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Instantiate the custom dialog with the alert dialog theme
            final CustomDialog_ExitDialog dialog = new CustomDialog_ExitDialog(aContext,R.style.Theme_AppCompat_Dialog_Alert);
            // Keep the dialog open on outside touches
            dialog.setCanceledOnTouchOutside(false);
            // Get custom dialog layout
            View layout = inflater.inflate(R.layout.custom_dialog_device_exit, null,false);
            TextView cancel = (TextView) layout.findViewById(R.id.custom_dialog_device_delete_cancle);
            TextView confirm = (TextView) layout.findViewById(R.id.custom_dialog_device_delete_confirm);
            // The cast throws ClassCastException if the view with this id in the inflated layout
            // is not a RelativeLayout.
            RelativeLayout relativeLayout = (RelativeLayout) layout.findViewById(R.id.custom_dialog_device_exit_linearlayout);
            // Set the custom dialog background
            aBackGroundBitmap = Public_Utils.readBitMap(aContext,R.drawable.bg_servicewarring_new);
            drawable = new BitmapDrawable(Resource.getResources(),aBackGroundBitmap);
            Public_Utils.aSetBackGround(relativeLayout,drawable);

            // Cancel and confirm each get a freshly read bitmap and their own BitmapDrawable, so
            // neither view shares a drawable instance with the other.
            confirmBitmap = Public_Utils.readBitMap(aContext,R.drawable.background_login_button);
            drawable = new BitmapDrawable(Resource.getResources(),confirmBitmap);

            Public_Utils.aSetBackGround(cancel,drawable);

            confirmBitmap = Public_Utils.readBitMap(aContext,R.drawable.background_login_button);
            drawable = new BitmapDrawable(Resource.getResources(),confirmBitmap);

            Public_Utils.aSetBackGround(confirm,drawable);

            // On ACTION_DOWN the clicked image replaces the view's background, and on ACTION_UP
            // the normal button image returns; other actions such as ACTION_MOVE change nothing.
            confirm.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        confirmBitmap = Public_Utils.readBitMap(aContext,R.drawable.icon_login_clicked);
                        drawable = new BitmapDrawable(Resource.getResources(),confirmBitmap);
                        Public_Utils.aSetBackGround(v,drawable);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        confirmBitmap = Public_Utils.readBitMap(aContext,R.drawable.background_login_button);
                        drawable = new BitmapDrawable(Resource.getResources(),confirmBitmap);
                        Public_Utils.aSetBackGround(v,drawable);
                    }
                    // Returning false leaves the event unconsumed, so the view's own touch
                    // handling still runs and the click listener below still fires on release.
                    return false;
                }
            });

            // Same press swap as for confirm; v is the cancel view, so only its background
            // changes, though the same builder fields are overwritten.
            cancel.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        confirmBitmap = Public_Utils.readBitMap(aContext,R.drawable.icon_login_clicked);
                        drawable = new BitmapDrawable(Resource.getResources(),confirmBitmap);
                        Public_Utils.aSetBackGround(v,drawable);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        confirmBitmap = Public_Utils.readBitMap(aContext,R.drawable.background_login_button);
                        drawable = new BitmapDrawable(Resource.getResources(),confirmBitmap);
                        Public_Utils.aSetBackGround(v,drawable);
                    }
                    return false;
                }
            });

            // set the confirm button
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is not dismissed here, so closing it is left to the listener;
                    // setPositiveButton must have been called first, since the field is used
                    // without a null check.
                    positiviOnclickListener.onClick(dialog,Dialog.BUTTON_POSITIVE);
                }
            });

            // set the cancel button
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwards with BUTTON_NEGATIVE and leaves dismissal to the listener;
                    // setNegativeButton must have been called before any click.
                    negativeOnclickListener.onClick(dialog,Dialog.BUTTON_NEGATIVE);
                }
            });

            // set the content view
            dialog.setContentView(layout);
            // Returned unshown, so the caller must call show(); each build call makes a new dialog
            // and reads every bitmap again.
            return dialog;
        }
    }
}
