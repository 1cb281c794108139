/*
 * Sends cloud map queries over HTTP and reports the parsed results to one registered
 * CloudListener. Each public query method first records the request kind in b and whether to add
 * the auth token in d. It then builds the URL with e() and starts an asynchronous GET through d(),
 * which passes a callback object built with this client. f() turns a JSON response into the result
 * type chosen by b, and a(int) reports a failure code with an empty result of that type. The
 * listener field is guarded by the lock, and every listener call and every listener assignment
 * hold it.
 */
package com.baidu.platform.comjni.map.cloud;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.mapapi.http.AsyncHttpClient;
import com.baidu.mapapi.http.HttpClient;
import com.baidu.mapsdkplatform.comjni.util.AppMD5;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class a implements ICloudCenter {
    String h;
    // appends a signature to the request url
    private boolean e = true;
    // appends the auth token to the request url
    private boolean d = true;
    Handler g;
    protected final Lock a = new ReentrantLock();
    private CloudListener c;
    private AsyncHttpClient f = new AsyncHttpClient();
    // 10001: cloud search, 10002: detail search, 10003: reverse geocoding
    private int b;

    /**
     * Binds the handler to the main looper, so work posted through g runs on the UI thread
     * whichever thread builds this object.
     */
    public a() {
        this.g = new Handler(Looper.getMainLooper());
    }

    /**
     * Sends the listener an empty result of the kind held in b, with the given code in place of a
     * status. For example, a missing token while b is 10001 calls onGetSearchResult with a blank
     * CloudSearchResult and -4. Any other value of b reports nothing.
     */
    private void a(int result) {
        switch(this.b) {
            case 10001:
                CloudSearchResult searchResult = new CloudSearchResult();
                this.a.lock();

                try {
                    this.c.onGetSearchResult(searchResult, result);
                } finally {
                    this.a.unlock();
                }
                break;
            case 10002:
                DetailSearchResult detailSearchResult = new DetailSearchResult();
                this.a.lock();

                try {
                    this.c.onGetDetailSearchResult(detailSearchResult, result);
                } finally {
                    this.a.unlock();
                }
                break;
            case 10003:
                CloudRgcResult rgcResult = new CloudRgcResult();
                this.a.lock();

                try {
                    this.c.onGetCloudRgcResult(rgcResult, result);
                } finally {
                    this.a.unlock();
                }
        }

    }

    /**
     * Static entry that lets other classes in this package trigger the private failure report on a
     * given client.
     */
    static void access$2300(a client, int result) {
        client.a(result);
    }

    /**
     * True only when called on the main thread.
     */
    final boolean a() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * A null URL, as e() returns on empty input or a missing token, sends nothing and yields
     * false. Otherwise the GET is only started, so true is returned before any response arrives.
     */
    private boolean d(String url) {
        if(url == null) {
            return false;
        } else {
            this.f.get(url, new b(this));
            return true;
        }
    }

    /**
     * Appends, in order, the token (when d is set), the phone info as returned, and finally a sign
     * computed over the encoded query of everything before it. The sign must stay last, because
     * anything appended after it would not be covered by it. Null or empty input returns null
     * without notifying the listener. A missing token reports -4 and returns null.
     */
    private String e(String params) {
        if(params != null && !params.equals("")) {
            String token = HttpClient.getAuthToken();
            if(token == null) {
                this.a(-4);
                return null;
            } else {
                if(this.d) {
                    params = params + "&token=" + AppMD5.encodeUrlParamsValue(token);
                }

                String info = HttpClient.getPhoneInfo();
                params = params + info;
                if(this.e) {
                    // The string is parsed only to pull out its encoded query, which is the part
                    // that gets signed.
                    Uri.Builder builder = Uri.parse(params).buildUpon();
                    Uri uri = builder.build();
                    String query = uri.getEncodedQuery();
                    String sign = AppMD5.getSignMD5String(query);
                    params = params + "&sign=" + sign;
                }

                return params;
            }
        } else {
            return null;
        }
    }

    /**
     * Malformed JSON is logged and dropped, and the listener hears nothing. A failure inside
     * parseFromJSON is only logged, so the listener still gets the partly filled result, with its
     * own status field used as the code.
     */
    final void f(String response) {
        JSONObject data;
        try {
            data = new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        switch(this.b) {
            case 10001:
                CloudSearchResult searchResult = new CloudSearchResult();

                try {
                    searchResult.parseFromJSON(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The lock is held for the callback so the listener cannot be swapped while it
                // runs.
                this.a.lock();

                try {
                    this.c.onGetSearchResult(searchResult, searchResult.status);
                } finally {
                    this.a.unlock();
                }
                break;
            case 10002:
                DetailSearchResult detailSearchResult = new DetailSearchResult();

                try {
                    detailSearchResult.parseFromJSON(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                this.a.lock();

                try {
                    this.c.onGetDetailSearchResult(detailSearchResult, detailSearchResult.status);
                } finally {
                    this.a.unlock();
                }
                break;
            case 10003:
                CloudRgcResult rgcResult = new CloudRgcResult();

                try {
                    rgcResult.parseFromJSON(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                this.a.lock();

                try {
                    this.c.onGetCloudRgcResult(rgcResult, rgcResult.status);
                } finally {
                    this.a.unlock();
                }
        }

    }

    @Override
    public void a(CloudListener listener) {
        this.a.lock();

        this.c = listener;

        this.a.unlock();
    }

    /**
     * b is set before e() runs because e() may report -4, and that report picks its result type
     * from b. Cloud search is sent without the token.
     */
    @Override
    public boolean a(String params) {
        this.b = 10001;
        this.d = false;
        String requestUrl = this.e(params);
        return this.d(requestUrl);
    }

    /**
     * Detail search is kind 10002 and is also sent without the token.
     */
    @Override
    public boolean b(String params) {
        this.b = 10002;
        this.d = false;
        String requestUrl = this.e(params);
        return this.d(requestUrl);
    }

    /**
     * Reverse geocoding is kind 10003 and is the only query that sends the auth token.
     */
    @Override
    public boolean c(String params) {
        this.b = 10003;
        this.d = true;
        String requestUrl = this.e(params);
        return this.d(requestUrl);
    }
}
