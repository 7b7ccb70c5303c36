/*
 * Holds one record as String properties, each with a plain getter and setter and no checks. Money
 * amounts, times and flags are all kept as text, so any parsing or formatting is left to the code
 * that reads them.
 */
package com.dalvelia.zlfassist.beans;

public class ChongzhiBean {
    public String getPresellMoneyID() {
        return PresellMoneyID;
    }

    public void setPresellMoneyID(String value) {
        this.PresellMoneyID = value;
    }

    private String PresellMoneyID;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String value) {
        this.UserID = value;
    }

    private String UserID;

    /**
     * Kept as text exactly as it was set; nothing here checks that it is a number.
     */
    public String getPresellMoney() {
        return PresellMoney;
    }

    public void setPresellMoney(String value) {
        this.PresellMoney = value;
    }

    private String PresellMoney;

    /**
     * Like CreateTime and ModifyTime, this is stored unparsed, so whatever format arrives is what
     * getters return.
     */
    public String getGetMoneyTime() {
        return GetMoneyTime;
    }

    public void setGetMoneyTime(String value) {
        this.GetMoneyTime = value;
    }

    private String GetMoneyTime;

    public String getGetMoneyMan() {
        return GetMoneyMan;
    }

    public void setGetMoneyMan(String value) {
        this.GetMoneyMan = value;
    }

    private String GetMoneyMan;

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String value) {
        this.Remark = value;
    }

    private String Remark;

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String value) {
        this.CreateTime = value;
    }

    private String CreateTime;

    public String getOperatorID() {
        return OperatorID;
    }

    public void setOperatorID(String value) {
        this.OperatorID = value;
    }

    private String OperatorID;

    public String getModifyTime() {
        return ModifyTime;
    }

    public void setModifyTime(String value) {
        this.ModifyTime = value;
    }

    private String ModifyTime;

    public String getDeleteFlag() {
        return DeleteFlag;
    }

    public void setDeleteFlag(String value) {
        this.DeleteFlag = value;
    }

    private String DeleteFlag;

    public String getPayTypeID() {
        return PayTypeID;
    }

    public void setPayTypeID(String value) {
        this.PayTypeID = value;
    }

    private String PayTypeID;
}
