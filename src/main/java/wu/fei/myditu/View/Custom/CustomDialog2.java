/*
 * Builds a two-button alert dialog from a fixed layout, with bitmap backgrounds loaded through
 * Public_Utils on both buttons and on the background panel. The caller creates a Builder,
 * registers listeners with setPositiveButton and setNegativeButton, then calls build, which
 * inflates the layout, adds press feedback and click dispatch, and returns the dialog without
 * showing it. The touch listeners created in build keep writing the Builder's confirmBitmap and
 * drawable fields after build returns, so those fields hold whatever the most recent press loaded.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.Resource;
import wu.fei.myditu.R;

public class CustomDialog2 extends Dialog {

    /**
     * Uses the platform's default dialog theme; the Builder goes through the themed constructor
     * below instead.
     */
    public CustomDialog2(Context context) {
        super(context);
    }

    public CustomDialog2(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Holds the context and the click listeners that build needs; the setters return the Builder
     * so calls can be chained, except setType, which returns nothing.
     */
    public static class Builder {
        private View aView;
        private Context aContext;
        private String aPassword;
        private BitmapDrawable drawable;
        private Bitmap confirmBitmap;
        private Bitmap aBackGroundBitmap;
        private DialogInterface.OnClickListener positiviOnclickListener;
        private DialogInterface.OnClickListener negativeOnclickListener;


        public Builder(Context context) {
            this.aContext = context;
        }

        public void setType(String aString) {
            type = aString;
        }

        private String type;
        private Bitmap editBitmap;
        private Bitmap cancleBitmap;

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
         * Each call inflates a fresh layout and creates a new dialog, so one Builder can produce
         * several dialogs that share its listeners and its bitmap fields.
         */
        public CustomDialog2 build() {
            LayoutInflater inflater = (LayoutInflater) aContext.getSystemService(aContext.LAYOUT_INFLATER_SERVICE);

            final CustomDialog2 dialog = new CustomDialog2(aContext, R.style.Theme_AppCompat_Dialog_Alert);
            // A tap outside the panel does not dismiss the dialog; closing it is left to the click
            // listeners or the back key.
            dialog.setCanceledOnTouchOutside(false);
            // With a null parent the root's own layout params are dropped, so the MATCH_PARENT by
            // WRAP_CONTENT params set further down decide the size.
            View layout = inflater.inflate(R.layout.custom_dialog_rechargeddd, null);
            RelativeLayout aLayout = (RelativeLayout) layout.findViewById(R.id.custom_dialog_fire_relativelayout_bg);
            Button cancelBtn = (Button) layout.findViewById(R.id.custom_dialog_fire_button_cancel);
            Button confirmBtn = (Button) layout.findViewById(R.id.custom_dialog_fire_button_confirm);

            // Both buttons start with the resting image, and each is wrapped in its own
            // BitmapDrawable from a separate load.
            confirmBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_login_button);
            drawable = new BitmapDrawable(Resource.getResources(), confirmBitmap);
            Public_Utils.aSetBackGround(confirmBtn, drawable);

            confirmBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_login_button);
            drawable = new BitmapDrawable(Resource.getResources(), confirmBitmap);
            Public_Utils.aSetBackGround(cancelBtn, drawable);

            // The panel background is loaded and applied the same way as the buttons.
            aBackGroundBitmap = Public_Utils.readBitMap(aContext, R.drawable.bg_fire_new);
            drawable = new BitmapDrawable(Resource.getResources(), aBackGroundBitmap);
            Public_Utils.aSetBackGround(aLayout, drawable);

            // On ACTION_DOWN the button switches to the pressed image and on ACTION_UP back to the
            // resting one; other actions such as ACTION_MOVE leave the background as it is.
            confirmBtn.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        confirmBitmap = Public_Utils.readBitMap(aContext, R.drawable.icon_login_clicked);
                        drawable = new BitmapDrawable(Resource.getResources(), confirmBitmap);
                        Public_Utils.aSetBackGround(v, drawable);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        confirmBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_login_button);
                        drawable = new BitmapDrawable(Resource.getResources(), confirmBitmap);
                        Public_Utils.aSetBackGround(v, drawable);
                    }
                    // Returning false leaves the event unconsumed, so the Button still handles it
                    // and its click listener fires on release.
                    return false;
                }
            });


            // Gives the cancel button the same press feedback, writing into the same confirmBitmap
            // and drawable fields that the confirm listener uses.
            cancelBtn.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        confirmBitmap = Public_Utils.readBitMap(aContext, R.drawable.icon_login_clicked);
                        drawable = new BitmapDrawable(Resource.getResources(), confirmBitmap);
                        Public_Utils.aSetBackGround(v, drawable);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        confirmBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_login_button);
                        drawable = new BitmapDrawable(Resource.getResources(), confirmBitmap);
                        Public_Utils.aSetBackGround(v, drawable);
                    }
                    return false;
                }
            });

            // The width fills the dialog window and the height wraps the inflated content.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.addContentView(layout, params);

            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setPositiveButton must have been called with a non-null listener before the
                    // user taps confirm, because the listener is called with no check; it receives
                    // the dialog so it can dismiss it.
                    positiviOnclickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });


            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel reports BUTTON_NEGATIVE through the listener from setNegativeButton,
                    // which has the same non-null requirement.
                    negativeOnclickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });


            dialog.setContentView(layout);

            return dialog;

        }
    }
}
