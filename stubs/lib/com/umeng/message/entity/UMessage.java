// Stand-in for Umeng push's UMessage: one push message, read from its JSON (fields at the top level or under "body").
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {

    public String msg_id;
    public String display_type;
    public String title;
    public String text;
    public String ticker;
    public String custom;
    public String alias;
    public String after_open;
    public String url;
    public String activity;
    public Map<String, String> extra = new HashMap<>();
    private final JSONObject raw;

    public UMessage(JSONObject json) throws JSONException {
        raw = json;
        JSONObject body = json.has("body") ? json.getJSONObject("body") : json;
        msg_id = json.optString("msg_id");
        display_type = json.optString("display_type", "notification");
        alias = json.optString("alias", body.optString("alias"));
        title = body.optString("title");
        text = body.optString("text");
        ticker = body.optString("ticker");
        custom = body.optString("custom");
        after_open = body.optString("after_open");
        url = body.optString("url");
        activity = body.optString("activity");
        JSONObject extras = json.optJSONObject("extra");
        if (extras != null) {
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, extras.optString(key));
            }
        }
    }

    /** The JSON the message was read from. */
    public JSONObject getRaw() {
        return raw;
    }
}
