/*
 * Draws a picker of WheelAdapter items as centred text rows. The current item is in black with the
 * label appended, and up to visibleItems/2 neighbours on each side are in grey. Each row is twice
 * the text size tall, so the measured height is visibleItems rows. The width comes from the
 * adapter's maximum length plus the label. onTouchEvent records where a press began, and
 * performClick uses it to step currentItem through setCurrentItem, which wraps the index when
 * cyclic and ignores steps past the ends otherwise.
 */
package wu.fei.myditu.View.Custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A wheel of the items of a WheelAdapter: the current item in the middle, its neighbours above
 * and below. A tap on the upper half moves to the previous item, a tap on the lower half (or a
 * click) to the next one.
 */
public class WheelView extends View {
    private WheelAdapter adapter;
    private int currentItem = 0;
    /**
     * For an odd count the current item sits in the middle with equal rows on each side; for
     * example, 3 gives one above and one below.
     */
    private int visibleItems = 3;
    private boolean isCyclic = false;
    private String label;
    /**
     * -1 means no press was recorded, and performClick then moves forward.
     */
    private float lastTouchY = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 16sp text; itemHeight derives the row height from this size.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        // Clickable, so the default touch handling turns a tap into performClick.
        setClickable(true);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Clamps the current item into the new adapter's range; an empty adapter gives 0.
        if (adapter != null && currentItem >= adapter.getItemsCount()) {
            currentItem = Math.max(0, adapter.getItemsCount() - 1);
        }
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        // An out-of-range index is ignored on a non-cyclic wheel and wrapped on a cyclic one.
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            // The double modulo also maps negatives: with count 5, index -1 gives (-1 % 5 + 5) % 5
            // = 4, and index 7 gives 2.
            index = ((index % count) + count) % count;
        }
        if (index != currentItem) {
            currentItem = index;
            invalidate();
        }
    }

    public boolean isCyclic() {
        return isCyclic;
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public void setVisibleItems(int count) {
        // Keeps at least one row.
        visibleItems = Math.max(1, count);
        requestLayout();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String newLabel) {
        label = newLabel;
        invalidate();
    }

    private float itemHeight() {
        // For example, 16sp at density 2 is 32px text, which gives 64px rows.
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reserves room for at least 2 characters, even for short items or with no adapter.
        int maxLength = adapter == null ? 2 : Math.max(adapter.getMaximumLength(), 2);
        // Width counted in '0' characters is the maximum length plus twice the label length plus
        // 2; for example, length 4 and a one-character label give 8.
        int width = (int) (paint.measureText("0") * (maxLength + (label == null ? 0 : label.length() * 2) + 2));
        int height = (int) (itemHeight() * visibleItems);
        // resolveSize lets an exact or at-most spec from the parent override the wanted size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        float centerY = getHeight() / 2f;
        int half = visibleItems / 2;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            // Cyclic rows wrap the same way as in setCurrentItem, and non-cyclic rows past either
            // end stay empty.
            if (isCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            if (i == 0 && label != null) {
                text = text + label;
            }
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // Row i sits i rows from the centre, and subtracting half of descent plus ascent
            // centres the glyphs vertically on that row.
            float baseline = centerY + i * itemHeight() - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the position where the press starts is kept.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchY = event.getY();
        }
        // The default handling detects the click and calls performClick on release.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        // A press in the upper half steps -1, and anything else steps +1, including clicks with no
        // recorded press; for example, with height 96 a press at y 30 goes to the previous item.
        setCurrentItem(currentItem + (lastTouchY >= 0 && lastTouchY < getHeight() / 2f ? -1 : 1));
        // Reset so that a later click with no press moves forward.
        lastTouchY = -1;
        return handled;
    }
}
