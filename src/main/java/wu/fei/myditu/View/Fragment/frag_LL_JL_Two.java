/*
 * Shows a paged list of records in a RecyclerView inside a pull-to-refresh layout. It acts as the
 * view for Presenter_frag_LL_JL_two, which reads request parameters from the getters here and
 * calls back to show results, tips, toasts and the loading dialog. Creating the view binds the
 * widgets, sets the background, installs the refresh listener and starts the first request behind
 * a loading dialog. Pulling from the bottom asks for the next page, and pulling from the top
 * resets to page 1.
 */
package wu.fei.myditu.View.Fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import wu.fei.myditu.Model.Adapter.Adapter_RecodingRecyclerView;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Presenter.Presenter_frag_LL_JL_two;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.Custom_Loading_Center;

public class frag_LL_JL_Two extends Fragment {
    @BindView(R.id.act_recoding_recyclerview)
    RecyclerView actRecodingRecyclerview;
    @BindView(R.id.act_recoding_layout)
    LinearLayout actRecodingLayout;
    @BindView(R.id.act_recoding_tips_layout)
    LinearLayout actRecodingTipsLayout;
    @BindView(R.id.act_recoding_swipyrefreshlayout)
    SwipyRefreshLayout actRecodingSwipyrefreshlayout;
    @BindView(R.id.act_recoding_scrollview)
    ScrollView actRecodingScrollview;

    private View aView;
    private BitmapDrawable drawable;
    /**
     * Current page number, starting at 1. Each bottom pull raises it by one and a top pull resets
     * it to 1.
     */
    private int aPage = 1;
    private Bitmap aBackgroundBitmap;

    Presenter_frag_LL_JL_two presenter;
    private Custom_Loading_Center mydialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept, but binding, the listener, a new presenter and the first
        // request all run again on every onCreateView call.
        if (aView == null) {
            aView = inflater.inflate(R.layout.ll_frag_two, container, false);
        }
        ButterKnife.bind(this, aView);

        initBackGround();

        // The listener is installed before the presenter exists; it only reads presenter when a
        // refresh fires.
        aSetRefreshListener();

        presenter = new Presenter_frag_LL_JL_two(frag_LL_JL_Two.this);
        presenter.aChangeToolBarTitle();

        presenter.aShowLoading();
        presenter.aRequestRecodingMessageByServerCode();

        return aView;
    }

    private void initBackGround() {
        aBackgroundBitmap = Public_Utils.readBitMap(aView.getContext(), R.drawable.background);
        drawable = new BitmapDrawable(getResources(), aBackgroundBitmap);
        Public_Utils.aSetBackGround(actRecodingLayout, drawable);
        Public_Utils.aSetBackGround(actRecodingTipsLayout, drawable);
    }

    /**
     * Lets the layout refresh from both top and bottom. The touch listener returns false, so the
     * scroll view still handles its own touches.
     */
    public void aSetBoth() {
        actRecodingSwipyrefreshlayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        actRecodingScrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
    }

    public void aSetTipsShow() {
        actRecodingRecyclerview.setVisibility(View.GONE);
        actRecodingTipsLayout.setVisibility(View.VISIBLE);
    }

    public void aHideRefresh() {
        // setRefreshing is posted to the layout's message queue, so it runs on the UI thread
        // whichever thread calls this.
        actRecodingSwipyrefreshlayout.post(new Runnable() {
            @Override
            public void run() {
                actRecodingSwipyrefreshlayout.setRefreshing(false);
            }
        });
    }

    public boolean aIsRefresh() {
        return actRecodingSwipyrefreshlayout.isRefreshing();
    }

    public void aSetRefreshListener() {
        actRecodingSwipyrefreshlayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
                // Example: on page 3, a bottom pull sets aPage to 4 and requests again. Any other
                // direction sets aPage to 1 and uses the top-refresh request instead.
                if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.BOTTOM) {
                    aPage = aPage + 1;
                    presenter.aRequestRecodingMessageByServerCode();
                } else {
                    aPage = 1;
                    presenter.aTopRefreshByServerCode();
                }
            }
        });
    }

    public void aShowLoading() {
        // Each call builds a new dialog, and aHideLoading dismisses only the latest one, so calls
        // to show and hide must come in pairs.
        mydialog = new Custom_Loading_Center(aView.getContext());
        mydialog.show();
    }

    public void aHideLoading() {
        mydialog.dismiss();
    }

    public void aShowSomeThing(String some) {
        BToast.showText(getContext(), some);
    }

    public void aConnectionDataWithView(Adapter_RecodingRecyclerView adapter) {
        // A one-column vertical staggered grid lays out the items as a single vertical list.
        actRecodingRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        actRecodingRecyclerview.setAdapter(adapter);
    }

    public String aGetDevId() {
        return Public_Utils.DEVID;
    }

    public String aGetAccId() {
        return Public_Utils.aUserId;
    }

    public String aGetIccId() {
        return Public_Utils.ICCID;
    }

    public String aGetServeCode() {
        return "GPRSXF";
    }

    public int aGetPage() {
        return aPage;
    }

    public int aGetCounts() {
        return 10;
    }

    public int aGetStart() {
        return 0;
    }

    /**
     * Returns the kept inflated view rather than the framework's own view reference.
     */
    @Override
    public View getView() {
        return aView;
    }
}
