/*
 * Bean for one notice: title and content, a sender id, a list of receiver ids, and send, finish
 * and creation times held as longs that read 0 until set. Accessors store and return values as
 * given.
 */
package com.talvevo.carsaleassistant.domain;

import java.util.List;

/**
 * 通知
 *
 */
public class Notice {

    private String id;
    private String title;
    private String content;
    private String senderId;
    /**
     * Null until setReceiverIds is called; an empty list and null are distinct states.
     */
    private List<String> receiverIds;
    private long sendTime;
    private long finishTime;
    private long createtime;

    public Notice queryNoticeById(String noticeId) {
        return new Notice();
    }

    public String getContent() {
        return content;
    }

    public long getCreatetime() {
        return createtime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public String getId() {
        return id;
    }

    public List<String> getReceiverIds() {
        return receiverIds;
    }

    public long getSendTime() {
        return sendTime;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReceiverIds(List<String> receiverIds) {
        // Keeps the caller's list reference, so later changes to that list, or to the one
        // getReceiverIds returns, alter this notice.
        this.receiverIds = receiverIds;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
