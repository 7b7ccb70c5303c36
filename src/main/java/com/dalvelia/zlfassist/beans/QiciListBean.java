/*
 * Serializable holder that pairs a year with an ArrayList of issue strings; getQcnum returns the
 * live list, so a caller that adds to it changes this bean.
 */
package com.dalvelia.zlfassist.beans;

import java.io.Serializable;
import java.util.ArrayList;

// 年份与期次，经Bundle传给QICHDLGActivity
public class QiciListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String year = "";
    private ArrayList<String> qcnum = new ArrayList<String>();

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public ArrayList<String> getQcnum() {
        return qcnum;
    }

    public void setQcnum(ArrayList<String> qcnum) {
        this.qcnum = qcnum;
    }
}
