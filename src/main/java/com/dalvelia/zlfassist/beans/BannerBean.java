/*
 * Holds one home-page banner: id, title, image URL, outbound content URL and a link type. The
 * string fields start as "", so getters return empty text rather than null until they are set.
 * linktype has a setter but no getter in this class.
 */
package com.dalvelia.zlfassist.beans;

// 首页轮播数据
public class BannerBean {
    private String id = "";
    private String title = "";
    private String bannerImgUrl = "";
    private String bannerContentOutUrl = "";
    /**
     * Stays 0 until setLinktype is called.
     */
    private int linktype;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public void setBannerImgUrl(String bannerImgUrl) {
        this.bannerImgUrl = bannerImgUrl;
    }

    public String getBannerContentOutUrl() {
        return bannerContentOutUrl;
    }

    public void setBannerContentOutUrl(String bannerContentOutUrl) {
        this.bannerContentOutUrl = bannerContentOutUrl;
    }

    public void setLinktype(int linktype) {
        this.linktype = linktype;
    }
}
