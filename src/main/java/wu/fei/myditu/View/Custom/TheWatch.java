/*
 * A square gauge view that animates a needle toward each new value. setValue starts a
 * ValueAnimator from the last shown value to the target, and every animation frame passes its
 * value to the NeedlePainter. onDraw then asks the painter to draw. initAttr creates the painter
 * from the styled needle colour, and onSizeChanged passes it the view's size.
 */
package wu.fei.myditu.View.Custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import wu.fei.myditu.R;
import wu.fei.myditu.View.Interface.NeedlePainter;

public class TheWatch extends View {

	private ValueAnimator aNeedleValueAnimator;

	private int aNeedleColor, aNeedleBlurColor;

	private float aValue;
	private int aMax = 120;
	private int aMin = 0;

	private float aNeedleLastValue = aMin;

	private int duration = 1000;

	NeedlePainter needlePainter;

	public TheWatch(Context context, AttributeSet attr) {
		super(context, attr, 0);
		initAttr(context, attr);
	}

	public TheWatch(Context context, AttributeSet attr, int defStyleAttr) {
		super(context, attr, defStyleAttr);
		initAttr(context, attr);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		needlePainter.draw(canvas);
		// Requesting another frame straight after drawing keeps the view redrawing on every frame.
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();

		// Both sides take the smaller measured size, so 1080 by 600 becomes 600 by 600.
		setMeasuredDimension(width <= height ? width : height, width <= height ? width : height);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		needlePainter.onSizeChanged(h, w);
	}

	public void temp() {
		int i = 0;
		while (i < 120) {
			setValue(i);
			i++;
		}
	}

	public void setValue(float value) {
		aValue = value;
		// Values outside 0..120 are stored but start no animation, so the needle stays where it
		// is.
		if (aValue <= aMax && aValue >= aMin) {
			animateProgressValue();
		}
	}

	private void animateProgressValue() {
		aNeedleValueAnimator.setFloatValues(aNeedleLastValue, aValue);
		aNeedleValueAnimator.setDuration(duration);
		aNeedleValueAnimator.start();
	}

	private void initAttr(Context context, AttributeSet attr) {
		TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.MyWatch);
		initDataFormTypedArray(typedArray);
		typedArray.recycle();

		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		needlePainter = new NeedlePainterImp(aNeedleColor, aMax, getContext(),this);
		aNeedleValueAnimator = new ValueAnimator();
		// The overshoot interpolator carries the animated value briefly past the target before
		// settling, so the painter can receive values just beyond it.
		aNeedleValueAnimator.setInterpolator(new OvershootInterpolator());
		aNeedleValueAnimator.addUpdateListener(new NeedleAnimatorListenerImp());
	}

	private void updateValueNeedle(float progress) {
		needlePainter.setValue(progress);
	}

	private class NeedleAnimatorListenerImp implements ValueAnimator.AnimatorUpdateListener {

		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			Float animatorValue = (Float) animation.getAnimatedValue();
			updateValueNeedle(animatorValue);
			// Saving each frame's value means a new setValue starts from where the needle is now,
			// even in the middle of an animation.
			aNeedleLastValue = animatorValue;
		}
	}

	private void initDataFormTypedArray(TypedArray typedArray) {
		// Index 0 of the MyWatch styleable supplies the colour, with red as the default.
		aNeedleColor = typedArray.getColor(0, Color.RED);
		aNeedleBlurColor = typedArray.getColor(0, Color.RED);
	}
}
