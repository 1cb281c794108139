/*
 * Builds a confirm/cancel dialog from the custom_update_dialog layout. A Builder collects a
 * context and two DialogInterface listeners. build() inflates the layout, applies the shared
 * background bitmap and returns a dialog that outside taps cannot dismiss. The confirm text then
 * reports BUTTON_POSITIVE and the cancel text reports BUTTON_NEGATIVE to the matching listener,
 * passing the dialog itself.
 */
package wu.fei.myditu.View.Custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.Resource;
import wu.fei.myditu.R;

public class CustomUpdateDialog extends Dialog {
	public CustomUpdateDialog(Context context) {
		super(context);
	}

	public CustomUpdateDialog(Context context, int theme) {
		super(context, theme);
	}

	// 自定义对话框
	public static class Builder {
		private DialogInterface.OnClickListener positiviOnclickListener;
		private DialogInterface.OnClickListener negativeOnclickListener;
		private Context aContext;
		private View aView;
		// 设置背景
		private Bitmap aBackGroundBitmap;
		private BitmapDrawable drawable;
		private Bitmap aBackgroundBitmap;

		public Builder setPositiveButton(DialogInterface.OnClickListener positiviOnclickListener) {
			this.positiviOnclickListener = positiviOnclickListener;
			return this;
		}

		public Builder setNegativeButton(DialogInterface.OnClickListener negativeOnclickListener) {
			this.negativeOnclickListener = negativeOnclickListener;
			return this;
		}

		/**
		 * Only the context is required. Both listeners are optional at construction but are needed
		 * by the time their buttons are tapped.
		 */
		public Builder(Context context) {
			this.aContext = context;
		}

		public Builder setContentView(View v) {
			this.aView = v;
			return this;
		}

		// 创建dialog
		public CustomUpdateDialog build() {
			LayoutInflater iInflater = (LayoutInflater) aContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final CustomUpdateDialog iDialog = new CustomUpdateDialog(aContext,
					R.style.Theme_AppCompat_Dialog_Alert);
			// 设置点击外部不关闭
			iDialog.setCanceledOnTouchOutside(false);
			// The view is inflated without a parent and attached later by setContentView, so no
			// root layout params are applied.
			View iDialogLayout = iInflater.inflate(
					R.layout.custom_update_dialog, null, false);
			LinearLayout aLayout = (LinearLayout) iDialogLayout
					.findViewById(R.id.custom_update_dialog_layout);
			TextView iCancel = (TextView) iDialogLayout
					.findViewById(R.id.custom_update_dialog_cancle);
			TextView iConFirm = (TextView) iDialogLayout
					.findViewById(R.id.custom_update_dialog_confirm);
			// 设置背景
			aBackGroundBitmap = Public_Utils.readBitMap(aContext,
					R.drawable.background);
			drawable = new BitmapDrawable(Resource.getResources(),
					aBackGroundBitmap);
			Public_Utils.aSetBackGround(aLayout, drawable);
			// Tapping confirm forwards the dialog and BUTTON_POSITIVE to the listener. The click
			// does not dismiss the dialog itself, so the listener must do that if wanted.
			iConFirm.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// setPositiveButton must have been called before this tap, since the listener
					// is used without a null check.
					positiviOnclickListener.onClick(iDialog,
							DialogInterface.BUTTON_POSITIVE);
				}
			});
			iCancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					negativeOnclickListener.onClick(iDialog,
							DialogInterface.BUTTON_NEGATIVE);
				}
			});
			iDialog.setContentView(iDialogLayout);
			return iDialog;
		}
	}
}
