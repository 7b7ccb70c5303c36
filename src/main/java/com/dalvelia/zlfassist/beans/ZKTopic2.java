/*
 * Mutable holder for one article entry within a periodical issue: id, title, writer and begin and
 * end pages, all strings that start empty and change only through their setters.
 */
package com.dalvelia.zlfassist.beans;

// 期刊某期的文章条目
public class ZKTopic2 {
    private String lngid = "";
    private String beginpage = "";
    private String endpage = "";
    private String title = "";
    private String writer = "";

    public String getLngid() {
        return lngid;
    }

    public void setLngid(String lngid) {
        this.lngid = lngid;
    }

    public String getBeginpage() {
        return beginpage;
    }

    public void setBeginpage(String beginpage) {
        this.beginpage = beginpage;
    }

    public String getEndpage() {
        return endpage;
    }

    public void setEndpage(String endpage) {
        this.endpage = endpage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWriter() {
        return writer;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }
}
