package wu.fei.myditu.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;

/**
 * Binds the views of Act_NewSystemMessage into its fields and forwards the back-button click to the
 * activity. unbind() reverses both and may run only once.
 */
public class Act_NewSystemMessage_ViewBinding implements Unbinder {
    private Act_NewSystemMessage target;

    private View publicToolbarRelativelayoutBackView;

    @UiThread
    public Act_NewSystemMessage_ViewBinding(Act_NewSystemMessage target) {
        // Binds against the window's decor view, so setContentView must already have run.
        // Otherwise the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_NewSystemMessage_ViewBinding(final Act_NewSystemMessage target, View source) {
        this.target = target;

        View view;
        target.publicToolbarImageviewBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_back, "field 'publicToolbarImageviewBack'", ImageView.class);
        // Kept as a plain View so its click listener can still be cleared in unbind() after the
        // target field has been nulled.
        view = Utils.findRequiredView(source, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack' and method 'onClick'");
        target.publicToolbarRelativelayoutBack = Utils.castView(view, R.id.public_toolbar_relativelayout_back, "field 'publicToolbarRelativelayoutBack'", RelativeLayout.class);
        publicToolbarRelativelayoutBackView = view;
        // Debounced so that a rapid double tap does not run onClick twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // This activity's onClick takes no arguments, unlike the one bound in
                // Act_car_Details.
                target.onClick();
            }
        });
        target.publicToolbarImageviewTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_title, "field 'publicToolbarImageviewTitle'", ImageView.class);
        target.publicToolbarToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar_toolbar, "field 'publicToolbarToolbar'", AutoToolbar.class);
        target.publicToolbarImageviewDivider = Utils.findRequiredViewAsType(source, R.id.public_toolbar_imageview_divider, "field 'publicToolbarImageviewDivider'", ImageView.class);
        target.actSystemmessageRecyclerview = Utils.findRequiredViewAsType(source, R.id.act_systemmessage_recyclerview, "field 'actSystemmessageRecyclerview'", RecyclerView.class);
        target.actSystemmessageLinearlayout = Utils.findRequiredViewAsType(source, R.id.act_systemmessage_linearlayout, "field 'actSystemmessageLinearlayout'", LinearLayout.class);
        target.actSystemmessageSwipyrefreshlayout = Utils.findRequiredViewAsType(source, R.id.act_systemmessage_swipyrefreshlayout, "field 'actSystemmessageSwipyrefreshlayout'", SwipyRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Act_NewSystemMessage target = this.target;
        // A second unbind is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.publicToolbarImageviewBack = null;
        target.publicToolbarRelativelayoutBack = null;
        target.publicToolbarImageviewTitle = null;
        target.publicToolbarToolbar = null;
        target.publicToolbarImageviewDivider = null;
        target.actSystemmessageRecyclerview = null;
        target.actSystemmessageLinearlayout = null;
        target.actSystemmessageSwipyrefreshlayout = null;

        // Detaching the listener drops the anonymous class's reference to the activity, so the
        // view no longer holds it.
        publicToolbarRelativelayoutBackView.setOnClickListener(null);
        publicToolbarRelativelayoutBackView = null;
    }
}
