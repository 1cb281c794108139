/*
 * Builds a one-button dialog whose layout is picked, at build time, from the static
 * DialogConfig.DIALOG_LAYOUT_TAG. Callers create a Builder, register the button callback with
 * setNegativeButton, then call build and show the dialog it returns. build inflates the chosen
 * layout, gives the button and background region their images, swaps the button image while it is
 * pressed, and forwards taps to the callback as BUTTON_NEGATIVE. Because the tag is global state
 * read here, whoever sets it must do so just before build for the right layout to appear.
 */
package wu.fei.myditu.View.Custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import wu.fei.myditu.Other.Public_Class.DialogConfig;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.R;

/**
 * Adds nothing to Dialog; it is the concrete type that Builder.build creates and returns.
 */
public class CustomDialogSingleBtn extends Dialog {
    public CustomDialogSingleBtn(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Holds the context and click callback between setNegativeButton and build; one Builder can
     * build several dialogs, and each build reads the tag afresh.
     */
    public static class Builder {
        private Context aContext;
        private DialogInterface.OnClickListener negativeOnclickListener;
        public Builder(Context context) {
            this.aContext = context;
        }

        /**
         * Returns the builder so calls can chain; it must be called before the button is tapped,
         * because the click handler calls this listener without a null check.
         */
        public Builder setNegativeButton(DialogInterface.OnClickListener listener){
            this.negativeOnclickListener = listener;
            return this;
        }

        public CustomDialogSingleBtn build(){
            LayoutInflater inflater = (LayoutInflater) aContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The AppCompat alert theme supplies the window style, and the next line stops a tap
            // outside the dialog from dismissing it.
            final CustomDialogSingleBtn dialog = new CustomDialogSingleBtn(aContext, R.style.Theme_AppCompat_Dialog_Alert);
            dialog.setCanceledOnTouchOutside(false);
            View view;
            // the layout is chosen by DialogConfig's tag; most tags are reset after one use
            switch (DialogConfig.DIALOG_LAYOUT_TAG){
                // Tag 0 and any value not listed below use the same layout as tag 4, and they
                // leave the tag as it is.
                case 0:default:
                    view = inflater.inflate(R.layout.custom_dialog_singebtn_22_2, null);
                    break;
                case -1:
                    view = inflater.inflate(R.layout.custom_dialog_singebtn_3, null);
                    DialogConfig.DIALOG_LAYOUT_TAG = 0;
                    break;
                case 4:
                    view = inflater.inflate(R.layout.custom_dialog_singebtn_22_2, null);
                    DialogConfig.DIALOG_LAYOUT_TAG = 0;
                    break;
                case 5:
                    // Tag 5 chooses between two layouts on Public_Utils.todayRemindTiYan: only the
                    // value 1 selects the franco layout, and any other value selects the plain
                    // one.
                    if(Public_Utils.todayRemindTiYan == 1){
                        view = inflater.inflate(R.layout.custom_dialog_singebtn_phone_franco_5, null);
                    } else{
                        view = inflater.inflate(R.layout.custom_dialog_singebtn_phone_5, null);
                    }
                    DialogConfig.DIALOG_LAYOUT_TAG = 0;
                    break;
                case 6:
                    view = inflater.inflate(R.layout.custom_dialog_singebtn_phone_3, null);
                    DialogConfig.DIALOG_LAYOUT_TAG = 0;
                    break;
                case 9:
                    view = inflater.inflate(R.layout.custom_dialog_singebtn_phone_15, null);
                    DialogConfig.DIALOG_LAYOUT_TAG = 0;
                    break;
                // Tag 101 is left in place, so every later build keeps showing this layout until
                // other code changes the tag.
                case 101:
                    view = inflater.inflate(R.layout.custom_dialog_singebtn_experience, null);
                    break;
                case -60:
                    view = inflater.inflate(R.layout.custom_dialog_singebtn_60, null);
                    DialogConfig.DIALOG_LAYOUT_TAG = 0;
                    break;
            }
            // Every layout in the switch must contain both of these ids, since the results are
            // used without null checks.
            Button whiteButton = (Button) view.findViewById(R.id.custom_dialog_fire_button_cancel);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.custom_dialog_servicewarring_relativelayout_bg);
            Public_Utils.aSetBackGround(whiteButton, ContextCompat.getDrawable(aContext, R.drawable.background_login_button));
            Public_Utils.aSetBackGround(relativeLayout, ContextCompat.getDrawable(aContext, R.drawable.bg_servicewarring_new));
            // The pressed image is set on DOWN and the normal one is restored on UP; returning
            // false leaves the event unconsumed, so the button still handles it and the click
            // listener below fires.
            whiteButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        Public_Utils.aSetBackGround(v, ContextCompat.getDrawable(aContext, R.drawable.icon_login_clicked));
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        Public_Utils.aSetBackGround(v, ContextCompat.getDrawable(aContext, R.drawable.background_login_button));
                    }
                    return false;
                }
            });
            dialog.addContentView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // The tap only passes this dialog and BUTTON_NEGATIVE to the caller's listener; the
            // dialog stays open unless that listener dismisses it.
            whiteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    negativeOnclickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            dialog.setContentView(view);
            return dialog;
        }
    }
}
