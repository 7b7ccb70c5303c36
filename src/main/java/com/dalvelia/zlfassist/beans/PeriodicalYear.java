/*
 * Immutable pair of a year label and its issue numbers, built by ZKPeriodical.formObject for each
 * yearsnumlist entry.
 */
package com.dalvelia.zlfassist.beans;

// 期刊某一年的期次列表
public class PeriodicalYear {
    private String year = "";
    private String[] num = new String[0];

    public PeriodicalYear(String year, String[] num) {
        this.year = year;
        this.num = num;
    }

    public String getYear() {
        return year;
    }

    public String[] getNum() {
        return num;
    }
}
