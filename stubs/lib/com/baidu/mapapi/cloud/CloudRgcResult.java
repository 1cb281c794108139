// Stand-in for the Baidu map SDK (a renderer and a device): a cloud-service answer; keeps the JSON and its status.
package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudRgcResult {
    public int status;
    public JSONObject json;

    public void parseFromJSON(JSONObject json) throws JSONException {
        this.json = json;
        status = json.getInt("status");
    }
}
