/*
 * Drawing contract: colour get and set, a size-change notice with width and height, and drawing
 * onto a Canvas.
 */
package wu.fei.myditu.View.Interface;

import android.graphics.Canvas;

public interface Painter {

    int getColor();

    void setColor(int color);

    void onSizeChanged(int width, int height);

    void draw(Canvas canvas);
}
