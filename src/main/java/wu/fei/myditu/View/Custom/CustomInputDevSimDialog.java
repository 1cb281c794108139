/*
 * Builds an alert-themed input dialog from the custom_input_devsim layout, with a bitmap
 * background on its RelativeLayout panel. A Builder stores a positive and a negative
 * DialogInterface listener, and build inflates the layout, sets the panel background, forwards
 * clicks on the confirm and cancel text views to those listeners, and returns the dialog unshown.
 * The instance build creates and returns is a CustomUpdateDialog made with the same theme, not
 * this class. The buttons get no press-image touch listeners and keep whatever backgrounds the
 * layout gives them.
 */
package wu.fei.myditu.View.Custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.Resource;
import wu.fei.myditu.R;

public class CustomInputDevSimDialog extends Dialog {

	/**
	 * Takes the theme as a style resource id.
	 */
	public CustomInputDevSimDialog(Context context, int theme) {
		super(context, theme);
	}

	public CustomInputDevSimDialog(Context context) {
		super(context);
	}


	/**
	 * Holds the two listeners for build; nothing checks them until a button is clicked.
	 */
	public static class Builder {
        private Context aContext;
        private View aView;
		private Bitmap aBackGroundBitmap;
		private Bitmap aBackgroundBitmap;
		private OnClickListener positiviOnclickListener;
		private OnClickListener negativeOnclickListener;
		private BitmapDrawable drawable;
        public Builder(Context context) {
            this.aContext = context;

		}
        /**
         * Returns this for chaining; the listener later receives which = Dialog.BUTTON_POSITIVE,
         * which is -1.
         */
        public CustomInputDevSimDialog.Builder setPositiveButton(OnClickListener listener) {
        	this.positiviOnclickListener = listener;
        	return this;
        }
        
        /**
         * Returns this for chaining; the listener later receives which = Dialog.BUTTON_NEGATIVE,
         * which is -2.
         */
        public CustomInputDevSimDialog.Builder setNegativeButton(
        		OnClickListener listener) {
        	this.negativeOnclickListener = listener;
        	return this;
        }
        /**
         * Stores a content view; build() inflates its own layout.
         */
        public CustomInputDevSimDialog.Builder setContentView(View view) {
            this.aView = view;
            return this;
        }

        /**
         * Creates the dialog.
         */
		public CustomUpdateDialog build() {
        	// Get LayoutInflater From Context
            LayoutInflater inflater = (LayoutInflater) aContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			// Instantiate the custom dialog with the alert dialog theme
        	final CustomUpdateDialog dialog = new CustomUpdateDialog(aContext,R.style.Theme_AppCompat_Dialog_Alert);
			
        	// Keep the dialog open on outside touches
        	dialog.setCanceledOnTouchOutside(false);
        	
			// Get custom dialog layout
        	View layout = inflater.inflate(R.layout.custom_input_devsim, null,false);
        	TextView cancel = (TextView) layout.findViewById(R.id.custom_input_devsim_cancle);
        	TextView confirm = (TextView) layout.findViewById(R.id.custom_input_devsim_confirm);
        	// The cast throws ClassCastException if this id is not a RelativeLayout in the
        	// inflated layout.
        	RelativeLayout relativeLayout = (RelativeLayout) layout.findViewById(R.id.custom_input_devsim_relativelayout);
			// Set the custom dialog background
			aBackGroundBitmap = Public_Utils.readBitMap(aContext,R.drawable.background);
			// Only the panel is given a bitmap background; the two text views are left as the
			// layout defines them.
			drawable = new BitmapDrawable(Resource.getResources(),aBackGroundBitmap);
			Public_Utils.aSetBackGround(relativeLayout,drawable);

        	// set the confirm button
			confirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Passes the dialog and BUTTON_POSITIVE without dismissing it;
					// setPositiveButton must have been called, since the field is used without a
					// null check.
					positiviOnclickListener.onClick(dialog,Dialog.BUTTON_POSITIVE);
				}
			});
					
			// set the cancel button
			cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Passes BUTTON_NEGATIVE without dismissing; setNegativeButton must have been
					// called before any click.
					negativeOnclickListener.onClick(dialog,Dialog.BUTTON_NEGATIVE);
				}
			});
			
            // set the content view
            dialog.setContentView(layout);
			// Returned unshown; callers receive a CustomUpdateDialog and must call show() on it.
			return dialog;
        }
	}
}
