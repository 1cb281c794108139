/*
 * Builds a dialog with a text-input panel and two buttons from a fixed layout, with bitmap
 * backgrounds loaded through Public_Utils for the buttons, the outer panel and the input area. The
 * caller registers listeners on the Builder and then calls builder(), which inflates the layout,
 * adds press feedback to both buttons and sends their clicks to the registered listeners. Confirm
 * goes to the positive listener, and the second button goes to the neutral listener rather than
 * the negative one. As in CustomDialog2, the touch listeners keep updating the Builder's
 * confirmBitmap and drawable fields after the dialog is returned.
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
import android.widget.EditText;
import android.widget.RelativeLayout;

import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.Resource;
import wu.fei.myditu.R;

public class CustomDialog4 extends Dialog {
    public CustomDialog4(Context context) {
        super(context);
    }

    public CustomDialog4(Context context, int theme) {
        super(context, theme);
    }

    /**
     * The setters return the Builder so calls can be chained; the method that assembles the dialog
     * is named builder(), not build.
     */
    public static class Builder {
        private BitmapDrawable drawable;
        private Context aContext;
        private View aView;
        private String aPassword;

        private Bitmap confirmBitmap;
        private Bitmap backgroundBitmap;
        private Bitmap editTextBitmap;
        private Bitmap buttonBitmap;
        private Bitmap intputBackgroundBitmap;


        public Builder(Context context) {
            this.aContext = context;
        }

        public CustomDialog4.Builder setContentView(View aView) {
            this.aView = aView;
            return this;
        }

        /**
         * These slots are filled by the chained setters below and called from the button click
         * handlers that builder() installs.
         */
        private DialogInterface.OnClickListener positiviOnclickListener;
        private DialogInterface.OnClickListener negativeOnclickListener;
        private DialogInterface.OnClickListener neutralOnclickListener;

        public CustomDialog4.Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            this.positiviOnclickListener = listener;
            return this;
        }

        public CustomDialog4.Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.negativeOnclickListener = listener;
            return this;
        }

        public CustomDialog4.Builder setNeutralOnclickListener(DialogInterface.OnClickListener listener) {
            this.neutralOnclickListener = listener;
            return this;
        }

        /**
         * Each call creates a new dialog around a freshly inflated layout, using the plain
         * AppCompat dialog theme rather than the alert variant.
         */
        public CustomDialog4 builder() {
            LayoutInflater inflater = (LayoutInflater) aContext.getSystemService(aContext.LAYOUT_INFLATER_SERVICE);
            final CustomDialog4 dialog = new CustomDialog4(aContext, R.style.Theme_AppCompat_Dialog);
            // A tap outside the panel does not dismiss the dialog; only the back key or a listener
            // that dismisses it will close it.
            dialog.setCanceledOnTouchOutside(false);
            // With a null parent the root's layout params are dropped, and the params passed to
            // addContentView further down size it instead.
            View layout = inflater.inflate(R.layout.customdialog4, null);
            RelativeLayout aLayout = (RelativeLayout) layout.findViewById(R.id.custom_dialog_4_relativelayout);
            RelativeLayout editTextbg = (RelativeLayout) layout.findViewById(R.id.custom_dialog_fire_relativelayout_editext_bg);
            EditText editText = (EditText) layout.findViewById(R.id.custom_dialog_fire_edittext);
            Button confirmBtn = (Button) layout.findViewById(R.id.custom_dialog_4_confirm);
            Button cancelBtn = (Button) layout.findViewById(R.id.custom_dialog_4_clear);

            // A single BitmapDrawable of the resting button image is set on both buttons at first;
            // a press later gives each pressed button its own new drawable.
            buttonBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_login_button);
            drawable = new BitmapDrawable(Resource.getResources(), buttonBitmap);
            Public_Utils.aSetBackGround(confirmBtn, drawable);
            Public_Utils.aSetBackGround(cancelBtn, drawable);

            backgroundBitmap = Public_Utils.readBitMap(aContext, R.drawable.bg_fire_new);
            drawable = new BitmapDrawable(Resource.getResources(), backgroundBitmap);
            Public_Utils.aSetBackGround(aLayout, drawable);

            // The input area gets its own background, separate from the outer panel set just
            // above.
            intputBackgroundBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_login_edittext);
            drawable = new BitmapDrawable(Resource.getResources(), intputBackgroundBitmap);
            Public_Utils.aSetBackGround(editTextbg, drawable);

            // On ACTION_DOWN the button switches to the pressed image and on ACTION_UP back to the
            // resting one; other actions leave the background unchanged.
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
                    // Returning false lets the Button go on handling the event, so the click
                    // listener still fires on release.
                    return false;
                }
            });

            // Gives the second button the same press feedback, writing into the same shared
            // confirmBitmap and drawable fields.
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

            // The width fills the dialog window and the height wraps the content.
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
                    // The second button calls the listener from setNeutralOnclickListener with
                    // BUTTON_NEUTRAL, so that setter must have been called with a non-null
                    // listener before the tap.
                    neutralOnclickListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                }
            });
            dialog.setContentView(layout);

            return dialog;

        }
    }
}
