/*
 * Plain holder for a pushed message; push time can be set but has no getter, so only the id, read
 * state and content can be read back.
 */
package com.dalvelia.zlfassist.beans;

// 个人/系统消息
public class MSGtype01Bean {
    private String id = "";
    /**
     * An int defaulting to 0; the shown code gives no meaning to any other value.
     */
    private int isRead;
    private String pushContent = "";
    private String pushTime = "";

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

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }
}
