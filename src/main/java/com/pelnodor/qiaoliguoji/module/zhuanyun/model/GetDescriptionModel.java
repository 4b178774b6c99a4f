package com.pelnodor.qiaoliguoji.module.zhuanyun.model;

/**
 * Description text from the GetDescription answer (Response).
 */
public class GetDescriptionModel {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
