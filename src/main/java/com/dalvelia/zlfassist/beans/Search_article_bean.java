/*
 * Mutable holder for one article search hit, with bibliographic data such as title, writer,
 * journal, pages, classification and abstract, all kept as strings that start empty. Volume,
 * paginalnumber and gcnum can only be set; the other fields have getter and setter pairs.
 */
package com.dalvelia.zlfassist.beans;

// 文章检索结果
public class Search_article_bean {
    private String keyword = "";
    /**
     * Start and end pages are kept as text, so a caller that needs a page count must parse both
     * values itself.
     */
    private String endpage = "";
    private String startpage = "";
    private String volume = "";
    private String title = "";
    private String id = "";
    private String writer = "";
    private String paginalnumber = "";
    private String journal = "";
    private String classification = "";
    private String period = "";
    private String organization = "";
    /**
     * The leading underscore is needed because abstract is a Java keyword, which is why the
     * accessors are named get_abstract and set_abstract.
     */
    private String _abstract = "";
    private String year = "";
    private String gcnum = "";

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getEndpage() {
        return endpage;
    }

    public void setEndpage(String endpage) {
        this.endpage = endpage;
    }

    public String getStartpage() {
        return startpage;
    }

    public void setStartpage(String startpage) {
        this.startpage = startpage;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWriter() {
        return writer;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }

    public void setPaginalnumber(String paginalnumber) {
        this.paginalnumber = paginalnumber;
    }

    public String getJournal() {
        return journal;
    }

    public void setJournal(String journal) {
        this.journal = journal;
    }

    public String getClassification() {
        return classification;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String get_abstract() {
        return _abstract;
    }

    public void set_abstract(String _abstract) {
        this._abstract = _abstract;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setGcnum(String gcnum) {
        this.gcnum = gcnum;
    }
}
