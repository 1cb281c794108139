/*
 * A Painter that also accepts a float value to use when drawing.
 */
package wu.fei.myditu.View.Interface;

public interface NeedlePainter extends Painter{
    void setValue(float value);
}
