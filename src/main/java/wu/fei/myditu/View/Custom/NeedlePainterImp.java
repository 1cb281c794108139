/*
 * Draws a gauge needle as a filled triangle whose tip sits on a circle around the view centre. The
 * host view first reports its size through onSizeChanged. setValue then stores an angle offset and
 * a shape band and asks the view to redraw, and draw turns that state into a path. Width and the
 * centre start at zero, so a draw before onSizeChanged has nothing to place.
 */
package wu.fei.myditu.View.Custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.View.Interface.NeedlePainter;

public class NeedlePainterImp implements NeedlePainter{
	
	private int radius;
	private int centerX, centerY;
	private int height,width;
	private int color;
	private int margin;
	private int strokeWidth;
	/**
	 * Angle in degrees for a value of 0. Because canvas y grows downward, it is measured clockwise
	 * from the positive x axis, so 135 points to the lower left.
	 */
	private int startAngle = 135;
	private float maxAngle = 395F;
	/**
	 * Degrees added to startAngle; setValue sets it to 2.25 per unit of value.
	 */
	private float plusAngle = 0F;
	private float max;
	private int type = 1;
	protected Paint paint;
	private Context context;
	private View view;
	
	public NeedlePainterImp(int color , float max , Context context , int sAngle , int aAngle)
	{
		this.color = color;
		this.max = max;
		this.context = context;
		startAngle = sAngle;
		maxAngle = aAngle;
		init();
	}
	public NeedlePainterImp(int color , float max , Context context , View view) {
		this.color = color;
		this.max = max;
		this.context = context;
		this.view = view;
		init();
	}

	private void init() {
		initSize();
		initPainter();
	}

	private void initSize() {
		radius = Public_Utils.getSizeInPixels(40F, context);
		margin = Public_Utils.getSizeInPixels(15F, context);
		strokeWidth = Public_Utils.getSizeInPixels(8F, context);
	}

	private void initPainter() {
		paint = new Paint();
		paint.setColor(color);
		paint.setStrokeWidth(strokeWidth);
	}

	
	@Override
	public void  draw(Canvas canvas) {
		// Radius follows the width, with integer division done first: a 900-pixel width gives
		// 900/3/3 = 100, times 3.5 = 350. This replaces the value from initSize.
		radius = (int)((width/3/3)*3.5);
		// The tip uses width/2 for both coordinates, so it lines up with centerX and centerY only
		// when the view is square, as TheWatch measures it.
		float imageX = (float)(width/2)+(float)((float)radius*(float)Math.cos(Math.toRadians((float)plusAngle+(float)startAngle)));
		float imageY = (float)(width/2)+(float)((float)radius*(float)Math.sin(Math.toRadians((float)plusAngle+(float)startAngle)));
		
		Path path = new Path();
		// Each band set by setValue picks a different pair of base points 20 pixels off the
		// centre, so the triangle's base changes with the needle's direction.
		if(type == 1)
		{
			path.moveTo( imageX , imageY);
			path.lineTo(centerX - 20, centerY - 20);
			path.lineTo(centerX + 20, centerY + 20);
			path.close();
			// The paint keeps Paint's default fill style, so the closed path is drawn filled
			// rather than outlined.
			canvas.drawPath(path, paint);
		}
		else if(type == 2)
		{
			path.moveTo( imageX , imageY);
			path.lineTo(centerX + 20, centerY - 20);
			path.lineTo(centerX - 0, centerY + 20);
			path.close();
			canvas.drawPath(path, paint);
		}
		else if(type == 3)
		{
			path.moveTo( centerX - 20 , centerY);
			path.lineTo((int)imageX, (int)imageY);
			path.lineTo(centerX + 20, centerY - 20);
			path.close();
			canvas.drawPath(path, paint);
			handMoveNeedle(centerX, centerY, path, imageX, imageY);
		}
		else if(type == 4)
		{
			path.moveTo( centerX - 20 , centerY);
			path.lineTo((int)imageX, (int)imageY);
			path.lineTo(centerX + 20, centerY);
			path.close();
			canvas.drawPath(path, paint);

			handMoveNeedle(centerX, centerY, path, imageX, imageY);
		}
		else if(type == 5)
		{
			path.moveTo( centerX - 20 , centerY);
			path.lineTo((int)imageX, (int)imageY);
			path.lineTo(centerX + 20, centerY + 20);
			path.close();
			canvas.drawPath(path, paint);

			handMoveNeedle(centerX, centerY, path, imageX, imageY);
		}
		else if(type == 6)
		{
			path.moveTo( centerX - 20 , centerY - 20);
			path.lineTo((int)imageX, (int)imageY);
			path.lineTo(centerX + 20, centerY + 20);
			path.close();
			canvas.drawPath(path, paint);

			handMoveNeedle(centerX, centerY, path, imageX, imageY);
		}
		else if(type == 7)
		{
			path.moveTo( imageX , imageY);
			path.lineTo(centerX + 20, centerY - 20);
			path.lineTo(centerX - 20, centerY + 20);
			path.close();
			canvas.drawPath(path, paint);
		}
	}
	
	private void handMoveNeedle(int centerX , int centerY , Path path , float x , float y)
	{
	}
	
	@Override
	public void setColor(int color) {
		this.color = color;		
	}
	@Override
	public int getColor() {
		return this.color;
	}
	@Override
	public void onSizeChanged(int h, int w) {
		height = h;
		width = w;
		centerX = width / 2;
		centerY = height / 2;
	}
	@Override
	public void setValue(float value) {
		// Bands are 15 units wide: a value of 20 falls in band 2, and all values above 90 share
		// band 7. A negative value keeps the previous band but still updates plusAngle.
		if(value >= 0F && value <= 15F)
		{
			type = 1;
			if (view != null) view.invalidate();
		}
		else if(value > 15F && value <= 30F)
		{
			type = 2;
			if (view != null) view.invalidate();
		}
		else if(value > 30F && value <= 45F)
		{
			type = 3;
			if (view != null) view.invalidate();
		}
		else if(value > 45F && value <= 60F)
		{
			type = 4;
			if (view != null) view.invalidate();
		}
		else if(value > 60F && value <= 75F)
		{
			type = 5;
			if (view != null) view.invalidate();
		}
		else if(value > 75F && value <= 90F)
		{
			type = 6;
			if (view != null) view.invalidate();
		}
		else if(value > 90F)
		{
			type = 7;
			if (view != null) view.invalidate();
		}
		// At 2.25 degrees per unit, 120 sweeps 270 degrees, so with the default start the needle
		// runs from 135 to 405 degrees, which is the lower right.
		plusAngle = (float) (2.25*value);
	}
}
