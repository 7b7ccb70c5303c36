/*
 * Mutable holder for one VIP package the user has, with package id, name and end date as strings;
 * C.vippackagelist keeps the shared list of these.
 */
package com.dalvelia.zlfassist.beans;

// 用户已开通的VIP套餐
public class VipPackage {
    private String packageid = "";
    private String packagename = "";
    private String enddate = "";

    public String getPackageid() {
        return packageid;
    }

    public void setPackageid(String packageid) {
        this.packageid = packageid;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }
}
