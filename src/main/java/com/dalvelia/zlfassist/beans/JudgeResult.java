/*
 * Reads the "msg" and "state" strings from a JSON object; getString throws JSONException if either
 * key is missing.
 */
package com.dalvelia.zlfassist.beans;

import org.json.JSONException;
import org.json.JSONObject;

public class JudgeResult {
    private String msg;
    private String state;
    public JudgeResult(String jsonString) throws JSONException {
        JSONObject  jsonObject = new JSONObject(jsonString);
        this.msg = jsonObject.getString("msg");
        this.state = jsonObject.getString("state");
    }

    public String getMsg() {
        return msg;
    }

    public String getState() {
        return state;
    }
}
