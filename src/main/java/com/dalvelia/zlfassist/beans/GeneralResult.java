/*
 * Parses a JSON object and keeps its "Message", "StatusCode" and "Data" values as strings;
 * formResult is a shortcut that returns only the "Data" value.
 */
package com.dalvelia.zlfassist.beans;

import com.dalvelia.zlfassist.constant.C;

import org.json.JSONException;
import org.json.JSONObject;

public class GeneralResult {
    // 请求列表返回数据处理类
    private String msg;
    private String state;
    private String result;

    public GeneralResult(String jsonString) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonString);
        msg=C.json2str(jsonObject,"Message");
        state=C.json2str(jsonObject,"StatusCode");
        // getString throws JSONException when "Data" is absent, so construction fails instead of
        // leaving result null.
        result=jsonObject.getString("Data");
    }
    public static String formResult(String string) throws JSONException {
        return new GeneralResult(string).getResult();
    }

    public String getMsg() {
        return msg;
    }

    public String getState() {
        return state;
    }

    public String getResult() {
        return result;
    }

}
