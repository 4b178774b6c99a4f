package com.pelnodor.qiaoliguoji.module.center.model;

import java.io.Serializable;
import java.util.List;

/**
 * One comment on a show-off post, filled by hand from the POSTGOODSEVAREPLAY answer, with its
 * replies. Serializable because SunListDetailAdapter hands it to SunReplayListActivity as the
 * "reply" extra.
 */
public class PostGoodsEvaReplayBean implements Serializable {

    private String nickname;
    private String avatar;
    private String addtime;
    private String content;
    /**
     * Who a reply to this comment goes to, and where it comes from; both are sent back by AddReplay.
     */
    private String accept;
    private String source;
    /**
     * Never null when filled by SunListDetailActivity (an empty list when there are no replies).
     */
    private List<ReplyBean> reply;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAccept() {
        return accept;
    }

    public void setAccept(String accept) {
        this.accept = accept;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public List<ReplyBean> getReply() {
        return reply;
    }

    public void setReply(List<ReplyBean> reply) {
        this.reply = reply;
    }

    /**
     * One reply under a comment.
     */
    public static class ReplyBean implements Serializable {

        private String nickname;
        private String avatar;
        private String addtime;
        private String content;
        private String accept;
        private String source;
        private String obj_name;
        private String obj_id;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setAccept(String accept) {
            this.accept = accept;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setObj_name(String obj_name) {
            this.obj_name = obj_name;
        }

        public void setObj_id(String obj_id) {
            this.obj_id = obj_id;
        }
    }
}
