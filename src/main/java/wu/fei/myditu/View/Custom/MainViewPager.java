/*
 * ViewPager whose swiping stays off until setScroll(true) is called. When off, it lets children
 * receive touches but consumes any touch that reaches the pager itself.
 */
package wu.fei.myditu.View.Custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MainViewPager extends ViewPager {
	// 左右滑动功能开关,默认关闭
	private boolean isScroll;

	public MainViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MainViewPager(Context context) {
		super(context);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent arg0) {
		// Passes events through unchanged, so all gating happens in the intercept and touch
		// handlers below.
		return super.dispatchTouchEvent(arg0);
	}

	// 控制是否拦截子控件的事件,关闭滑动时不拦截
	@Override
	public boolean onInterceptTouchEvent(MotionEvent arg0) {
		if (isScroll)
			return super.onInterceptTouchEvent(arg0);
		return false;
	}

	// 关闭滑动时消费触摸事件,但不翻页
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (isScroll)
			return super.onTouchEvent(event);
		// Returning true claims the touch so it does not go to parent views.
		return true;
	}

	// 设置左右滑动功能
	public void setScroll(boolean aScroll) {
		isScroll = aScroll;
	}
}
