/*
 * Same loading dialog as Custom_Loading, but with the layout custom_loading_layout_center instead.
 */
package wu.fei.myditu.View.Custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import wu.fei.myditu.R;

public class Custom_Loading_Center extends Dialog {
	public Custom_Loading_Center(Context context) {
		super(context);
		// A color of 0 makes the window background fully transparent.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		this.setContentView(R.layout.custom_loading_layout_center);
		this.setCanceledOnTouchOutside(false);
	}
}
