/*
 * Builds a confirm/cancel dialog from the custom_dialog_downnow layout, whose two buttons are
 * Button views. A Builder gathers the positive and negative listeners, and build inflates the
 * layout, paints the frame background, and gives both buttons the same initial drawable object. It
 * then attaches press-feedback touch handlers and click handlers that pass the dialog with
 * BUTTON_POSITIVE or BUTTON_NEGATIVE to the stored listeners. The touch handlers replace a
 * button's background with a new drawable on each press and release, so the two buttons stop
 * sharing one drawable after the first touch.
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

import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.Resource;
import wu.fei.myditu.R;

public class CustomDialog_DownNow extends Dialog{

    /**
     * The constructor build uses, with the AppCompat alert dialog theme.
     */
    public CustomDialog_DownNow(Context context,int themeResId) {
        super(context, themeResId);
    }

    public CustomDialog_DownNow(Context context) {
        super(context);
    }

    public CustomDialog_DownNow(Context context,boolean cancelable,
                                  DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Builder fields persist across calls to build, and the touch handlers keep rewriting them
     * after the dialog exists.
     */
    public static class Builder {
        private Context aContext;

        private Bitmap aBackGroundBitmap;
        private Bitmap aBackgroundBitmap;

        private View aView;

        /**
         * Neither listener is checked for null when a click arrives, so both must be set before
         * their buttons are used.
         */
        private DialogInterface.OnClickListener positiviOnclickListener;
        private DialogInterface.OnClickListener negativeOnclickListener;

        /**
         * Scratch slot for the most recently loaded button bitmap.
         */
        private Bitmap confirmBitmap;

        private BitmapDrawable drawable;

        public Builder setPositiveButton(DialogInterface.OnClickListener listener){
            this.positiviOnclickListener = listener;
            return this;
        }
        public Builder setNegativeButton(DialogInterface.OnClickListener listener){
            this.negativeOnclickListener = listener;
            return this;
        }

        public Builder(Context context) {
            this.aContext = context;
        }

        public Builder setContentView(View aview){
            this.aView = aview;
            return this;
        }

        /**
         * Produces an unshown dialog with its content view already set.
         */
        public CustomDialog_DownNow build(){
            final LayoutInflater aInflater=(LayoutInflater)aContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomDialog_DownNow dialog =new CustomDialog_DownNow(aContext,R.style.Theme_AppCompat_Dialog_Alert);
            // Touches outside the window do not cancel the dialog; the button listeners decide
            // what happens next.
            dialog.setCanceledOnTouchOutside(false);
            // Inflated detached, with a null root; the content is attached at the end of build.
            final View aDialogView=aInflater.inflate(R.layout.custom_dialog_downnow,null,false);
            Button confirmBtn=(Button)aDialogView.findViewById(R.id.custom_dialog_device_delete_confirm);
            Button cancelBtn=(Button)aDialogView.findViewById(R.id.custom_dialog_device_delete_cancle);
            LinearLayout relativeLayout=(LinearLayout)aDialogView.findViewById(R.id.custom_dialog_device_delete_linearlayout);

            // The frame uses the plain background image, applied to the LinearLayout found by
            // custom_dialog_device_delete_linearlayout.
            aBackGroundBitmap = Public_Utils.readBitMap(aContext, R.drawable.background);
            drawable = new BitmapDrawable(Resource.getResources(), aBackGroundBitmap);
            Public_Utils.aSetBackGround(relativeLayout,drawable);

            confirmBitmap=Public_Utils.readBitMap(aContext,R.drawable.background_login_button);
            drawable=new BitmapDrawable(Resource.getResources(),confirmBitmap);
            Public_Utils.aSetBackGround(confirmBtn, drawable);

            // The cancel button receives the same drawable instance that confirm just got, not a
            // second loaded bitmap.
            Public_Utils.aSetBackGround(cancelBtn, drawable);

            // ACTION_DOWN sets the clicked image and ACTION_UP restores the normal image, each
            // time as a new drawable for v only.
            confirmBtn.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction()==MotionEvent.ACTION_DOWN){
                        confirmBitmap=Public_Utils.readBitMap(aContext, R.drawable.icon_login_clicked);
                        drawable=new BitmapDrawable(Resource.getResources(),confirmBitmap);
                        Public_Utils.aSetBackGround(v,drawable);
                    }
                    else if(event.getAction()==MotionEvent.ACTION_UP){
                        confirmBitmap=Public_Utils.readBitMap(aContext, R.drawable.background_login_button);
                        drawable=new BitmapDrawable(Resource.getResources(),confirmBitmap);
                        Public_Utils.aSetBackGround(v,drawable);
                    }
                    // Returning false lets Button's own touch handling run, so a tap still reaches
                    // the OnClickListener.
                    return false;
                }
            });

            // Mirrors the confirm feedback on the cancel button, using the same shared fields.
            cancelBtn.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction()==MotionEvent.ACTION_DOWN){
                        confirmBitmap=Public_Utils.readBitMap(aContext, R.drawable.icon_login_clicked);
                        drawable=new BitmapDrawable(Resource.getResources(),confirmBitmap);
                        Public_Utils.aSetBackGround(v,drawable);
                    }
                    else if(event.getAction()==MotionEvent.ACTION_UP){
                        confirmBitmap=Public_Utils.readBitMap(aContext, R.drawable.background_login_button);
                        drawable=new BitmapDrawable(Resource.getResources(),confirmBitmap);
                        Public_Utils.aSetBackGround(v,drawable);
                    }
                    return false;
                }
            });

            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is passed along so the listener can dismiss it; this handler does
                    // not dismiss it.
                    positiviOnclickListener.onClick(dialog,DialogInterface.BUTTON_POSITIVE);
                }
            });
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        negativeOnclickListener.onClick(dialog,DialogInterface.BUTTON_NEGATIVE);
                }
            });
            // Attached after all handlers are wired, then returned to the caller.
            dialog.setContentView(aDialogView);
            return dialog;
        }

    }
}
