/*
 * Plain holder for an older search-history entry: display text, a type string and the query
 * expression, all starting as empty strings.
 */
package com.dalvelia.zlfassist.beans;

// 检索历史(旧版)
public class SearchHistoryBean {
    private String showText = "";
    private String type = "";
    private String express = "";

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }
}
