/*
 * Data holder for an image record with an id, a resource id, a URL, a remark, a creation time and
 * a delete flag.
 */
package com.talvevo.carsaleassistant.ui.main.homepage;

public class AppImage {
    /**
     * This field is 0 when it was never set.
     */
    private long createTime;

    private String id;

    /**
     * This field is a Boolean object, so unlike createTime it can be null when unset.
     */
    private Boolean isDelete;

    private String remark;

    private String resourceId;

    private String url;

    public long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsDelete() {
        return isDelete;
    }

    public String getRemark() {
        return remark;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getUrl() {
        return url;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        // Each String setter trims surrounding whitespace and keeps null as null, so " a1 " is
        // stored as "a1".
        this.id = id == null ? null : id.trim();
    }

    public void setIsDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? null : remark.trim();
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId == null ? null : resourceId.trim();
    }

    public void setUrl(String url) {
        this.url = url == null ? null : url.trim();
    }
}
