/*
 * Wraps a single user profile lookup: a status code, a message and the user's nick name and
 * avatar. The presenter passes the whole response, not only data, to the view together with the
 * list position it belongs to.
 */
package com.solrotra.client.app.app.detail.comment;

import java.io.Serializable;

public class UserInfoResponse implements Serializable {

    private int code;
    private String msg;
    /**
     * The presenter checks only that the response is non-null, so this can still be null when the
     * view receives it.
     */
    private UserInfo data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }

    public static class UserInfo implements Serializable {

        private String nick_name;
        private String avatar;

        public String getNickName() {
            return nick_name;
        }

        public void setNickName(String nickName) {
            this.nick_name = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
