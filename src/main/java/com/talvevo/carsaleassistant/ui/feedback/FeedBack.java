/*
 * Holds one feedback message or reply as parsed by Gson in FeedbackActivity, plus a local picture
 * path for messages sent from this device. Gson fills the fields directly, while the setters trim
 * every string except the picture path and keep null as null.
 */
package com.talvevo.carsaleassistant.ui.feedback;

public class FeedBack {
    private String id;

    private String parentId;

    private String title;

    private String resourceId;

    private String creatorId;

    private String content;

    /**
     * Boolean wrappers, so these stay null when the JSON omits them.
     */
    private Boolean isReply;

    private Boolean isMarked;

    /**
     * FeedbackActivity stores epoch milliseconds here for messages it sends, and FeedBackAdapter
     * formats the value as the row's time.
     */
    private long createTime;

    private String mPicture;

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsMarked() {
        return isMarked;
    }

    public Boolean getIsReply() {
        return isReply;
    }

    public String getParentId() {
        return parentId;
    }

    /**
     * @return picture
     */
    public String getPicture() {
        return mPicture;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content == null ? null : content.trim();
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId == null ? null : creatorId.trim();
    }

    public void setId(String id) {
        this.id = id == null ? null : id.trim();
    }

    public void setIsMarked(Boolean isMarked) {
        this.isMarked = isMarked;
    }

    public void setIsReply(Boolean isReply) {
        this.isReply = isReply;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId == null ? null : parentId.trim();
    }

    /**
     * @param picture the picture to set
     */
    public void setPicture(String picture) {
        // Unlike the other string setters, this one does not trim.
        this.mPicture = picture;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId == null ? null : resourceId.trim();
    }

    public void setTitle(String title) {
        this.title = title == null ? null : title.trim();
    }
}
