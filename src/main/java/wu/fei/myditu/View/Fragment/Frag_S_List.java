/*
 * Lists nearby shops in two RecyclerViews: a horizontal strip of service types and a vertical list
 * of shop details, both built from static lists and a map in Model_Fragment_Service_Map.
 * onCreateView inflates once, binds views, creates the presenter and triggers lazyLoad, which
 * builds the type strip. Tapping a type asks the presenter to filter and then rebuilds the detail
 * list. Swipe refresh hands top and bottom pulls to the presenter. A phone tap stores the number
 * and shop type in fields, then runs the CALL_PHONE permission check. The call is placed from
 * there, or from onRequestPermissionsResult, either directly or after a confirm dialog.
 */
package wu.fei.myditu.View.Fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import wu.fei.myditu.Model.Adapter.Adapter_Frag_S_List_ServiceDetail;
import wu.fei.myditu.Model.Adapter.Adapter_Frag_S_List_ServiceType;
import wu.fei.myditu.Model.Model_Fragment_Service_Map;
import wu.fei.myditu.Other.Public_Class.L;
import wu.fei.myditu.Presenter.Presenter_Fragment_Service_Map;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Activity.Act_ShopDetail;
import wu.fei.myditu.View.Custom.BToast;
import wu.fei.myditu.View.Custom.CustomDialog_CallPhoneTips;
import wu.fei.myditu.View.Interface.Int_Frag_S_List_View;

/**
 * 列表显示附近的商铺
 *
 */
public class Frag_S_List extends BaseFragment implements Adapter_Frag_S_List_ServiceDetail.MyOnClick,
        Adapter_Frag_S_List_ServiceDetail.MyPhoneCallClick
        , Adapter_Frag_S_List_ServiceType.OnListItemClick, Int_Frag_S_List_View {
    /**
     * Cached root view: onCreateView inflates and binds only while this is null and returns the
     * same view on later calls.
     */
    private View aView;
    private AlertDialog.Builder alertDialog;
    private Context aContext;
    /**
     * Written by aPhoneClick and read later by the permission callback and dialog buttons, because
     * the permission result arrives asynchronously.
     */
    private String aPhoneNumber;
    private int aInType;
    Adapter_Frag_S_List_ServiceDetail detailAdapter;
    Adapter_Frag_S_List_ServiceType typeAdapter;
    Presenter_Fragment_Service_Map presenter;
    /**
     * Filled by aCreateServiceDetailTypeAdapter with copies of the model lists with duplicates
     * removed via list().
     */
    ArrayList<String> shopNames;
    ArrayList<String> distances;
    ArrayList<String> addresses;
    ArrayList<String> phones;
    ArrayList<String> pids;
    CustomDialog_CallPhoneTips callPhoneDialog;
    @BindView(R.id.frag_s_list_imageview_didvier)
    ImageView fragSListImageviewDidvier;
    @BindView(R.id.frag_s_list_linearlayout)
    LinearLayout fragSListLinearlayout;
    @BindView(R.id.frag_s_list_recyclerview_detaillist)
    RecyclerView fragSListRecyclerviewDetaillist;
    @BindView(R.id.frag_s_list_recyclerview_servicelist)
    RecyclerView fragSListRecyclerviewServicelist;
    @BindView(R.id.swipyrefreshlayout)
    SwipyRefreshLayout swipyrefreshlayout;
    /**
     * callPermissions and requestCodes are parallel arrays: entry i of one pairs with entry i of
     * the other, and code 1 is the case handled in onRequestPermissionsResult.
     */
    String callPermissions[] = {Manifest.permission.CALL_PHONE};
    Integer[] requestCodes = {1};
    /**
     * Size of the shop list at the last rebuild; 0 means the next rebuild scrolls to the top.
     */
    int lastTimePosition = 0;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        swipyrefreshlayout.setDistanceToTriggerSync(70);
        swipyrefreshlayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {

                // A bottom pull asks the presenter for more rows; any other direction clears the
                // detail adapter's static service list before the presenter's top refresh.
                if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.BOTTOM) {
                    presenter.aRequestRefreshOnList(Frag_S_List.this);
                } else {
                    Adapter_Frag_S_List_ServiceDetail.setaServicesList(null);
                    presenter.aTopRefresh(Frag_S_List.this);
                }
            }
        });
    }

    /**
     * Posting to the layout's queue makes the refresh spinner stop on the UI thread, whichever
     * thread the caller is on.
     */
    public void aHideRefresh() {
        swipyrefreshlayout.post(new Runnable() {
            @Override
            public void run() {
                swipyrefreshlayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onResume() {
        L.d("Frag_S_List:onResume");
        super.onResume();
    }

    @Override
    public void onPause() {
        L.d("Frag_S_List:onPause");
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        L.d("Frag_S_List:onDestroyView");
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (aView == null) {
            aView = inflater.inflate(R.layout.frag_s_list, container, false);
            aContext = aView.getContext();
            // The order matters. ButterKnife.bind runs before lazyLoad, so the service-type
            // RecyclerView is bound when the adapter is built and attached.
            ButterKnife.bind(this, aView);
            // isPrepared must be true before lazyLoad runs, or its guard would skip building the
            // type strip.
            isPrepared = true;
            presenter = new Presenter_Fragment_Service_Map(this);
            lazyLoad();
        }
        return aView;
    }

    @Override
    protected void lazyLoad() {
        // Both inherited flags must hold, so nothing is built if the fragment is not yet visible
        // to the user.
        if (userVisible && isPrepared) {
            aCreateServiceTypeAdapter(null);
        }
    }


    @Override
    public void aCreateServiceTypeAdapter(Adapter_Frag_S_List_ServiceType adapter_frag_fenlei) {
        try {
            // The map's values become the type list in HashMap iteration order, so the order of
            // types on screen is not guaranteed.
            HashMap aServiceList = Model_Fragment_Service_Map.aNowServiceMap;
            ArrayList serviceFirstTypeList = new ArrayList<>();
            for (Object key : aServiceList.keySet()) {
                serviceFirstTypeList.add(aServiceList.get(key));
            }
            typeAdapter = new Adapter_Frag_S_List_ServiceType(serviceFirstTypeList, aContext);
            typeAdapter.setClick(this);
            // The adapter is still created and stored when the RecyclerView is not bound; it just
            // isn't attached.
            if (fragSListRecyclerviewServicelist != null) {
                fragSListRecyclerviewServicelist.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
                fragSListRecyclerviewServicelist.setAdapter(typeAdapter);
            }
        } catch (NullPointerException e) {
            L.e("aCreateServiceTypeAdapter: adapter null 170line");
        }
    }

    public void setaLastTimePosition(int aLastTimePosition) {
        this.lastTimePosition = aLastTimePosition;
    }

    //list去重
    public static ArrayList list(ArrayList listNow) {
        ArrayList assessment;
         assessment = new ArrayList();
        if (listNow != null) {
            Iterator it = listNow.iterator();

            while (it.hasNext()) {
                Object assessment1 = it.next();
                if (!assessment.contains(assessment1)) {
                    assessment.add(assessment1);
                }
            }
        }
        return assessment;
    }

    @Override
    public void aCreateServiceDetailTypeAdapter(Adapter_Frag_S_List_ServiceDetail adapter_frag_fenlei_detail) {
        // 将list去重
        shopNames = list(Model_Fragment_Service_Map.aShopNameList);
        distances = list(Model_Fragment_Service_Map.aDistance);
        addresses = list(Model_Fragment_Service_Map.aAddressList);
        phones = list(Model_Fragment_Service_Map.aPhoneList);
        pids = list(Model_Fragment_Service_Map.aPidList);
        // The adapter receives the model's lists themselves, along with the service-id and
        // enter-type lists.
        detailAdapter = new Adapter_Frag_S_List_ServiceDetail(Model_Fragment_Service_Map.aShopNameList, Model_Fragment_Service_Map.aDistance,
                Model_Fragment_Service_Map.aAddressList, Model_Fragment_Service_Map.aPhoneList, Model_Fragment_Service_Map.aPsIdList, Model_Fragment_Service_Map.aPidList, Model_Fragment_Service_Map.aEnterType, aContext);

        detailAdapter.setClick(this);
        detailAdapter.setPhoneCallClick(this);

        fragSListRecyclerviewDetaillist.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        fragSListRecyclerviewDetaillist.setAdapter(detailAdapter);
        // For example, a previous size of 20 scrolls to position 16, so the rows seen before a
        // bottom load stay on screen after new rows are appended.
        if (lastTimePosition != 0) {
            fragSListRecyclerviewDetaillist.scrollToPosition(lastTimePosition-4);
        }else {
            fragSListRecyclerviewDetaillist.scrollToPosition(0);
        }
        // Records the current size for the next rebuild; if the model list is null, the old value
        // is kept.
        if (Model_Fragment_Service_Map.aShopNameList != null) {
            lastTimePosition = Model_Fragment_Service_Map.aShopNameList.size();
        }

    }

    @Override
    public void aClick(String pid, String distance, ArrayList<String> serviceList) {//商铺点击事件方法

        Intent intent = new Intent(getActivity(), Act_ShopDetail.class);
        // The shop id is parsed with Integer.valueOf, so a non-numeric pid throws
        // NumberFormatException before the activity starts.
        intent.putExtra("pid", Integer.valueOf(pid));
        intent.putExtra("distance", distance);
        intent.putStringArrayListExtra("serviceList", serviceList);
        startActivity(intent);

    }

    @Override
    public void OnClick(String pid) {
        // Resetting to 0 makes the newly filtered list start at the top instead of near the old
        // scroll position.
        setaLastTimePosition(0);
        presenter.aChoiceByPsIdByList(pid);
        // The detail adapter is rebuilt from the model's lists right after the presenter call.
        aCreateServiceDetailTypeAdapter(null);
    }

    @Override
    public void aPhoneClick(String aPhoneNumber, int aInType) {
        this.aPhoneNumber = aPhoneNumber;
        this.aInType = aInType;
        // The number and type are stored first because, when a permission request is made, the
        // call is placed later from onRequestPermissionsResult.
        aRequestPermissions(callPermissions, requestCodes);
    }

    /**
     * Walks each permission/code pair. A missing permission leads to either a rationale dialog or
     * a direct request. A granted one places the call at once.
     */
    public void aRequestPermissions(String[] aCallPermission, Integer[] aCallPermitCodes) {
        for (int i = 0; i < aCallPermission.length; i++) {
            String permission = aCallPermission[i];
            int permissionCode = aCallPermitCodes[i];
            // 先判断有没有权限
            if (ContextCompat.checkSelfPermission(aContext,
                    permission) != PackageManager.PERMISSION_GRANTED) {
                // 没有权限
                if (ActivityCompat.shouldShowRequestPermissionRationale(this.getActivity(),
                        permission)) {
                    // 显示申请权限对话框
                    aShowReasonsByRequestPermissionsFailed(permission, permissionCode);
                } else {
                    requestPermissions(new String[]{permission}, permissionCode);
                }
            } else {
                // Shop types 2 and 4 get a confirm dialog before dialing; every other type dials
                // straight away.
                if (aInType == 2 || aInType == 4) {
                    callPhoneDialog = new CustomDialog_CallPhoneTips.Builder(aContext)
                            .setNegativeButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // A number stored as the literal text "null" produces a toast
                                    // instead of a call.
                                    if (!aPhoneNumber.equals("null")) {
                                        // ACTION_CALL dials without further user input and needs
                                        // the CALL_PHONE permission checked above.
                                        Intent aIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + aPhoneNumber));
                                        startActivity(aIntent);
                                    } else {
                                        BToast.showText(aContext, "商铺电话号码无效");
                                    }
                                    dialog.dismiss();
                                }
                            })
                            .build();
                    callPhoneDialog.show();
                } else {
                    //有权限
                    if (!aPhoneNumber.equals("null")) {
                        Intent aIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + aPhoneNumber));
                        startActivity(aIntent);
                    } else {
                        BToast.showText(aContext, "商铺电话号码无效");
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty result array, as when the request is interrupted, or a denial, places
                // no call and shows nothing.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //同意给权限
                    if (aInType == 2 || aInType == 4) {
                        callPhoneDialog = new CustomDialog_CallPhoneTips.Builder(aContext)
                                .setNegativeButton(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (!aPhoneNumber.equals("null")) {
                                            Intent aIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + aPhoneNumber));
                                            startActivity(aIntent);
                                        } else {
                                            BToast.showText(aContext, "商铺电话号码无效");
                                        }
                                        dialog.dismiss();
                                    }
                                })
                                .build();
                        callPhoneDialog.show();
                    } else {
                        if (!aPhoneNumber.equals("null")) {
                            Intent aIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + aPhoneNumber));
                            startActivity(aIntent);
                        } else {
                            BToast.showText(aContext, "商铺电话号码无效");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Explains why the permission is needed. Only the confirm button re-issues the request with
     * the same code. Dismissing the dialog another way leaves the permission unrequested.
     */
    public void aShowReasonsByRequestPermissionsFailed(final String permission, final int permissionCode) {
        alertDialog = new AlertDialog.Builder(aContext);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("拨打电话权限未被授权，请授权");
        alertDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestPermissions(new String[]{permission}, permissionCode);
                dialog.dismiss();
                // The builder is dropped after use; each rationale shows a new builder.
                alertDialog = null;
            }
        });
        alertDialog.create().show();
    }
}
