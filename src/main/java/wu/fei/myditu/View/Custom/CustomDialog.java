/*
 * Provides a dialog with a text field and confirm and cancel buttons, assembled by the nested
 * Builder. The caller registers the two DialogInterface listeners and then calls build(). build()
 * inflates custom_dialog_fire, decodes bitmaps as the button, field and panel backgrounds, and
 * swaps a button's image while it is pressed. On confirm it copies the field's text into the
 * builder before calling the positive listener, so that listener can read the entered text through
 * the builder's getaPassword(). build() returns the dialog without showing it.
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
import android.widget.EditText;
import android.widget.RelativeLayout;

import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.Resource;
import wu.fei.myditu.R;

public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * State lives on the builder rather than on the dialog, so the entered text is read back from
     * the same Builder instance that built the dialog.
     */
    public static class Builder {

        private Context aContext;
        //确认和取消按钮的响应
        private DialogInterface.OnClickListener positiviOnclickListener, negativeOnclickListener;
        private View aView;
        private String aPassword;

        private BitmapDrawable drawable;

        private Bitmap cancleBitmap;
        private Bitmap confirmBitmap;
        private Bitmap aBackGroundBitmap;
        private Bitmap editBitmap;


        public Builder(Context theContext) {
            this.aContext = theContext;
        }

        public Builder setContentView(View theView) {
            this.aView = theView;
            return this;
        }

        public void setaPassword(String aPass){
            aPassword=aPass;
        }

        /**
         * Returns null until setaPassword is called or confirm is tapped; after that it holds the
         * text from the last confirm.
         */
        public String getaPassword(){
            return aPassword;
        }

        //设置右边按钮点击事件
        public Builder setPositiveButton(//确定键
                OnClickListener listener) {
            this.positiviOnclickListener = listener;
            return this;
        }

        //设置左边按钮点击事件
        public Builder setNegativeButton(//取消键
                OnClickListener listener) {
            this.negativeOnclickListener = listener;
            return this;
        }

        public CustomDialog build() {
            //获得LayoutInflater
            LayoutInflater aLayoutInflater = (LayoutInflater) aContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The AppCompat alert dialog theme supplies the window style, and the inflated layout
            // supplies all of the content.
            final CustomDialog dialog = new CustomDialog(aContext, R.style.Theme_AppCompat_Dialog_Alert);
            // A touch outside dismisses the dialog without calling either listener, so the entered
            // text is not captured.
            dialog.setCanceledOnTouchOutside(true);//点击周边后dialog消失

            // Inflated with no parent, so the XML root's layout parameters take effect only when
            // setContentView attaches the layout to the dialog.
            View layout = aLayoutInflater.inflate(R.layout.custom_dialog_fire, null, false);
            RelativeLayout aRelative= (RelativeLayout) layout.findViewById(R.id.custom_dialog_fire_relativelayout_bg);
            final Button cancleBut = (Button) layout.findViewById(R.id.custom_dialog_fire_button_cancel);
            final Button confirmBut = (Button) layout.findViewById(R.id.custom_dialog_fire_button_confirm);
            final RelativeLayout aRelativeEdtext = (RelativeLayout) layout.findViewById(R.id.custom_dialog_fire_relativelayout_editext_bg);

            final EditText aEditText = (EditText)layout.findViewById(R.id.custom_dialog_fire_edittext);

            confirmBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_login_button);
            drawable = new BitmapDrawable(Resource.getResources(), confirmBitmap);
            Public_Utils.aSetBackGround(confirmBut, drawable);

            // The cancel button gets the same image as confirm, decoded separately into the same
            // field.
            confirmBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_login_button);
            drawable = new BitmapDrawable(Resource.getResources(), confirmBitmap);
            Public_Utils.aSetBackGround(cancleBut, drawable);

            aBackGroundBitmap = Public_Utils.readBitMap(aContext, R.drawable.bg_fire_new);
            drawable = new BitmapDrawable(Resource.getResources(), aBackGroundBitmap);
            Public_Utils.aSetBackGround(aRelative, drawable);

            editBitmap = Public_Utils.readBitMap(aContext, R.drawable.background_login_edittext);
            drawable = new BitmapDrawable(Resource.getResources(), editBitmap);
            Public_Utils.aSetBackGround(aRelativeEdtext, drawable);

            // Returning false leaves the touch unconsumed, so the button's click listener still
            // fires after the pressed image is swapped back on ACTION_UP.
            confirmBut.setOnTouchListener(new View.OnTouchListener() {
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

            // The cancel button's touch handler also stores its bitmaps in confirmBitmap, so that
            // field holds whichever image either button decoded last.
            cancleBut.setOnTouchListener(new View.OnTouchListener() {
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

            confirmBut.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View v) {
                    // The text is copied before the listener runs, so the positive listener sees
                    // the current text through getaPassword().
                    aPassword=aEditText.getText().toString();
                    positiviOnclickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            cancleBut.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View v) {
                    negativeOnclickListener.onClick(dialog,   DialogInterface.BUTTON_NEGATIVE);
                }
            });
            // The caller must call show() on the returned dialog.
            dialog.setContentView(layout);
            return dialog;
        }


    }
}
