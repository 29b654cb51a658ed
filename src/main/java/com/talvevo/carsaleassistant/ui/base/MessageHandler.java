package com.talvevo.carsaleassistant.ui.base;

import android.os.Message;

/**
 * 负责处理发送来的消息
 */
public interface MessageHandler {
    /**
     * 处理消息
     * @param msg 消息
     */
    public abstract void handleMessage(Message msg);
}
