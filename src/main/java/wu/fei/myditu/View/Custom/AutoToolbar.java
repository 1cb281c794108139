package wu.fei.myditu.View.Custom;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

/**
 * The toolbar of every screen (AutoLayout style); layouts keep their own sizes.
 */
public class AutoToolbar extends Toolbar {

    public AutoToolbar(Context context) {
        super(context);
    }

    public AutoToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
