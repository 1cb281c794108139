/*
 * Provides a dialog for a feedback form whose content view the Builder inflates from a layout
 * resource passed in by the caller. The caller calls view(resId) first, which inflates the layout
 * and keeps references to the rating icons, buttons, backgrounds and text field, then styles or
 * wires these through the getters and addViewOnclick, and finally calls build or getDialog. The
 * dialog copies the Builder's context, view and outside-touch flag in its private constructors and
 * applies them in onCreate when the dialog is first created.
 */
package wu.fei.myditu.View.Custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import wu.fei.myditu.R;

public class CustomDialogFeedback extends Dialog {
    private Context           context;
    private boolean           cancelTouchout;
    private View              view;

    private CustomDialogFeedback(Builder builder) {
        super(builder.context);
        context = builder.context;
        cancelTouchout = builder.cancelTouchout;
        view = builder.view;
    }


    /**
     * This constructor bypasses the Builder, so context, view and cancelTouchout keep their
     * defaults of null, null and false.
     */
    public CustomDialogFeedback(Context context, int theme) {
        super(context, theme);
    }


    private CustomDialogFeedback(Builder builder, int resStyle) {
        super(builder.context, resStyle);
        context = builder.context;
        cancelTouchout = builder.cancelTouchout;
        view = builder.view;
    }

    /**
     * Sets the view the Builder inflated, applies the outside-touch flag and centers the window;
     * gravity takes effect only because the changed attributes are written back with
     * setAttributes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);

        setCanceledOnTouchOutside(cancelTouchout);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    public static final class Builder {
        private Context     context;
        private boolean     cancelTouchout;
        private View        view;
        /**
         * A value of -1 means no style was chosen, and build then uses the constructor with the
         * default theme.
         */
        private int         resStyle = -1;

        private ImageView satisfaction;
        private ImageView general;
        private ImageView not_satisfied;
        private Button btnP;
        private Button btnQ;
        private RelativeLayout background;
        private EditText editTextEva;
        private RelativeLayout editbg;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Must be called before addViewOnclick, the getters and build, because they all read the
         * view and the children found here; calling it again replaces every stored reference with
         * those of a new inflation.
         */
        public Builder view(int resView) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(resView, null);
            satisfaction = (ImageView) view.findViewById(R.id.satisfaction);
            general = (ImageView) view.findViewById(R.id.general);
            not_satisfied = (ImageView) view.findViewById(R.id.not_satisfied);
            background = (RelativeLayout) view.findViewById(R.id.custom_dialog_servicewarring_relativelayout_bg);
            // btnP holds the view with the cancel id and btnQ the one with the confirm id;
            // aGetBtnPingJia returns btnP and aGetBtnBack returns btnQ.
            btnP =  (Button) view.findViewById(R.id.custom_dialog_fire_button_cancel);
            btnQ =  (Button) view.findViewById(R.id.custom_dialog_fire_button_confirm);
            editbg = (RelativeLayout) view.findViewById(R.id.editbg);
            editTextEva = (EditText) view.findViewById(R.id.edit_text_eva);
            return this;
        }


        public ImageView aGetSatisfaction(){
                    return satisfaction;
        }
        public ImageView aGetGeneral(){
            return general;
        }
        public ImageView aGetNotSatisfied(){
            return not_satisfied;
        }
        public Button aGetBtnPingJia(){
            return btnP;
        }
        public Button aGetBtnBack(){
            return btnQ;
        }
        public RelativeLayout aGetBackGg(){
            return background;
        }
        public RelativeLayout aGetEditBg(){
            return editbg;
        }
        /**
         * Returns the typed text with leading and trailing whitespace removed, so input made only
         * of spaces gives an empty string.
         */
        public String aGetTextStr(){
            return editTextEva.getText().toString().trim();
        }

        /**
         * Does the same as build and returns a new dialog on each call.
         */
        public CustomDialogFeedback getDialog() {
            CustomDialogFeedback dialog = build();
            return dialog;
        }

        public Builder style(int resStyle) {
            this.resStyle = resStyle;
            return this;
        }

        public Builder cancelTouchout(boolean val) {
            cancelTouchout = val;
            return this;
        }

        /**
         * Looks the id up in the inflated view, so view must have been called first and the id
         * must exist in that layout.
         */
        public Builder addViewOnclick(int viewRes, View.OnClickListener listener) {
            view.findViewById(viewRes).setOnClickListener(listener);
            return this;
        }

        /**
         * Example: after style(R.style.x), resStyle is no longer -1 and the two-argument
         * constructor applies that theme; without style, the one-argument constructor uses the
         * default theme. Each call wraps the same inflated view.
         */
        public CustomDialogFeedback build() {
            if (resStyle != -1) {
                return new CustomDialogFeedback(this, resStyle);
            } else {
                return new CustomDialogFeedback(this);
            }

        }
    }



}
