/*
 * Describes a followed journal and builds lists of them from a server JSON reply. formList accepts
 * a reply whose StatusCode is absent or "200", walks Data.List and copies each object's keys into
 * fields; for instance, media goes to name, publisher to about and cn to cnno. Two items are equal
 * when their ids match, so lists and sets treat the same journal from different replies as one.
 * The class is Serializable with a fixed serialVersionUID.
 */
package com.dalvelia.zlfassist.beans;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

// 关注对象/期刊. formList JSON {"StatusCode":"200","Data":{"List":[{_id,media,subjects,publisher,gch,issn,cn,mediapic,periodtype,type(default "media"),zkfwcount,zkbycount,zkhindex,listLngrangeid,lastnum}]}}
public class ItemFollows implements Serializable {
    /**
     * A fixed value keeps serialized instances readable as long as later changes to the class stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Every field starts as "" and formList fills them with optString, which gives "" for absent
     * keys, so getters return null only after a setter is given null.
     */
    private String type = "";
    private String id = "";
    private String name = "";
    private String subject = "";
    private String about = "";
    private String gch = "";
    private String issn = "";
    private String cnno = "";
    private String journalimage = "";
    private String periodicaltype = "";
    private String zkfwcount = "";
    private String bycount = "";
    private String hindex = "";
    private String listLngrangeid = "";
    private String lastnum = "";

    /**
     * Never returns null: a bad status, a missing Data or List, or a failed parse all yield the
     * items collected so far, often none.
     */
    public static ArrayList<ItemFollows> formList(String json) {
        ArrayList<ItemFollows> list = new ArrayList<ItemFollows>();
        try {
            JSONObject jo = new JSONObject(json);
            String code = jo.optString("StatusCode");
            // An empty or missing StatusCode passes; for example, "200" and "" both continue,
            // while "500" returns the empty list.
            if (code.length() > 0 && !code.equals("200")) return list;
            JSONObject data = jo.optJSONObject("Data");
            JSONArray ja = data == null ? null : data.optJSONArray("List");
            if (ja == null) return list;
            for (int i = 0; i < ja.length(); i++) {
                JSONObject item = ja.optJSONObject(i);
                // Entries that aren't JSON objects, such as nulls or plain values, are skipped
                // without ending the parse.
                if (item == null) continue;
                ItemFollows f = new ItemFollows();
                // type falls back to "media" only when the key is absent; a key that is present
                // keeps its value, even "".
                f.type = item.optString("type", "media");
                f.id = item.optString("_id");
                f.name = item.optString("media");
                f.subject = item.optString("subjects");
                f.about = item.optString("publisher");
                f.gch = item.optString("gch");
                f.issn = item.optString("issn");
                f.cnno = item.optString("cn");
                f.journalimage = item.optString("mediapic");
                f.periodicaltype = item.optString("periodtype");
                f.zkfwcount = item.optString("zkfwcount");
                f.bycount = item.optString("zkbycount");
                f.hindex = item.optString("zkhindex");
                f.listLngrangeid = item.optString("listLngrangeid");
                f.lastnum = item.optString("lastnum");
                list.add(f);
            }
        } catch (Exception e) {
            // The error is only logged, so the caller can't tell a failed parse from an empty
            // reply.
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ItemFollows)) return false;
        // Compares ids alone; for example, two items with id "a" but different names are equal. id
        // must not be null here.
        return id.equals(((ItemFollows) o).id);
    }

    @Override
    public int hashCode() {
        // Hashes the same id that equals compares, so equal items always share a hash code.
        return id.hashCode();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getGch() {
        return gch;
    }

    public void setGch(String gch) {
        this.gch = gch;
    }

    public String getIssn() {
        return issn;
    }

    public void setIssn(String issn) {
        this.issn = issn;
    }

    public String getCnno() {
        return cnno;
    }

    public void setCnno(String cnno) {
        this.cnno = cnno;
    }

    public String getJournalimage() {
        return journalimage;
    }

    public void setJournalimage(String journalimage) {
        this.journalimage = journalimage;
    }

    public String getPeriodicaltype() {
        return periodicaltype;
    }

    /**
     * A second name for the same field as getPeriodicaltype, matching the JSON key periodtype.
     */
    public String getPeriodtype() {
        return periodicaltype;
    }

    public void setPeriodicaltype(String periodicaltype) {
        this.periodicaltype = periodicaltype;
    }

    public String getZkfwcount() {
        return zkfwcount;
    }

    public void setZkfwcount(String zkfwcount) {
        this.zkfwcount = zkfwcount;
    }

    public String getBycount() {
        return bycount;
    }

    public void setBycount(String bycount) {
        this.bycount = bycount;
    }

    public String getHindex() {
        return hindex;
    }

    public void setHindex(String hindex) {
        this.hindex = hindex;
    }

    public String getListLngrangeid() {
        return listLngrangeid;
    }

    public void setListLngrangeid(String listLngrangeid) {
        this.listLngrangeid = listLngrangeid;
    }

    public String getLastnum() {
        return lastnum;
    }
}
