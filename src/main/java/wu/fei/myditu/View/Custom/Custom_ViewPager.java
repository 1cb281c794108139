/*
 * ViewPager whose swiping can be turned off through setPagingEnable, and is on by default.
 */
package wu.fei.myditu.View.Custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class Custom_ViewPager extends ViewPager {
	private boolean isPagingEnable = true;

	public Custom_ViewPager(Context context) {
		super(context);
	}

	public Custom_ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// When paging is disabled, the short-circuit skips super and returns false, so the pager
		// ignores the touch and leaves it to its parent.
		return this.isPagingEnable && super.onTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning false while disabled means the pager never steals touches from its children.
		return this.isPagingEnable && super.onInterceptTouchEvent(ev);
	}

	public void setPagingEnable(boolean enable) {
		this.isPagingEnable = enable;
	}
}
