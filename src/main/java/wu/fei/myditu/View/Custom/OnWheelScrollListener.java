package wu.fei.myditu.View.Custom;

/**
 * Wheel scrolled listener interface.
 * <p>The onScrollingStarted() method is called when Wheel View is just
 * started to scroll.
 * <p>The onScrollingFinished() method is called when Wheel View is just
 * stopped scrolling.
 */
public interface OnWheelScrollListener
{
	
	/**
     * Callback method to be invoked when scrolling started.
     * @param wheel the wheel view whose state has changed.
     */
	void onScrollingStarted (WheelView wheel);
	
	/**
     * Callback method to be invoked when scrolling ended.
     * @param wheel the wheel view whose state has changed.
     */
	void onScrollingFinished (WheelView wheel);
}
