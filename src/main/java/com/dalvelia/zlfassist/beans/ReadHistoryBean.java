/*
 * Holds one read-history entry; the article id and title can be read back, while the view time can
 * only be set.
 */
package com.dalvelia.zlfassist.beans;

// 阅读历史
public class ReadHistoryBean {
    private String articleId = "";
    private String title = "";
    private String viewTime = "";

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewTime(String viewTime) {
        this.viewTime = viewTime;
    }
}
