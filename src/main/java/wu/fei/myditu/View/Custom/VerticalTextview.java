/*
 * Cycles a single-line TextSwitcher through a list of titles. startAutoScroll posts a message to a
 * main-looper Handler. Each message shows the next title, wrapping from the last back to the
 * first, then posts the next message after the still time, so the loop keeps itself going.
 * Detaching from the window drops the pending message, and reattaching posts it again if scrolling
 * was started. makeView supplies the switcher's TextViews, styled with the size, padding and
 * colour from setText(float, int, int).
 */
package wu.fei.myditu.View.Custom;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line text that scrolls vertically through the titles it is given, each staying for
 * setTextStillTime ms, the change taking setAnimTime ms.
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private static final int FLAG_START_AUTO_SCROLL = 0;

    /**
     * Size in sp, padding in px; aStyle applies these to each TextView.
     */
    private float mTextSize = 14;
    private int mPadding = 0;
    private int mTextColor = Color.BLACK;
    private long mStillTime = 3000;
    private List<String> mTextList = new ArrayList<>();
    /**
     * Starts at -1 so the first message shows index 0.
     */
    private int mCurrentId = -1;
    private ImageView mImageView;
    /**
     * Set by startAutoScroll and never reset, so onAttachedToWindow can tell that the loop should
     * resume.
     */
    private boolean mScrolling = false;

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FLAG_START_AUTO_SCROLL:
                    // With an empty list nothing changes, but the loop still reposts, so titles
                    // given later by setTextList appear on a later tick.
                    if (mTextList.size() > 0) {
                        // With three titles the index goes -1→0, 0→1, 1→2, 2→0.
                        mCurrentId = (mCurrentId + 1) % mTextList.size();
                        VerticalTextview.this.setText(mTextList.get(mCurrentId));
                    }
                    // The message reposts itself, so a single message keeps the loop running until
                    // removeMessages clears it.
                    mHandler.sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL, mStillTime);
                    break;
            }
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFactory obtains the switcher's child views through makeView.
        setFactory(this);
        // The default slide takes 300 ms.
        setAnimTime(300);
    }

    /**
     * Text size (sp), padding (px) and colour of the lines.
     */
    public void setText(float textSize, int padding, int textColor) {
        mTextSize = textSize;
        mPadding = padding;
        mTextColor = textColor;
        // Restyles the TextViews that makeView already created, since they were made with the old
        // values.
        for (int i = 0; i < getChildCount(); i++) {
            aStyle((TextView) getChildAt(i));
        }
    }

    public void setAnimTime(long animDuration) {
        // The incoming text starts one own height below (Y from 1 to 0) and slides up into place.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        // The outgoing text moves from 0 to -1 of its height, leaving upward.
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setTextStillTime(long time) {
        mStillTime = time;
    }

    /**
     * Copies the titles into a new list, and null gives an empty one; the index reset makes the
     * next tick show the first title.
     */
    public void setTextList(List<String> titles) {
        mTextList = new ArrayList<>();
        if (titles != null) {
            mTextList.addAll(titles);
        }
        mCurrentId = -1;
    }

    /**
     * The icon shown beside the scrolling titles.
     */
    public void setImageView(ImageView imageView) {
        mImageView = imageView;
        if (mImageView != null) {
            mImageView.setVisibility(View.VISIBLE);
        }
    }

    public void startAutoScroll() {
        mScrolling = true;
        // Removing any pending message first keeps a single message queued, so repeated calls do
        // not speed up the scrolling.
        mHandler.removeMessages(FLAG_START_AUTO_SCROLL);
        // Sent with no delay, so the first title appears at once.
        mHandler.sendEmptyMessage(FLAG_START_AUTO_SCROLL);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeMessages(FLAG_START_AUTO_SCROLL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The hasMessages check avoids starting a second loop; scrolling resumes after one still
        // time.
        if (mScrolling && !mHandler.hasMessages(FLAG_START_AUTO_SCROLL)) {
            mHandler.sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL, mStillTime);
        }
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        // One line of text, vertically centred.
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        t.setMaxLines(1);
        aStyle(t);
        return t;
    }

    private void aStyle(TextView t) {
        t.setPadding(mPadding, mPadding, mPadding, mPadding);
        t.setTextColor(mTextColor);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
    }
}
