/*
 * Periodical detail that is filled only through formObject, since the class has no setters. The
 * parser checks StatusCode, takes the Data object, copies each string key with optString and turns
 * each yearsnumlist entry into a PeriodicalYear. A non-200 status, a missing Data object and
 * malformed JSON all give null, so every caller must check for null.
 */
package com.dalvelia.zlfassist.beans;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

// 期刊详情. formObject JSON {"StatusCode":"200","Data":{oldname,issn,cn,periodtype,introduction,lngrangeid,zkfwcount,zkbycount,listLngrangeid,organizers,publisher,editor,address,postcode,tel,email,mediapic,gch5,_id,lastnum,yearsnumlist:[{year,num:["1","2",...]}]}}
public class ZKPeriodical {
    private String oldname = "";
    private String issn = "";
    private String cn = "";
    private String periodtype = "";
    private String introduction = "";
    private String lngrangeid = "";
    private String zkfwcount = "";
    private String zkbycount = "";
    private String listLngrangeid = "";
    private String organizers = "";
    private String publisher = "";
    private String editor = "";
    private String address = "";
    private String postcode = "";
    private String tel = "";
    private String email = "";
    private String mediapic = "";
    private String gch5 = "";
    private String _id = "";
    private String lastnum = "";
    /**
     * Starts empty and only grows inside formObject; getYearsnumlist returns this live list rather
     * than a copy.
     */
    private ArrayList<PeriodicalYear> yearsnumlist = new ArrayList<PeriodicalYear>();

    public static ZKPeriodical formObject(String json) {
        try {
            JSONObject jo = new JSONObject(json);
            // A missing or empty StatusCode is accepted; only a code that is present and not "200"
            // is rejected. For example, "500" returns null, while a body with no StatusCode goes
            // on to read Data.
            String code = jo.optString("StatusCode");
            if (code.length() > 0 && !code.equals("200")) return null;
            JSONObject data = jo.optJSONObject("Data");
            if (data == null) return null;
            ZKPeriodical p = new ZKPeriodical();
            // optString gives an empty string for a missing key, so absent fields stay empty
            // rather than null.
            p.oldname = data.optString("oldname");
            p.issn = data.optString("issn");
            p.cn = data.optString("cn");
            p.periodtype = data.optString("periodtype");
            p.introduction = data.optString("introduction");
            p.lngrangeid = data.optString("lngrangeid");
            p.zkfwcount = data.optString("zkfwcount");
            p.zkbycount = data.optString("zkbycount");
            p.listLngrangeid = data.optString("listLngrangeid");
            p.organizers = data.optString("organizers");
            p.publisher = data.optString("publisher");
            p.editor = data.optString("editor");
            p.address = data.optString("address");
            p.postcode = data.optString("postcode");
            p.tel = data.optString("tel");
            p.email = data.optString("email");
            p.mediapic = data.optString("mediapic");
            p.gch5 = data.optString("gch5");
            p._id = data.optString("_id");
            p.lastnum = data.optString("lastnum");
            JSONArray years = data.optJSONArray("yearsnumlist");
            if (years != null) {
                for (int i = 0; i < years.length(); i++) {
                    JSONObject y = years.optJSONObject(i);
                    // Entries that are not JSON objects are skipped instead of failing the whole
                    // parse.
                    if (y == null) continue;
                    JSONArray nums = y.optJSONArray("num");
                    // A missing or non-array num gives a zero-length array, so every
                    // PeriodicalYear has a non-null num; for example {"year":"2020"} becomes year
                    // "2020" with an empty array.
                    String[] num = new String[nums == null ? 0 : nums.length()];
                    for (int j = 0; j < num.length; j++) {
                        // optString turns numeric entries into text, so [1,2] and ["1","2"] both
                        // give "1" and "2".
                        num[j] = nums.optString(j);
                    }
                    p.yearsnumlist.add(new PeriodicalYear(y.optString("year"), num));
                }
            }
            return p;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public ArrayList<PeriodicalYear> getYearsnumlist() {
        return yearsnumlist;
    }

    public String getOldname() {
        return oldname;
    }

    public String getIssn() {
        return issn;
    }

    public String getCn() {
        return cn;
    }

    public String getPeriodtype() {
        return periodtype;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLngrangeid() {
        return lngrangeid;
    }

    public String getZkfwcount() {
        return zkfwcount;
    }

    public String getZkbycount() {
        return zkbycount;
    }

    public String getListLngrangeid() {
        return listLngrangeid;
    }

    public String getOrganizers() {
        return organizers;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getEditor() {
        return editor;
    }

    public String getAddress() {
        return address;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getTel() {
        return tel;
    }

    public String getEmail() {
        return email;
    }

    public String getMediapic() {
        return mediapic;
    }

    public String getGch5() {
        return gch5;
    }

    public String get_id() {
        return _id;
    }

    public String getLastnum() {
        return lastnum;
    }
}
