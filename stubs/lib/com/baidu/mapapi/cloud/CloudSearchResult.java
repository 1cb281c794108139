// Stand-in for the Baidu map SDK (a renderer and a device): a cloud-service answer: its status.
package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudSearchResult {
    public int status;

    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
    }
}
