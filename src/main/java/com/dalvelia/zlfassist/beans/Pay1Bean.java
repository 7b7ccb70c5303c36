/*
 * Holds a record keyed by article and order ids as String properties with plain getters and
 * setters. Price and PayTime are text too, so any numeric or date parsing is done by whoever reads
 * them. A property that was never set returns null.
 */
package com.dalvelia.zlfassist.beans;

public class Pay1Bean {

    public String getArticleId() {
        return ArticleId;
    }

    public void setArticleId(String value) {
        this.ArticleId = value;
    }

    private String ArticleId;

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String value) {
        this.OrderId = value;
    }

    private String OrderId;

    public String getArticleName() {
        return ArticleName;
    }

    public void setArticleName(String value) {
        this.ArticleName = value;
    }

    private String ArticleName;

    public String getPrice() {
        return Price;
    }

    public void setPrice(String value) {
        this.Price = value;
    }

    private String Price;

    public String getPayPlatformMsg() {
        return PayPlatformMsg;
    }

    public void setPayPlatformMsg(String value) {
        this.PayPlatformMsg = value;
    }

    private String PayPlatformMsg;

    public String getPayTime() {
        return PayTime;
    }

    public void setPayTime(String value) {
        this.PayTime = value;
    }

    private String PayTime;

}
