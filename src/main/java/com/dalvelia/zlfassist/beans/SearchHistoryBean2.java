/*
 * Mutable record for one search-history or subscription entry, kept as a set of string fields with
 * no parsing or checks. Only the guid and the display expression have getters; every other field
 * can only be set, so a filled instance exposes just those two values to readers.
 */
package com.dalvelia.zlfassist.beans;

// 检索历史/订阅条目
public class SearchHistoryBean2 {
    /**
     * The two id fields differ in name and casing; lngMySearHistoryId can only be set, while
     * lngmysearhistoryGuid is the readable one.
     */
    private String lngMySearHistoryId = "";
    private String lngmysearhistoryGuid = "";
    private String userSignId = "";
    private String siteId = "";
    private String isOrg = "";
    private String versionId = "";
    /**
     * strShowExp is the readable display form; strExpress and strExpressDetail are stored but have
     * no getters.
     */
    private String strShowExp = "";
    private String strExpress = "";
    private String strExpressDetail = "";
    private String searNum = "";
    private String searTime = "";
    private String createTime = "";
    private String modifyTime = "";
    /**
     * Like every other field, this is plain text with no conversion, so any meaning of its value
     * is left to the code that sets or sends it.
     */
    private String deleteFlag = "";
    private String userGId = "";

    public void setLngMySearHistoryId(String lngMySearHistoryId) {
        this.lngMySearHistoryId = lngMySearHistoryId;
    }

    public String getLngmysearhistoryGuid() {
        return lngmysearhistoryGuid;
    }

    public void setLngmysearhistoryGuid(String lngmysearhistoryGuid) {
        this.lngmysearhistoryGuid = lngmysearhistoryGuid;
    }

    public void setUserSignId(String userSignId) {
        this.userSignId = userSignId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setIsOrg(String isOrg) {
        this.isOrg = isOrg;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public String getStrShowExp() {
        return strShowExp;
    }

    public void setStrShowExp(String strShowExp) {
        this.strShowExp = strShowExp;
    }

    public void setStrExpress(String strExpress) {
        this.strExpress = strExpress;
    }

    public void setStrExpressDetail(String strExpressDetail) {
        this.strExpressDetail = strExpressDetail;
    }

    public void setSearNum(String searNum) {
        this.searNum = searNum;
    }

    public void setSearTime(String searTime) {
        this.searTime = searTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setUserGId(String userGId) {
        this.userGId = userGId;
    }
}
