/*
 * Creates the view bindings for Act_car_Details. It finds the toolbar views and the four
 * description TextViews, assigns each one to the activity's field, and sends taps on the back area
 * to onClick together with the tapped view. unbind() undoes this and may be called only once. A
 * missing id or a view of the wrong type makes the constructor throw with a message naming the
 * field.
 */
package wu.fei.myditu.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;

public class Act_car_Details_ViewBinding implements Unbinder {
    private Act_car_Details target;

    /**
     * Held separately so that unbind() can remove the click listener after the activity's fields
     * have been cleared.
     */
    private View publicToolbarRelativelayoutBackView;

    @UiThread
    public Act_car_Details_ViewBinding(Act_car_Details target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_car_Details_ViewBinding(final Act_car_Details target, View source) {
        this.target = target;

        View view;
        target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
        // Looked up as a plain View first because the same view is both stored and made clickable;
        // castView then checks its type.
        view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
        target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
        publicToolbarRelativelayoutBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes the clicked view on, which lets the activity's switch on view id pick the
                // back area.
                target.onClick(clickedView);
            }
        });
        target.publicToolbarImageviewTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_title, "field 'publicToolbarImageviewTitle'", ImageView.class);
        target.publicToolbarToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar_toolbar, "field 'publicToolbarToolbar'", AutoToolbar.class);
        target.descriptionTitleOne = Utils.findRequiredViewAsType(source, R.id.description_title_one, "field 'descriptionTitleOne'", TextView.class);
        target.descriptionContentOne = Utils.findRequiredViewAsType(source, R.id.description_content_one, "field 'descriptionContentOne'", TextView.class);
        target.descriptionTitleTwo = Utils.findRequiredViewAsType(source, R.id.description_title_two, "field 'descriptionTitleTwo'", TextView.class);
        target.descriptionContentTwo = Utils.findRequiredViewAsType(source, R.id.description_content_two, "field 'descriptionContentTwo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Act_car_Details target = this.target;
        // A second unbind() throws here because target was already nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.publicToolbarImageviewBack = null;
        target.publicToolbarRelativelayoutBack = null;
        target.publicToolbarImageviewTitle = null;
        target.publicToolbarToolbar = null;
        target.descriptionTitleOne = null;
        target.descriptionContentOne = null;
        target.descriptionTitleTwo = null;
        target.descriptionContentTwo = null;

        // Removes the listener so the back view no longer holds the activity through it.
        publicToolbarRelativelayoutBackView.setOnClickListener(null);
        publicToolbarRelativelayoutBackView = null;
    }
}
