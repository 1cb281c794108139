// Stand-in for TakePhoto's TContextWrap: the fragment and activity a call comes from.
package com.jph.takephoto.model;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class TContextWrap {

    private final Activity activity;
    private final Fragment fragment;

    private TContextWrap(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * Only a fragment can make a wrapper here; TakePhoto's TContextWrap also has an of(Activity)
     * factory.
     */
    public static TContextWrap of(Fragment fragment) {
        return new TContextWrap(fragment.getActivity(), fragment);
    }

    public Activity getActivity() {
        return activity;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
