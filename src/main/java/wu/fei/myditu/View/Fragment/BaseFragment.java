/*
 * Turns each change of the user-visible hint into an onVisible or onInvisible call, and onVisible
 * passes the data loading to the subclass's lazyLoad, so loading can wait until the page is shown.
 */
package wu.fei.myditu.View.Fragment;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {
    protected boolean userVisible;//是否对用户可见
    public boolean isPrepared = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {/*isVisibleToUser 这个boolean值表示:该Fragment的UI 用户是否可见，获取该标志记录下来*/
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back after super has stored it, and records it in userVisible before the
        // callback runs.
        if (getUserVisibleHint()) {
            userVisible = true;
            onVisible();
        } else {
            userVisible = false;
            onInvisible();
        }
    }
    /**
     * 不可见
     */
    protected void onInvisible() {

    }

    /**
     * 可见
     */
    protected void onVisible(){
        lazyLoad();//抽象方法,具体数据的加载事宜交给子类实现
    }

    /**
     * 抽象方法需要子类重写
     */
    protected abstract void lazyLoad();
}
