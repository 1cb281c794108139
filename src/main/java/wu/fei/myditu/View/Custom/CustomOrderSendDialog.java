/*
 * Builds the dialog for sending an order to a device, using the project's layout custom_ordersend.
 * A Builder keeps the context and click listeners until build() is called. build() then inflates
 * the layout, paints the shared background bitmap on it and shows two optional rows only for
 * devices whose prefix is "862". It links the cancel text to the negative listener and returns the
 * result as a CustomUpdateDialog.
 */
package wu.fei.myditu.View.Custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Class.Resource;
import wu.fei.myditu.R;

public class CustomOrderSendDialog extends Dialog {
	public CustomOrderSendDialog(Context context) {
		super(context);
	}

	public CustomOrderSendDialog(Context context, int theme) {
		super(context, theme);
	}

	// 自定义对话框
	public static class Builder {
		private DialogInterface.OnClickListener positiviOnclickListener;
		private DialogInterface.OnClickListener negativeOnclickListener;
		private Context aContext;
		private View aView;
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
			// With a null root and attachToRoot false, the view comes back detached, and
			// setContentView below attaches it.
			View iDialogLayout = iInflater.inflate(
					R.layout.custom_ordersend, null, false);
			TextView iTextView = (TextView) iDialogLayout
					.findViewById(R.id.custom_ordersend_cancel); // 取消
			AutoRelativeLayout aLayoutUnfireOff = (AutoRelativeLayout) iDialogLayout
					.findViewById(R.id.custom_ordersend_relativelayout_unfireoff);
			AutoRelativeLayout aLayoutFireOff = (AutoRelativeLayout) iDialogLayout
					.findViewById(R.id.custom_ordersend_relativelayout_fireoff);
			AutoLinearLayout aLayout = (AutoLinearLayout) iDialogLayout
					.findViewById(R.id.custom_ordersend_relativelayout);
			// The two rows change only when the prefix equals "862"; otherwise they keep the
			// visibility set in the layout. aDeviceStartThree must be non-null here, or equals
			// throws.
			if (Public_Utils.aDeviceStartThree.equals("862")) {
				aLayoutUnfireOff.setVisibility(AutoRelativeLayout.VISIBLE);
				aLayoutFireOff.setVisibility(AutoRelativeLayout.VISIBLE);
			}
			// 设置背景
			aBackGroundBitmap = Public_Utils.readBitMap(aContext,
					R.drawable.background);
			drawable = new BitmapDrawable(Resource.getResources(),
					aBackGroundBitmap);
			Public_Utils.aSetBackGround(aLayout, drawable);
			iTextView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The negative listener must be set before the cancel text is tapped, or this
					// call fails on a null listener.
					negativeOnclickListener.onClick(iDialog,
							DialogInterface.BUTTON_NEGATIVE);
				}
			});
			iDialog.setContentView(iDialogLayout);
			return iDialog;
		}
	}
}
