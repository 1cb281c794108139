package wu.fei.myditu.View.Custom;

import android.app.Activity;
import android.view.View;

/**
 * The "explosion" of a view: a short animation that shrinks and fades the view away.
 */
public class ExplosionField {
    private static final long DURATION = 500;

    public static ExplosionField attach2Window(Activity activity) {
        return new ExplosionField();
    }

    public void explode(final View view) {
        view.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(DURATION).start();
    }
}
