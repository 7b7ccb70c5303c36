/*
 * Mutable holder for one public message: id, title, content and an int read flag. Every string
 * field starts as an empty string and the read flag starts at 0.
 */
package com.dalvelia.zlfassist.beans;

// 公共消息
public class PublicMsgDataBean {
    private String id = "";
    private int isRead;
    private String msgTitle = "";
    private String msgContent = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }
}
