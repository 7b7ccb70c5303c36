/*
 * Holds a number, a name and eight price strings, in _nor and _dis versions for the suffixes 1, 3,
 * 6 and 12. Fields have plain getters and setters with no checks. number defaults to 0 and the
 * strings to null until they are set.
 */
package com.dalvelia.zlfassist.beans;

public class PriceBean {
    // 价格数据信息类
    private int number;
    private String name;
    /**
     * Prices are kept as strings, so any arithmetic or comparison needs parsing by the caller.
     */
    private String prince_1_nor;
    private String prince_3_nor;
    private String prince_6_nor;
    private String prince_12_nor;
    /**
     * Each _dis field pairs with the _nor field of the same suffix; nothing here ties or checks
     * the two values.
     */
    private String prince_1_dis;
    private String prince_3_dis;
    private String prince_6_dis;
    private String prince_12_dis;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrince_1_nor() {
        return prince_1_nor;
    }

    public void setPrince_1_nor(String prince_1_nor) {
        this.prince_1_nor = prince_1_nor;
    }

    public String getPrince_3_nor() {
        return prince_3_nor;
    }

    public void setPrince_3_nor(String prince_3_nor) {
        this.prince_3_nor = prince_3_nor;
    }

    public String getPrince_6_nor() {
        return prince_6_nor;
    }

    public void setPrince_6_nor(String prince_6_nor) {
        this.prince_6_nor = prince_6_nor;
    }

    public String getPrince_12_nor() {
        return prince_12_nor;
    }

    public void setPrince_12_nor(String prince_12_nor) {
        this.prince_12_nor = prince_12_nor;
    }

    public String getPrince_1_dis() {
        return prince_1_dis;
    }

    public void setPrince_1_dis(String prince_1_dis) {
        this.prince_1_dis = prince_1_dis;
    }

    public String getPrince_3_dis() {
        return prince_3_dis;
    }

    public void setPrince_3_dis(String prince_3_dis) {
        this.prince_3_dis = prince_3_dis;
    }

    public String getPrince_6_dis() {
        return prince_6_dis;
    }

    public void setPrince_6_dis(String prince_6_dis) {
        this.prince_6_dis = prince_6_dis;
    }

    public String getPrince_12_dis() {
        return prince_12_dis;
    }

    public void setPrince_12_dis(String prince_12_dis) {
        this.prince_12_dis = prince_12_dis;
    }
}
