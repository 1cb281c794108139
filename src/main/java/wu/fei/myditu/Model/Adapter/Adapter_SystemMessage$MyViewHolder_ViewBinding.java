/*
 * Binds the five views of an Adapter_SystemMessage.MyViewHolder (date, title, content, divider and
 * the clickable RelativeLayout) from its row view, and nulls the same fields on unbind.
 */
package wu.fei.myditu.Model.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wu.fei.myditu.R;

public class Adapter_SystemMessage$MyViewHolder_ViewBinding implements Unbinder {
    private Adapter_SystemMessage.MyViewHolder target;

    @UiThread
    public Adapter_SystemMessage$MyViewHolder_ViewBinding(Adapter_SystemMessage.MyViewHolder target, View source) {
        this.target = target;

        // Each typed lookup throws, naming the field, if the id is absent from the row or the view
        // is not of the stated class.
        target.itemSystemMessageDate = Utils.findRequiredViewAsType(source, R.id.item_system_message_date, "field 'itemSystemMessageDate'", TextView.class);
        target.itemSystemMessageRelativelayoutTitle = Utils.findRequiredViewAsType(source, R.id.item_system_message_relativelayout_title, "field 'itemSystemMessageRelativelayoutTitle'", TextView.class);
        target.itemSystemMessageRelativelayoutContent = Utils.findRequiredViewAsType(source, R.id.item_system_message_relativelayout_content, "field 'itemSystemMessageRelativelayoutContent'", TextView.class);
        // The divider is fetched without a type check because its field is a plain View, so only
        // its presence is required.
        target.itemSystemMessageRelativelayoutDivider = Utils.findRequiredView(source, R.id.item_system_message_relativelayout_divider, "field 'itemSystemMessageRelativelayoutDivider'");
        target.itemSystemMessageRelativelayout = Utils.findRequiredViewAsType(source, R.id.item_system_message_relativelayout, "field 'itemSystemMessageRelativelayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_SystemMessage.MyViewHolder target = this.target;
        // Calling unbind a second time throws, because the first call has cleared target. The
        // holder's fields are nulled only after that check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemSystemMessageDate = null;
        target.itemSystemMessageRelativelayoutTitle = null;
        target.itemSystemMessageRelativelayoutContent = null;
        target.itemSystemMessageRelativelayoutDivider = null;
        target.itemSystemMessageRelativelayout = null;
    }
}
