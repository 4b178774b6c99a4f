package com.pelnodor.qiaoliguoji.utils;

/**
 * EventBus 事件: a tab position, or a refresh request such as "refreshCart".
 */
public class MessageEvent {

    private int message;
    private String refresh;

    public MessageEvent(int message) {
        this.message = message;
    }

    public MessageEvent(String refresh) {
        this.refresh = refresh;
    }

    public int getMessage() {
        return message;
    }

    public String getRefresh() {
        return refresh;
    }
}
