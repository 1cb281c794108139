/*
 * Fetches the alarm records of one type for the current device and turns the reply into parallel
 * per-day lists for Adapter_MessageDetail. aRequestMessage sends the request, and aCreateLists
 * sorts the records newest first and groups them by calendar day. aGetTime gives each record a
 * millisecond time for the sort. The date, time, position and point lists are fields that persist
 * across requests, so aCleanData must run before a new request or the new records are appended to
 * the old groups.
 */
package wu.fei.myditu.Presenter;

import com.baidu.mapapi.model.LatLng;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wu.fei.myditu.Model.Adapter.Adapter_MessageDetail;
import wu.fei.myditu.Model.Adapter.Adater_MessageDetail_IncludeItem;
import wu.fei.myditu.Model.Model_Act_MessageDetail;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Other.Public_Interface.Int_JSONRequestResult;
import wu.fei.myditu.View.Activity.Act_MessageDetail;

/**
 * 告警消息详情：按类型(rmdType)请求告警记录（aHistory），按日期分组，最新的在前。
 * Each record of the reply's "result" array carries rmdTime (ms or "yyyy-MM-dd HH:mm:ss"), lat and
 * lng (device GPS; 0 when unknown) and optionally address.
 */
public class Presenter_Act_MessageDetail {

    private Act_MessageDetail aView;
    private Model_Act_MessageDetail aModel;
    private int aRmdType;

    //日期分组
    private ArrayList<String> aDateList = new ArrayList<>();
    //每个日期下的报警时间
    private ArrayList<ArrayList<String>> aWarringTimeList = new ArrayList<>();
    //每个日期下的报警位置
    private ArrayList<ArrayList<String>> aWarringPositionList = new ArrayList<>();
    //所有报警点，顺序与分组后的时间一致
    private CopyOnWriteArrayList<LatLng> aLatlngList = new CopyOnWriteArrayList<>();

    /**
     * Both formats use the phone's default time zone. Two records share a group only when
     * aDateFormat gives them the same day string.
     */
    private final SimpleDateFormat aTimeFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.CHINA);
    private final SimpleDateFormat aDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);

    public Presenter_Act_MessageDetail(Act_MessageDetail view) {
        this.aView = view;
        this.aModel = new Model_Act_MessageDetail(view);
    }

    public void setaRmdType(int aRmdType) {
        this.aRmdType = aRmdType;
    }

    /**
     * Loading is hidden here only on the empty or error path; on success the view gets the new
     * adapter while the spinner is still up. A failed request only hides loading, without the
     * no-message tips.
     */
    public void aRequestMessage(final int rmdType) {
        aRmdType = rmdType;
        aView.aShowLoading();
        aModel.aRequestMessageById(Integer.parseInt(Public_Utils.DEVID), rmdType, Public_Utils.aDevType, new Int_JSONRequestResult() {
            @Override
            public void aSuccess(JSONObject jsonObject) {
                try {
                    // A reply without "success" throws and lands in the same fallback as an empty
                    // "result": hide loading and show the no-message tips.
                    if (jsonObject.getString("success").equals("true") && aCreateLists(jsonObject.optJSONArray("result"))) {
                        aView.aConnectionViewWithData(new Adapter_MessageDetail(aView, aDateList, aWarringTimeList, aWarringPositionList, aLatlngList, aRmdType));
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                aView.aHideLoading();
                aView.aShowNoMessageTips();
            }

            @Override
            public void aFailed(String message) {
                aView.aHideLoading();
            }
        });
    }

    /**
     * Fresh lists, so an adapter still on screen keeps its own; the include adapter's shared
     * date-to-point map starts over too.
     */
    public void aCleanData() {
        aDateList = new ArrayList<>();
        aWarringTimeList = new ArrayList<>();
        aWarringPositionList = new ArrayList<>();
        aLatlngList = new CopyOnWriteArrayList<>();
        // These are static fields of the include adapter, so they are shared by every instance and
        // must be reset together with the lists here.
        Adater_MessageDetail_IncludeItem.aNewLatlng.clear();
        Adater_MessageDetail_IncludeItem.tempD.clear();
        Adater_MessageDetail_IncludeItem.finalyLength = 0;
    }

    public void aSearchData(int rmdType) {
        aRequestMessage(rmdType);
    }

    /**
     * Fills the four lists from the records, newest first. Returns false when there is none.
     */
    private boolean aCreateLists(JSONArray array) throws JSONException {
        if (array == null || array.length() == 0) {
            return false;
        }
        List<JSONObject> records = new ArrayList<>();
        final List<Long> times = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject record = array.getJSONObject(i);
            records.add(record);
            times.add(aGetTime(record.opt("rmdTime")));
        }
        // Indices are sorted instead of records so each record stays paired with its parsed time.
        // Collections.sort is stable, so records with equal times keep their order from the reply.
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            order.add(i);
        }
        Collections.sort(order, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Long.compare(times.get(b), times.get(a));
            }
        });
        for (int index : order) {
            JSONObject record = records.get(index);
            Date date = new Date(times.get(index));
            String day = aDateFormat.format(date);
            // After the newest-first sort, all records of a day are consecutive, so comparing with
            // the last group is enough. For example, times of 10日 20:00, 10日 08:00 and 09日 23:00
            // give two groups of sizes 2 and 1.
            if (aDateList.isEmpty() || !aDateList.get(aDateList.size() - 1).equals(day)) {
                aDateList.add(day);
                aWarringTimeList.add(new ArrayList<String>());
                aWarringPositionList.add(new ArrayList<String>());
            }
            double lat = record.optDouble("lat", 0);
            double lng = record.optDouble("lng", 0);
            // A NaN coordinate is treated like a missing one, as 0.
            if (Double.isNaN(lat) || Double.isNaN(lng)) {
                lat = 0;
                lng = 0;
            }
            String address = record.optString("address", "");
            if (address.equals("") || address.equals("null")) {
                // Coordinates are shown only when both are above 1. For example, lat 0 with lng
                // 113.2 gives "位置未知".
                address = (lat > 1 && lng > 1) ? "经度:" + lng + " 纬度:" + lat : "位置未知";
            }
            aWarringTimeList.get(aWarringTimeList.size() - 1).add(aTimeFormat.format(date));
            aWarringPositionList.get(aWarringPositionList.size() - 1).add(address);
            // Points are added in the same order as the time lists read group by group, so the
            // n-th point belongs to the n-th time overall.
            aLatlngList.add(new LatLng(lat, lng));
        }
        return true;
    }

    /**
     * Accepts a number, a digit string in milliseconds, or "yyyy-MM-dd HH:mm:ss". Anything else,
     * including null, gives 0, which sorts after every positive time.
     */
    private long aGetTime(Object rmdTime) {
        if (rmdTime instanceof Number) {
            return ((Number) rmdTime).longValue();
        }
        String text = String.valueOf(rmdTime);
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text).getTime();
            } catch (ParseException e1) {
                return 0;
            }
        }
    }
}
