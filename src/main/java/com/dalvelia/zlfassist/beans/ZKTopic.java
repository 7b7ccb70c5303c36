/*
 * Article model filled from JSON by two static parsers that share the same helpers. formList reads
 * the Data.List array, while formObject treats Data itself as one article. Both go through data,
 * which checks StatusCode, and then through form, which copies each known key with optString.
 * formList never returns null and gives an empty list on any failure, while formObject returns
 * null.
 */
package com.dalvelia.zlfassist.beans;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

// 文章. JSON: formList {"StatusCode":"200","Data":{"List":[art...]}}, formObject {"StatusCode":"200","Data":art}; art keys: id,titleC,writers,organs,mediaC,mediasQk,keywordC,classtypes,remarkC,showwriter,showorgan,beginpage,endpage
public class ZKTopic implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id = "";
    private String titleC = "";
    private String writers = "";
    private String organs = "";
    private String mediaC = "";
    private String mediasQk = "";
    private String keywordC = "";
    private String classtypes = "";
    private String remarkC = "";
    private String showwriter = "";
    private String showorgan = "";
    private String beginpage = "";
    private String endpage = "";
    /**
     * Only setClass_ sets this field; form does not fill it, so a parsed instance keeps the empty
     * default.
     */
    private String class_ = "";

    public static ArrayList<ZKTopic> formList(String json) {
        ArrayList<ZKTopic> list = new ArrayList<ZKTopic>();
        try {
            JSONObject data = data(json);
            JSONArray ja = data == null ? null : data.optJSONArray("List");
            // A rejected status, a missing Data object and a missing List all give the empty list
            // rather than null.
            if (ja == null) return list;
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jo = ja.optJSONObject(i);
                // Array items that are not objects are skipped, so the result can be shorter than
                // the JSON array.
                if (jo != null) list.add(form(jo));
            }
        } catch (Exception e) {
            // Only data can throw here, when the JSON cannot be parsed, and that happens before
            // any item is added, so the returned list is empty.
            e.printStackTrace();
        }
        return list;
    }

    public static ZKTopic formObject(String json) {
        try {
            JSONObject data = data(json);
            // Expects Data to be the article object itself, not a wrapper holding a List.
            return data == null ? null : form(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null for a StatusCode that is present and not "200", so a missing code passes. It
     * throws on text that cannot be parsed, and both callers catch that.
     */
    private static JSONObject data(String json) throws Exception {
        JSONObject jo = new JSONObject(json);
        String code = jo.optString("StatusCode");
        if (code.length() > 0 && !code.equals("200")) return null;
        return jo.optJSONObject("Data");
    }

    /**
     * Assumes jo is a single article object; keys it lacks become empty strings.
     */
    private static ZKTopic form(JSONObject jo) {
        ZKTopic zt = new ZKTopic();
        zt.id = jo.optString("id");
        zt.titleC = jo.optString("titleC");
        zt.writers = jo.optString("writers");
        zt.organs = jo.optString("organs");
        zt.mediaC = jo.optString("mediaC");
        zt.mediasQk = jo.optString("mediasQk");
        zt.keywordC = jo.optString("keywordC");
        zt.classtypes = jo.optString("classtypes");
        zt.remarkC = jo.optString("remarkC");
        zt.showwriter = jo.optString("showwriter");
        zt.showorgan = jo.optString("showorgan");
        zt.beginpage = jo.optString("beginpage");
        zt.endpage = jo.optString("endpage");
        return zt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitleC() {
        return titleC;
    }

    public void setTitleC(String titleC) {
        this.titleC = titleC;
    }

    public String getWriters() {
        return writers;
    }

    public String getOrgans() {
        return organs;
    }

    public String getMediaC() {
        return mediaC;
    }

    public void setMediaC(String mediaC) {
        this.mediaC = mediaC;
    }

    public String getMediasQk() {
        return mediasQk;
    }

    public void setMediasQk(String mediasQk) {
        this.mediasQk = mediasQk;
    }

    public String getKeywordC() {
        return keywordC;
    }

    public String getClasstypes() {
        return classtypes;
    }

    public void setClasstypes(String classtypes) {
        this.classtypes = classtypes;
    }

    public String getRemarkC() {
        return remarkC;
    }

    public void setRemarkC(String remarkC) {
        this.remarkC = remarkC;
    }

    public String getShowwriter() {
        return showwriter;
    }

    public void setShowwriter(String showwriter) {
        this.showwriter = showwriter;
    }

    public String getShoworgan() {
        return showorgan;
    }

    public void setShoworgan(String showorgan) {
        this.showorgan = showorgan;
    }

    public String getBeginpage() {
        return beginpage;
    }

    public String getEndpage() {
        return endpage;
    }

    public void setClass_(String class_) {
        this.class_ = class_;
    }
}
