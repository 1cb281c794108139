/*
 * Binds four TextViews of the layout into frag_LL_JL_one by id and nulls them again in unbind. A
 * missing or mistyped id throws with the quoted field name. unbind clears target first, so any
 * later call to it throws.
 */
package wu.fei.myditu.View.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wu.fei.myditu.R;

public class frag_LL_JL_one_ViewBinding implements Unbinder {
  private frag_LL_JL_one target;

  @UiThread
  public frag_LL_JL_one_ViewBinding(frag_LL_JL_one target, View source) {
    this.target = target;

    target.taocan = Utils.findRequiredViewAsType(source, R.id.textView28, "field 'taocan'", TextView.class);
    target.jine = Utils.findRequiredViewAsType(source, R.id.textView32, "field 'jine'", TextView.class);
    target.aDate = Utils.findRequiredViewAsType(source, R.id.textView30, "field 'aDate'", TextView.class);
    target.aDay = Utils.findRequiredViewAsType(source, R.id.textView27, "field 'aDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    frag_LL_JL_one target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taocan = null;
    target.jine = null;
    target.aDate = null;
    target.aDay = null;
  }
}
